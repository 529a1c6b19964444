package com.ibm.workplace.ui.sidetask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.Test;

public class SideTaskViewTest extends HostTestCase {

    @Test
    public void viewOpensWithACheckButtonPerNamedFolder() throws Exception {
        open(DATABASE);
        ToolItem[] buttons = buttons();
        assertEquals(3, buttons.length);
        String[] names = { "A", "B", "C" };
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], buttons[i].getText());
            assertTrue((buttons[i].getStyle() & SWT.CHECK) != 0);
            assertEquals(i == 0, buttons[i].getSelection());
        }
        assertEquals("a1 a2", rows());
    }
}
