/*
 * Stand-in for the host's workbench page (org.eclipse.ui.IWorkbenchPage).
 */
package org.eclipse.ui;

public interface IWorkbenchPage {

    void activate(IWorkbenchPart part);

    IWorkbenchPart getActivePart();
}
