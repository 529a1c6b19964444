/*
 * Stand-in for the host's workbench entry point (org.eclipse.ui.PlatformUI), which only runs inside
 * the whole workbench application: it hands out the one in-memory workbench.
 */
package org.eclipse.ui;

public final class PlatformUI {

    private static final Workbench WORKBENCH = new Workbench();

    private PlatformUI() {
    }

    public static IWorkbench getWorkbench() {
        return WORKBENCH;
    }
}
