/*
 * Stand-in for the host's window's part service (org.eclipse.ui.IPartService).
 */
package org.eclipse.ui;

public interface IPartService {

    void addPartListener(IPartListener2 listener);

    void removePartListener(IPartListener2 listener);
}
