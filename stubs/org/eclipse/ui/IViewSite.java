/*
 * Stand-in for the site that the host hands a view (org.eclipse.ui.IViewSite).
 */
package org.eclipse.ui;

public interface IViewSite {

    String getSecondaryId();

    IWorkbenchWindow getWorkbenchWindow();

    IActionBars getActionBars();
}
