/*
 * Stand-in for the host's action bars of a view site (org.eclipse.ui.IActionBars).
 */
package org.eclipse.ui;

import org.eclipse.jface.action.IToolBarManager;

public interface IActionBars {

    IToolBarManager getToolBarManager();

    void updateActionBars();
}
