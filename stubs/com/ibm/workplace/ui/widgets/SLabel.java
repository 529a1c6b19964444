/*
 * Stand-in for the client's label widget (com.ibm.workplace.ui.widgets.SLabel): a label that can
 * take the focus, so it answers keys as well as the mouse.
 */
package com.ibm.workplace.ui.widgets;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;

public class SLabel extends CLabel {

    public SLabel(Composite parent, int style) {
        super(parent, style);
    }
}
