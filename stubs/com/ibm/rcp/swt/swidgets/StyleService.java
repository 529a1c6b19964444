/*
 * Stand-in for the client's style service (com.ibm.rcp.swt.swidgets.StyleService): styles a widget
 * from the host's sheet, which gives each element name its properties ("FONT_PROPERTY" -> Font).
 */
package com.ibm.rcp.swt.swidgets;

import com.ibm.workplace.ui.widgets.skins.StyledSkin;

import java.util.Map;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;

public class StyleService {

    private final Map<String, Map> _sheet;

    public StyleService(Map<String, Map> sheet) {
        _sheet = sheet;
    }

    /**
     * Each element of a styled widget gets its properties: a skin takes them in setStyles, any other
     * control takes the font. The flags are the client's and change nothing here.
     */
    public void style(Widget widget, boolean styleChildren, boolean force) {
        if (!(widget instanceof StyledWidget)) {
            return;
        }
        for (StyledElement element : ((StyledWidget) widget).getStyledElements()) {
            Map properties = _sheet.get(element.getElementName());
            if (widget instanceof StyledSkin) {
                ((StyledSkin) widget).setStyles(element, properties);
            } else if ((properties != null) && (properties.get("FONT_PROPERTY") != null)) {
                ((Control) widget).setFont((Font) properties.get("FONT_PROPERTY"));
            }
        }
    }
}
