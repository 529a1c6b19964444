/*
 * Checks folder switching from the tool bar. Clicking another folder's button loads it, moves the
 * check and drops the old folder's cache entry. It also marks the new folder for the side calendar
 * and makes the view the active part. Clicking the folder already open keeps it checked and
 * schedules no job.
 */
package com.ibm.workplace.ui.sidetask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.csi.keys.IFolderKey;
import com.ibm.csi.types.Folder;
import com.ibm.workplace.ui.sidetask.actions.SwitchFolderAction;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

public class SwitchFolderTest extends HostTestCase {

    private static void click(ToolItem button) {
        // notifyListeners does not change a check item, so the selection is flipped first, as a
        // real click would.
        button.setSelection(!button.getSelection());
        button.notifyListeners(SWT.Selection, new Event());
    }

    /**
     * Reaches a button's folder through its contribution item, action and outline entry.
     */
    private static Folder folderOf(ToolItem button) {
        return (Folder) ((SwitchFolderAction) ((ActionContributionItem) button.getData()).getAction())
                .getOutlineEntry().getSource();
    }

    @Test
    public void selectingAFolderButtonSwitchesToIt() throws Exception {
        open(DATABASE);
        IFolderKey a = view.getFolderKey();
        Folder b = folderOf(buttons()[1]);
        click(buttons()[1]);
        // The folder loads in a job, so the event loop runs until its rows show.
        spin(() -> rows().equals("b1"));
        assertEquals(b.getFolderKey(), view.getFolderKey());
        assertFalse(buttons()[0].getSelection());
        assertTrue(buttons()[1].getSelection());
        assertFalse(buttons()[2].getSelection());
        // The cache is keyed by folder key, and A's key is gone after the switch.
        assertFalse(view.getCSICollectionModel().getDataSourceCacheMap().containsKey(a));
        assertEquals("true", b.getProperties().get("sideCalendar"));
        assertSame(view, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart());
    }

    @Test
    public void selectingTheOpenFolderKeepsItCheckedAndSchedulesNoJob() throws Exception {
        open(DATABASE);
        final int[] scheduled = { 0 };
        // Counts jobs scheduled during the click; zero means the open folder is not loaded again.
        JobChangeAdapter counter = new JobChangeAdapter() {
            public void scheduled(IJobChangeEvent event) {
                scheduled[0]++;
            }
        };
        Job.getJobManager().addJobChangeListener(counter);
        try {
            click(buttons()[0]);
        } finally {
            Job.getJobManager().removeJobChangeListener(counter);
        }
        // The click unchecked A, and the view checked it again.
        assertTrue(buttons()[0].getSelection());
        assertEquals(0, scheduled[0]);
        assertEquals(folderOf(buttons()[0]).getFolderKey(), view.getFolderKey());
    }
}
