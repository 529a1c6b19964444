/*
 * Stand-in for the client's named style element without a parent (com.ibm.workplace.ui.widgets.skins).
 */
package com.ibm.workplace.ui.widgets.skins;

import com.ibm.rcp.swt.swidgets.StyledElement;

public class StoredStyleElement implements StyledElement {

    private final String _elementName;

    public StoredStyleElement(String elementName) {
        _elementName = elementName;
    }

    public String getElementName() {
        return _elementName;
    }

    public StyledElement getParentElement() {
        return null;
    }
}
