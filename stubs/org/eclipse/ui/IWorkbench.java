/*
 * Stand-in for the host's workbench (org.eclipse.ui.IWorkbench).
 */
package org.eclipse.ui;

public interface IWorkbench {

    IWorkbenchWindow getActiveWorkbenchWindow();
}
