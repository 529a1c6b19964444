/*
 * Stand-in for the host's workbench part (org.eclipse.ui.IWorkbenchPart).
 */
package org.eclipse.ui;

public interface IWorkbenchPart {
}
