/*
 * Stand-in for the client's style element of a skin (com.ibm.workplace.ui.widgets.skins): a name
 * under an optional parent element. The class, state and id that the client matches in its sheets
 * are taken and not used: the stand-in's sheet goes by element name.
 */
package com.ibm.workplace.ui.widgets.skins;

import com.ibm.rcp.swt.swidgets.StyledElement;
import com.ibm.rcp.swt.swidgets.StyledWidget;

import org.eclipse.swt.widgets.Widget;

public class DefaultStyledElement implements StyledElement {

    private final String _elementName;
    private final StyledElement _parentElement;

    public DefaultStyledElement(String elementName, StyledElement parentElement, String elementClass,
            String state, String elementId, Widget widget, StyledWidget styledWidget) {
        _elementName = elementName;
        _parentElement = parentElement;
    }

    public DefaultStyledElement(StyledElement parentElement, String elementName, String pseudoClass,
            String elementClass, String state, String elementId, Widget widget, StyledWidget styledWidget) {
        this(elementName, parentElement, elementClass, state, elementId, widget, styledWidget);
    }

    public String getElementName() {
        return _elementName;
    }

    public StyledElement getParentElement() {
        return _parentElement;
    }

    public static String getElementClassFromWidget(Widget widget) {
        return (String) widget.getData("class");
    }

    public static String getElementIdFromWidget(Widget widget) {
        return (String) widget.getData("id");
    }
}
