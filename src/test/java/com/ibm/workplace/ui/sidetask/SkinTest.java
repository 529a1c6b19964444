/*
 * Checks SideTaskSkin's style lookups and theme rule. The skin keeps the sidetasktext font from
 * the display's StyleService. It keeps none when that entry has no font or no service is
 * installed. It reports the theme in use only when it is neither native nor high contrast.
 * skinStyledBy installs a sheet, when one is given, before it builds the skin in a new shell.
 */
package com.ibm.workplace.ui.sidetask;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.rcp.swt.swidgets.StyleService;
import com.ibm.workplace.ui.sidetask.contrib.SideTaskSkin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class SkinTest extends HostTestCase {

    private SideTaskSkin skinStyledBy(Map<String, Map> sheet) {
        if (sheet != null) {
            Display.getDefault().setData(StyleService.class.getName(), new StyleService(sheet));
        }
        shell = new Shell(Display.getDefault());
        return new SideTaskSkin(shell, SWT.NONE);
    }

    @Test
    public void skinKeepsTheSideTaskTextFont() {
        Font font = new Font(Display.getDefault(), "Sans", 10, SWT.NORMAL);
        Map<String, Map> sheet = new HashMap<String, Map>();
        // An unrelated sidetask background entry sits beside the font, showing that other entries
        // do not change which font is kept.
        sheet.put("sidetask", Collections.singletonMap("BACKGROUND_PROPERTY", Display.getDefault().getSystemColor(SWT.COLOR_WHITE)));
        sheet.put("sidetasktext", Collections.singletonMap("FONT_PROPERTY", font));
        assertSame(font, skinStyledBy(sheet).get_font_sidetask_text());
    }

    @Test
    public void skinWithoutFontOrServiceKeepsNone() {
        Map<String, Map> sheet = new HashMap<String, Map>();
        sheet.put("sidetasktext", Collections.emptyMap());
        assertNull(skinStyledBy(sheet).get_font_sidetask_text());
        // skinStyledBy replaces the shell field, so the first shell is disposed here; the service
        // is then cleared for the no-service case.
        shell.dispose();
        Display.getDefault().setData(StyleService.class.getName(), null);
        assertNull(skinStyledBy(null).get_font_sidetask_text());
    }

    @Test
    public void themeIsInUseOnlyWhenNeitherNativeNorHighContrast() {
        SideTaskSkin skin = skinStyledBy(null);
        assertTrue(skin.usingNotesTheme());
        skin.setNative(true);
        assertFalse(skin.usingNotesTheme());
        skin.setNative(false);
        // Sets the flag directly to reach the high-contrast case.
        skin._highContrast = Boolean.TRUE;
        assertFalse(skin.usingNotesTheme());
    }
}
