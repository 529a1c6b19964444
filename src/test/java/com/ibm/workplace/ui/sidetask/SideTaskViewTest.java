/*
 * Checks the shelf view opened over DATABASE. It covers one check button per named folder and the
 * opening of a remembered folder. It covers folder styles chosen by secondary ID and the
 * side-calendar property, and the table settings for the shelf. It also covers logging when the
 * data service no longer holds the store, and removal of the part listener on dispose. Tests that
 * open more than once call closeView before reopening.
 */
package com.ibm.workplace.ui.sidetask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.csi.DataService;
import com.ibm.csi.types.Folder;
import com.ibm.csi.types.FolderStyle;
import com.ibm.csi.types.OutlineEntry;
import com.ibm.workplace.ui.sidetask.actions.SwitchFolderAction;
import com.ibm.workplace.ui.sidetask.views.SideTaskViewPart;
import com.ibm.workplace.ui.sidetask.views.internal.SideTaskMessages;

import example.SideTaskExample;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.Workbench;
import org.eclipse.ui.XMLMemento;
import org.junit.Test;

public class SideTaskViewTest extends HostTestCase {

    @Test
    public void viewOpensWithACheckButtonPerNamedFolder() throws Exception {
        open(DATABASE);
        ToolItem[] buttons = buttons();
        // The nameless separator gets no button, so three folders give three buttons.
        assertEquals(3, buttons.length);
        String[] names = { "A", "B", "C" };
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], buttons[i].getText());
            assertEquals(names[i], ((ActionContributionItem) buttons[i].getData()).getId());
            assertTrue((buttons[i].getStyle() & SWT.CHECK) != 0);
            // With no remembered folder the first one opens, so only A is checked and its rows a1
            // a2 show.
            assertEquals(i == 0, buttons[i].getSelection());
        }
        assertEquals("a1 a2", rows());
    }

    @Test
    public void rememberedFolderOpensOnlyForANonEmptyKey() throws Exception {
        // Only a non-empty key selects a folder: "c" opens C, while "" and null fall back to the
        // first folder.
        String[] keys = { "c", "", null };
        String[] rows = { "c1", "a1 a2", "a1 a2" };
        for (int i = 0; i < keys.length; i++) {
            // Called only to rebuild the store; its memento is replaced by one holding the key
            // under test.
            SideTaskExample.loadDatabase(Arrays.asList(DATABASE));
            XMLMemento memento = XMLMemento.createWriteRoot("view");
            memento.putString("ACTIVE_FOLDER_KEY", keys[i]);
            open(null, memento);
            assertEquals(rows[i], rows());
            // Button index 2 is C, checked only when C was opened.
            assertEquals(i == 0, buttons()[2].getSelection());
            closeView();
        }
    }

    @Test
    public void foldersGetStylesAndSideCalendarProperty() throws Exception {
        // A topology handler extension with ID "tasks" whose viewData asks for the calendar folder
        // style; only a view opened with that secondary ID picks it up.
        String xml = "<plugin><extension id=\"tasks\" point=\"com.ibm.rcp.topologyhandler\"><viewData "
                + "com.ibm.rcp.csiviews.viewpart.folderstyle=\"calendar\"/></extension></plugin>";
        SideTaskExample.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")),
                new RegistryContributor("99", "com.ibm.rcp.topologyhandler", null, null), false, null, null, null);
        String[] secondaryIds = { "tasks", null };
        // The folder switched to gets CALENDAR for "tasks" and SUMMARY with no secondary ID, while
        // the first folder stays LIST in both cases.
        FolderStyle[] laterStyles = { FolderStyle.CALENDAR, FolderStyle.SUMMARY };
        for (int i = 0; i < secondaryIds.length; i++) {
            open(secondaryIds[i], SideTaskExample.loadDatabase(Arrays.asList(DATABASE)));
            OutlineEntry b = ((SwitchFolderAction) ((ActionContributionItem) buttons()[1].getData()).getAction()).getOutlineEntry();
            Folder a = (Folder) view.getRuntimeFolder();
            // Switches to B so its style is applied, then compares the two folders.
            view.changeFolder(b);
            assertEquals(FolderStyle.LIST, a.getStyle());
            assertEquals(laterStyles[i], ((Folder) b.getSource()).getStyle());
            assertEquals("true", a.getProperties().get("sideCalendar"));
            assertEquals("true", ((Folder) b.getSource()).getProperties().get("sideCalendar"));
            closeView();
        }
    }

    @Test
    public void tableIsSetUpForTheShelf() throws Exception {
        // A view with no control reports the theme as not in use.
        SideTaskViewPart bare = new SideTaskViewPart();
        assertFalse(bare.isUsingNotesTheme());
        bare.dispose();
        open(DATABASE);
        assertFalse(view.getCSITableViewer().getTable().getHeaderVisible());
        assertEquals(1, view.getCSITableViewer().getLimitNumLinesPerRow());
        assertFalse(view.getCSITableViewer().isUseCustomTwisties());
        assertTrue(view.isPreviewCollapsed());
        String name = view.getCSITableViewer().getTable().getAccessibleName();
        assertEquals(SideTaskMessages.getString("str.client.task.label.sidetask"), name);
        assertFalse(name.equals("str.client.task.label.sidetask"));
        assertTrue(view.isUsingNotesTheme());
        // A native table turns the theme off, as in SkinTest.
        view.getCSITableViewer().getTable().setNative(true);
        assertFalse(view.isUsingNotesTheme());
    }

    @Test
    public void databaseTheServiceDoesNotHoldIsReportedAndTheViewOpens() throws Exception {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        // Collects records from both loggers; the finally block removes the handler so other tests
        // do not feed it.
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger.getLogger("com.ibm.rcp.csiviews.error.CSIViewErrorhandler").addHandler(handler);
        SideTaskViewPart.getLOGGER().addHandler(handler);
        try {
            XMLMemento memento = SideTaskExample.loadDatabase(Arrays.asList(DATABASE));
            // Removing the store after loading leaves the memento pointing at folders the service
            // no longer holds.
            DataService.getDefault().removeStore(FRAMESET);
            open(null, memento);
        } finally {
            Logger.getLogger("com.ibm.rcp.csiviews.error.CSIViewErrorhandler").removeHandler(handler);
            SideTaskViewPart.getLOGGER().removeHandler(handler);
        }
        assertEquals(0, buttons().length);
        // The error handler logs second to last, then the view logs SEVERE with the
        // loadapplicationactions message key; the view still opens, with no buttons.
        assertEquals("com.ibm.rcp.csiviews.error.CSIViewErrorhandler", records.get(records.size() - 2).getLoggerName());
        assertEquals(Level.SEVERE, records.get(records.size() - 1).getLevel());
        assertEquals("err.csiviewpart.loadapplicationactions", records.get(records.size() - 1).getMessage());
    }

    @Test
    public void disposeRemovesThePartListenerWithNoWindowActive() throws Exception {
        open(DATABASE);
        Workbench workbench = (Workbench) PlatformUI.getWorkbench();
        int count = workbench.getPartListeners().size();
        // With no active window, dispose cannot reach a window; the count drop proves it still
        // removes its listener from the workbench.
        workbench.setWindowActive(false);
        try {
            view.dispose();
        } finally {
            workbench.setWindowActive(true);
        }
        // Already disposed, so closeView must not dispose it again.
        view = null;
        assertEquals(count - 1, workbench.getPartListeners().size());
    }
}
