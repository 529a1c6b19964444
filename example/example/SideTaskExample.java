/*
 * The host's part, as the client does it (an example, not the client): a registry with the
 * client's extension points, Equinox starting the plug-in, its early startup, a to-do database in
 * the stand-in data service, and the shelf view in a window. Tests reuse these steps.
 * Run: SideTaskExample <database file>, as the README says.
 */
package example;

import com.ibm.csi.DataService;
import com.ibm.csi.DocumentStore;
import com.ibm.csi.types.DocumentSummary;
import com.ibm.csi.types.Folder;
import com.ibm.rcp.csiviews.providers.CSIExternalContentConfig;
import com.ibm.rcp.csiviews.util.UtilHelper;
import com.ibm.rcp.csiviews.viewpart.CSIViewPart;
import com.ibm.rcp.swt.swidgets.StyleService;
import com.ibm.workplace.ui.sidetask.contrib.SideTaskSkin;
import com.ibm.workplace.ui.sidetask.plugin.UIPlugin;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.XMLMemento;
import org.osgi.framework.launch.Framework;

/**
 * The registry and framework live in static fields, so startHost, openView and stopHost share them
 * across calls and across the test classes that reuse these steps.
 */
public class SideTaskExample {

    /**
     * The same token goes to createRegistry, addContribution and registry.stop; the registry
     * checks it on the operations it guards, so all three calls must pass this one object.
     */
    private static final Object MASTER_TOKEN = new Object();
    /**
     * Null until startHost first runs; HostTestCase reads it through getRegistry to decide whether
     * the host still has to be started.
     */
    private static IExtensionRegistry registry;
    private static Framework framework;

    /**
     * Runs the host from start to finish: start the host, load the database file named by args[0]
     * (so one argument is required), put a style sheet on the display, open the view, run the
     * event loop until the shell closes, then dispose the view, stop the host and dispose the
     * display last.
     */
    public static void main(String[] args) throws Exception {
        Display display = Display.getDefault();
        startHost();
        XMLMemento memento = loadDatabase(Files.readAllLines(Paths.get(args[0])));
        Map<String, Map> sheet = new HashMap<String, Map>();
        // The skin takes its text font from the sidetasktext entry and the footer takes its font
        // from statusBar, as SkinTest and FooterTest check.
        sheet.put("sidetasktext", fontProperty(new Font(display, "Sans", 10, SWT.NORMAL)));
        sheet.put("statusBar", fontProperty(new Font(display, "Sans", 9, SWT.ITALIC)));
        // The widgets look up the StyleService as display data under this class name, so it is set
        // before openView builds them.
        display.setData(StyleService.class.getName(), new StyleService(sheet));
        Shell shell = new Shell(display);
        shell.setText("Side tasks");
        CSIViewPart view = openView(shell, null, memento);
        shell.setMinimumSize(360, 420);
        shell.open();
        // Standard SWT loop: dispatch pending events and sleep when none are queued, until the
        // user closes the shell.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        view.dispose();
        stopHost();
        display.dispose();
    }

    /** A fresh registry with the client's extension points, the bundle started by Equinox, startup(). */
    public static void startHost() throws Exception {
        // A registry with no strategy and no user token; only a default provider that is not yet
        // set gets this registry, so a later startHost does not set it twice.
        registry = RegistryFactory.createRegistry(null, MASTER_TOKEN, null);
        if (RegistryFactory.getRegistry() == null) {
            // The lambda reads the static field on every call, so after a later startHost the
            // default provider returns the new registry.
            RegistryFactory.setDefaultRegistryProvider(() -> registry);
        }
        // Declares the client's extension points, including the shelf view point that openView
        // reads, under a host contributor; false means the contribution is not persisted.
        registry.addContribution(SideTaskExample.class.getResourceAsStream("/host-extension-points.xml"),
                new RegistryContributor("0", "com.ibm.rcp", null, null), false, null, null, MASTER_TOKEN);
        // The location of UIPlugin's classes: the bundle is installed by reference from here, and
        // the framework storage sits beside it, e.g. .../classes gives .../equinox.
        URL classes = UIPlugin.class.getProtectionDomain().getCodeSource().getLocation();
        Map<String, String> properties = new HashMap<String, String>();
        // Boot delegation of every package, with the framework's class loader as parent, makes the
        // bundle load the same classes as this code, so UIPlugin.getDefault() below sees the
        // instance the bundle activates.
        properties.put("org.osgi.framework.bootdelegation", "*");
        properties.put("osgi.parentClassloader", "fwk");
        properties.put("org.osgi.framework.storage", new File(new File(classes.toURI()).getParentFile(), "equinox").getPath());
        // Wipes the framework storage on the first init in this process, so bundles from an
        // earlier run are not reused.
        properties.put("org.osgi.framework.storage.clean", "onFirstInit");
        framework = new EquinoxFactory().newFramework(properties);
        framework.start();
        // The reference: prefix installs the bundle in place without copying it; start() activates
        // the plug-in before startup runs.
        framework.getBundleContext().installBundle("reference:" + classes).start();
        // Runs the plug-in's early startup directly, which contributes the footer content spot and
        // the shelf view to the registry.
        UIPlugin.getDefault().startup();
    }

    /**
     * Undoes startHost in reverse: waits up to 10 seconds for the framework to stop, then stops
     * the registry with the master token. The static fields keep their values, so getRegistry
     * still returns the stopped registry.
     */
    public static void stopHost() throws Exception {
        framework.stop();
        framework.waitForStop(10000);
        registry.stop(MASTER_TOKEN);
    }

    public static IExtensionRegistry getRegistry() {
        return registry;
    }

    /**
     * Loads a to-do database, a line each: "folder ID [NAME]" (no name: a separator), "doc TEXT" in
     * the last folder, "active ID", "contribution KEY [LABEL]". Returns the memento that the client
     * keeps for the view, holding the remembered active folder.
     */
    public static XMLMemento loadDatabase(List<String> lines) {
        String url = "notes:///0000000000000E00/TodoFS?OpenFrameset";
        DocumentStore store = DataService.getDefault().addStore(url);
        XMLMemento memento = XMLMemento.createWriteRoot("view");
        Map<String, String> contributions = new HashMap<String, String>();
        Folder folder = null;
        for (String line : lines) {
            // Trims the line and splits it into at most three words, so the third word keeps its
            // inner spaces: "folder a A" gives rest "A", "folder sep" gives rest null (a
            // separator), and a blank line gives [""], which no branch matches.
            String[] words = line.trim().split("\\s+", 3);
            String rest = (words.length > 2) ? words[2] : null;
            if (words[0].equals("folder")) {
                // The name comes first and the ID second; following doc lines go into this folder,
                // so a doc line needs a folder line before it.
                folder = store.addFolder(rest, words[1]);
            } else if (words[0].equals("doc")) {
                // Drops the leading "doc " from the trimmed line, so "doc buy milk" becomes "buy
                // milk".
                folder.getDocuments().add(new DocumentSummary(line.trim().substring(4)));
            } else if (words[0].equals("active")) {
                memento.putString("ACTIVE_FOLDER_KEY", words[1]);
            } else if (words[0].equals("contribution")) {
                // With no label, rest is null, so "contribution K1" maps K1 to null.
                contributions.put(words[1], rest);
            }
        }
        // Registers the map even when it is empty; FederationTest shows that no contribution lines
        // give no federated sources.
        CSIExternalContentConfig.setSourceContributions(UtilHelper.getProtocolFrameset(url), contributions);
        return memento;
    }

    /** A tool bar and a SideTaskSkin panel in the shell, and the shelf view opened in the panel. */
    public static CSIViewPart openView(Shell shell, final String secondaryId, XMLMemento memento) throws Exception {
        // One column: the tool bar in row 0 and the panel in row 1. HostTestCase.buttons and
        // FooterTest find them as shell children 0 and 1.
        shell.setLayout(new GridLayout());
        final ToolBarManager toolBar = new ToolBarManager(SWT.FLAT | SWT.RIGHT | SWT.WRAP);
        toolBar.createControl(shell).setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        SideTaskSkin panel = new SideTaskSkin(shell, SWT.NONE);
        panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // The view's folder actions reach the tool bar through these; updateActionBars forces a
        // full update so the added buttons appear.
        final IActionBars actionBars = new IActionBars() {
            public IToolBarManager getToolBarManager() {
                return toolBar;
            }

            public void updateActionBars() {
                toolBar.update(true);
            }
        };
        // The secondary ID lets a topology handler extension with that ID style the folders, as
        // SideTaskViewTest does with "tasks"; the window is looked up on each call, not stored.
        IViewSite site = new IViewSite() {
            public String getSecondaryId() {
                return secondaryId;
            }

            public IWorkbenchWindow getWorkbenchWindow() {
                return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            }

            public IActionBars getActionBars() {
                return actionBars;
            }
        };
        // startup contributes exactly one shelf view; index 0 fails with no element, so startHost
        // must run first. The view attribute names the class to instantiate.
        IConfigurationElement shelfView = registry.getConfigurationElementsFor("com.ibm.rcp.ui.shelfViews")[0];
        CSIViewPart view = (CSIViewPart) shelfView.createExecutableExtension("view");
        // init before createPartControl, as with any view part; the memento carries the remembered
        // active folder.
        view.init(site, memento);
        view.createPartControl(panel);
        // The controls were added after the shell was first laid out, so the whole tree is laid
        // out again.
        shell.layout(true, true);
        return view;
    }

    /**
     * A one-entry style map under FONT_PROPERTY, the key the skin and the footer read a font from.
     */
    private static Map<String, Object> fontProperty(Font font) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("FONT_PROPERTY", font);
        return properties;
    }
}
