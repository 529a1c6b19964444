/*
 * Checks the footer link that the footer contribution places under the view. In an opened view the
 * link is shown at its default height and carries the view's URL and localized label. On its own,
 * the contribution stays at zero height until it is loaded with a real view part. Clicks, Enter
 * and Space launch the URL. heightHint reads the wrapper's GridData, where 0 means hidden and
 * SWT.DEFAULT means shown.
 */
package com.ibm.workplace.ui.sidetask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.rcp.swt.swidgets.StyleService;
import com.ibm.workplace.ui.sidetask.contrib.SideTaskFooterContrib;
import com.ibm.workplace.ui.sidetask.views.SideTaskViewPart;
import com.ibm.workplace.ui.sidetask.views.internal.SideTaskMessages;
import com.ibm.workplace.ui.sidetask.widgets.SideTaskFooter;
import com.ibm.workplace.ui.sidetask.widgets.TaskFooterComposite;
import com.ibm.workplace.ui.widgets.SLabel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class FooterTest extends HostTestCase {

    private static int heightHint(TaskFooterComposite wrapper) {
        return ((GridData) wrapper.getLayoutData()).heightHint;
    }

    @Test
    public void footerLinkShowsUnderTheView() throws Exception {
        open(DATABASE);
        shell.setSize(300, 400);
        shell.layout(true, true);
        // openView makes the panel shell child 1, and the footer spot is the panel's last child.
        Composite panel = (Composite) shell.getChildren()[1];
        Composite spot = (Composite) panel.getChildren()[panel.getChildren().length - 1];
        TaskFooterComposite wrapper = (TaskFooterComposite) spot.getChildren()[0];
        SideTaskFooter footer = (SideTaskFooter) wrapper.getChildren()[0];
        assertEquals(SWT.DEFAULT, heightHint(wrapper));
        assertTrue(wrapper.getSize().y > 0);
        assertEquals(view.getURL(), footer.getUrl());
        String text = ((SLabel) footer.getChildren()[0]).getText();
        assertEquals(SideTaskMessages.getString("str.client.task.footer"), text);
        // getString returns the key itself for an unknown key, as the last assertion of the next
        // test shows, so this proves the text was found.
        assertFalse(text.equals("str.client.task.footer"));
    }

    @Test
    public void footerShowsOnlyWhenLoadedWithTheView() {
        // Only a statusBar font is installed, so the assertSame check below proves the footer
        // takes its font from that entry.
        Font statusFont = new Font(Display.getDefault(), "Sans", 9, SWT.ITALIC);
        Map<String, Map> sheet = new HashMap<String, Map>();
        sheet.put("statusBar", Collections.singletonMap("FONT_PROPERTY", statusFont));
        Display.getDefault().setData(StyleService.class.getName(), new StyleService(sheet));
        shell = new Shell(Display.getDefault());
        shell.setLayout(new GridLayout());
        Composite spot = new Composite(shell, SWT.NONE);
        spot.setLayout(new GridLayout());
        SideTaskFooterContrib contrib = new SideTaskFooterContrib();
        // A new wrapper starts hidden with height 0.
        TaskFooterComposite first = (TaskFooterComposite) contrib.createControl(spot);
        assertEquals(0, heightHint(first));
        TaskFooterComposite wrapper = (TaskFooterComposite) contrib.createControl(spot);
        // A second createControl disposes the earlier wrapper.
        assertTrue(first.isDisposed());
        // A viewPart that is not a view part is ignored: the footer stays hidden and has no URL.
        contrib.load(Collections.singletonMap("viewPart", "not a view"));
        assertEquals(0, heightHint(wrapper));
        assertNull(contrib.getWidget().getUrl());
        view = new SideTaskViewPart();
        // A SideTaskViewPart that was never opened is enough to show the footer and give it the
        // view's URL.
        contrib.load(Collections.singletonMap("viewPart", view));
        assertEquals(SWT.DEFAULT, heightHint(wrapper));
        assertEquals(view.getURL(), contrib.getWidget().getUrl());
        assertSame(statusFont, contrib.getWidget().getFont());
        wrapper.hide();
        assertEquals(0, heightHint(wrapper));
        assertEquals("no.such.key", SideTaskMessages.getString("no.such.key"));
    }

    @Test
    public void clickOrEnterOrSpaceLaunchesTheUrl() {
        shell = new Shell(Display.getDefault());
        final int[] launches = { 0 };
        // Counts every launchURL call and still runs the real one.
        SideTaskFooter footer = new SideTaskFooter(shell, SWT.NONE) {
            public boolean launchURL() {
                launches[0]++;
                return super.launchURL();
            }
        };
        // A footer never given a URL returns false here; this direct call is the first of the
        // counted launches.
        assertFalse(footer.launchURL());
        footer.getChildren()[0].notifyListeners(SWT.MouseDown, new Event());
        for (int key : new int[] { SWT.CR, SWT.KEYPAD_CR, ' ', 'a' }) {
            Event event = new Event();
            event.keyCode = key;
            footer.getChildren()[0].notifyListeners(SWT.KeyDown, event);
        }
        // 1 direct call + 1 mouse down + CR, KEYPAD_CR and space = 5; the 'a' key launches
        // nothing.
        assertEquals(5, launches[0]);
    }
}
