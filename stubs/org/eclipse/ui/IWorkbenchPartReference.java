/*
 * Stand-in for the host's reference to a workbench part (org.eclipse.ui.IWorkbenchPartReference).
 */
package org.eclipse.ui;

public interface IWorkbenchPartReference {

    IWorkbenchPart getPart(boolean restore);
}
