/*
 * Stand-in for a widget that takes its styles itself (com.ibm.workplace.ui.widgets.skins.StyledSkin).
 */
package com.ibm.workplace.ui.widgets.skins;

import com.ibm.rcp.swt.swidgets.StyledElement;

import java.util.Map;

public interface StyledSkin {

    void setStyles(StyledElement styledElem, Map properties);
}
