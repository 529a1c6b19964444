/*
 * Checks how contribution lines in the database turn into federated sources of the view's
 * collection model. Each contribution adds a checked source for the open folder and creates an
 * account under its key. A first entry named "0" comes before these. With no contributions,
 * whether an empty map or null, there are no sources and the view is not federated.
 */
package com.ibm.workplace.ui.sidetask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.csi.types.OutlineEntry;
import com.ibm.rcp.accounts.AccountsException;
import com.ibm.rcp.csiviews.providers.CSICollectionModel;
import com.ibm.rcp.csiviews.providers.CSIExternalContentConfig;
import com.ibm.rcp.csiviews.util.NavigatorAccountManager;

import example.SideTaskExample;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.ui.XMLMemento;
import org.junit.Test;

public class FederationTest extends HostTestCase {

    /**
     * Copies DATABASE so the shared array is never changed, appends the contribution lines, opens
     * the view and returns the model's source list.
     */
    private List<Object> openWith(String... contributionLines) throws Exception {
        List<String> lines = new ArrayList<String>(Arrays.asList(DATABASE));
        lines.addAll(Arrays.asList(contributionLines));
        open(lines.toArray(new String[0]));
        return ((CSICollectionModel) view.getCSICollectionModel()).getSources();
    }

    /**
     * Proves an account exists by trying to create one with the same name: AccountsException means
     * the name is taken, and a successful create fails the test.
     */
    private static void assertAccountExists(String name) {
        try {
            NavigatorAccountManager.getInstance().createAccount("http://other", false, " ", name, new char[0]);
            fail("no account " + name);
        } catch (AccountsException expected) {
        }
    }

    @Test
    public void contributionsAddMeAndOneSourceEach() throws Exception {
        List<Object> sources = openWith("contribution K1", "contribution K2 Second");
        assertTrue(view.isFederated());
        // Three sources: the first entry plus one each for K1 and K2.
        assertEquals(3, sources.size());
        Object folder = view.getCSICollectionModel().getOutlineEntry().getSource();
        OutlineEntry me = (OutlineEntry) sources.get(0);
        assertEquals("0", me.getName());
        assertEquals("MyNotesCalendar:0:0:" + FRAMESET, me.getAccountName());
        Set<String> keys = new HashSet<String>();
        for (Object source : sources) {
            OutlineEntry entry = (OutlineEntry) source;
            assertTrue(entry.isChecked());
            // Every source wraps the same folder object as the model's outline entry.
            assertSame(folder, entry.getSource());
            if (entry != me) {
                keys.add(entry.getName());
                // A contributed source's account name is key:key:0: plus the frameset, e.g. K1
                // gives "K1:" + "K1:0:" + FRAMESET.
                assertEquals(entry.getName() + ":" + entry.getName() + ":0:" + FRAMESET, entry.getAccountName());
            }
        }
        // Names are the keys: the label "Second" does not replace K2.
        assertEquals(new HashSet<String>(Arrays.asList("K1", "K2")), keys);
        assertAccountExists("K1");
        assertAccountExists("K2");
    }

    @Test
    public void existingAccountStillAddsItsSource() throws Exception {
        // Creates the account first, so the contribution meets an existing name; it still adds its
        // source, giving two.
        NavigatorAccountManager.getInstance().createAccount("http://other", false, " ", "Existing", new char[0]);
        List<Object> sources = openWith("contribution Existing");
        assertEquals(2, sources.size());
        assertEquals("Existing", ((OutlineEntry) sources.get(1)).getName());
    }

    @Test
    public void noContributionsAddNothing() throws Exception {
        assertTrue(openWith().isEmpty());
        assertFalse(view.isFederated());
        // The second open replaces the shell and view fields, so the first view is closed here.
        closeView();
        XMLMemento memento = SideTaskExample.loadDatabase(Arrays.asList(DATABASE));
        // loadDatabase registered an empty map; this replaces it with null so that case is covered
        // too.
        CSIExternalContentConfig.setSourceContributions(FRAMESET, null);
        open(null, memento);
        assertTrue(((CSICollectionModel) view.getCSICollectionModel()).getSources().isEmpty());
        assertFalse(view.isFederated());
    }
}
