/*
 * Stand-in for the host's workbench (org.eclipse.ui): one workbench whose window always exists and
 * is active unless set otherwise, with one page and one part service. It keeps the part listeners
 * and the active part.
 */
package org.eclipse.ui;

import java.util.ArrayList;
import java.util.List;

public class Workbench implements IWorkbench, IWorkbenchWindow, IPartService, IWorkbenchPage {

    private final List<IPartListener2> _partListeners = new ArrayList<IPartListener2>();
    private IWorkbenchPart _activePart;
    private boolean _windowActive = true;

    public IWorkbenchWindow getActiveWorkbenchWindow() {
        return _windowActive ? this : null;
    }

    /** With false, no window is active, as when another application has the focus or at shutdown. */
    public void setWindowActive(boolean windowActive) {
        _windowActive = windowActive;
    }

    public IPartService getPartService() {
        return this;
    }

    public IWorkbenchPage getActivePage() {
        return this;
    }

    public void addPartListener(IPartListener2 listener) {
        _partListeners.add(listener);
    }

    public void removePartListener(IPartListener2 listener) {
        _partListeners.remove(listener);
    }

    public List<IPartListener2> getPartListeners() {
        return _partListeners;
    }

    public void activate(IWorkbenchPart part) {
        _activePart = part;
    }

    public IWorkbenchPart getActivePart() {
        return _activePart;
    }
}
