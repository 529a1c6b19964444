/*
 * Stand-in for the host's part life cycle listener (org.eclipse.ui.IPartListener2).
 */
package org.eclipse.ui;

/**
 * Callbacks for part life-cycle events, each given the reference of the affected part.
 */
public interface IPartListener2 {

    void partActivated(IWorkbenchPartReference partRef);

    void partBroughtToTop(IWorkbenchPartReference partRef);

    void partClosed(IWorkbenchPartReference partRef);

    void partDeactivated(IWorkbenchPartReference partRef);

    void partOpened(IWorkbenchPartReference partRef);

    void partHidden(IWorkbenchPartReference partRef);

    void partVisible(IWorkbenchPartReference partRef);

    void partInputChanged(IWorkbenchPartReference partRef);
}
