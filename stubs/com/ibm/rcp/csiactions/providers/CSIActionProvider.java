/*
 * Stand-in for the client's action provider of a view: puts actions on the view's tool bar.
 */
package com.ibm.rcp.csiactions.providers;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchWindow;

public class CSIActionProvider {

    private final IActionBars _actionBars;
    private final IWorkbenchWindow _window;
    private int _fallbackManager;

    public CSIActionProvider(IActionBars actionBars, IWorkbenchWindow window, int fallbackManager) {
        _actionBars = actionBars;
        _window = window;
        _fallbackManager = fallbackManager;
    }

    public void setFallbackManager(int fallbackManager) {
        _fallbackManager = fallbackManager;
    }

    /** Puts the action on the tool bar manager; its button shows at the next update of the bars. */
    public IContributionItem add(IAction action, boolean toToolBar) {
        IContributionItem item = new ActionContributionItem(action);
        _actionBars.getToolBarManager().add(item);
        return item;
    }

    public void remove(IContributionItem item) {
        _actionBars.getToolBarManager().remove(item);
    }
}
