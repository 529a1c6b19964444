/*
 * Each test opens the view in a fresh shell from database lines or a memento, then reads shell,
 * view, buttons() and rows(). After each test, the style service is cleared and the view and shell
 * are disposed. spin runs the event loop until work done asynchronously shows up.
 */
package com.ibm.workplace.ui.sidetask;

import static org.junit.Assert.assertTrue;

import com.ibm.rcp.swt.swidgets.StyleService;
import com.ibm.workplace.ui.sidetask.views.SideTaskViewPart;

import example.SideTaskExample;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.XMLMemento;
import org.junit.After;
import org.junit.BeforeClass;

/** Opens the shelf view through the example's host steps; the host starts once per test run. */
public abstract class HostTestCase {

    /**
     * The store URL from loadDatabase without its query part; FederationTest expects it in account
     * names and passes it to clear contributions.
     */
    protected static final String FRAMESET = "notes:///0000000000000E00/TodoFS";

    /** Folders A, B, a nameless separator, C. */
    protected static final String[] DATABASE = { "folder a A", "doc a1", "doc a2", "folder b B", "doc b1",
            "folder sep", "folder c C", "doc c1" };

    protected Shell shell;
    protected SideTaskViewPart view;

    @BeforeClass
    public static void startHost() throws Exception {
        // Creates the display on the test thread before the plug-in starts.
        Display.getDefault();
        // The registry field is static in SideTaskExample, so it survives from one test class to
        // the next in the same run.
        if (SideTaskExample.getRegistry() == null) {
            SideTaskExample.startHost();
        }
    }

    @After
    public void closeView() {
        // Removes any StyleService a test installed, so its sheet cannot reach the next test's
        // widgets.
        Display.getDefault().setData(StyleService.class.getName(), null);
        if (view != null) {
            view.dispose();
        }
        if (shell != null) {
            shell.dispose();
        }
    }

    protected SideTaskViewPart open(String... lines) throws Exception {
        return open(null, SideTaskExample.loadDatabase(Arrays.asList(lines)));
    }

    /**
     * Overwrites the shell and view fields; a test that opens twice calls closeView in between, or
     * the first pair is never disposed.
     */
    protected SideTaskViewPart open(String secondaryId, XMLMemento memento) throws Exception {
        shell = new Shell(Display.getDefault());
        view = (SideTaskViewPart) SideTaskExample.openView(shell, secondaryId, memento);
        return view;
    }

    protected ToolItem[] buttons() {
        return ((ToolBar) shell.getChildren()[0]).getItems();
    }

    /**
     * Joins the table items' texts with single spaces, e.g. "a1 a2" for folder a.
     */
    protected String rows() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < view.getCSITableViewer().getTable().getItemCount(); i++) {
            rows.append(view.getCSITableViewer().getTable().getItem(i).getText()).append(' ');
        }
        return rows.toString().trim();
    }

    /**
     * Dispatches events, yielding when none are queued, until done holds or 10 seconds pass; the
     * final assert fails the test on timeout.
     */
    protected static void spin(BooleanSupplier done) {
        Display display = Display.getDefault();
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            if (!display.readAndDispatch()) {
                Thread.yield();
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
