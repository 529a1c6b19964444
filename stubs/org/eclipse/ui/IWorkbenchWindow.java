/*
 * Stand-in for the host's workbench window (org.eclipse.ui.IWorkbenchWindow).
 */
package org.eclipse.ui;

public interface IWorkbenchWindow {

    IPartService getPartService();

    IWorkbenchPage getActivePage();
}
