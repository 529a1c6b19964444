package com.ibm.workplace.ui.sidetask.views;

import com.ibm.csi.IRuntimeDelegate;
import com.ibm.csi.keys.IDocumentStoreKey;
import com.ibm.csi.keys.IFolderKey;
import com.ibm.csi.runtime.types.IRuntimeFolder;
import com.ibm.csi.runtime.types.IRuntimeOutline;
import com.ibm.csi.types.CSIOpenContext;
import com.ibm.csi.types.DocumentSummary;
import com.ibm.csi.types.DocumentSummaryColumn;
import com.ibm.csi.types.Folder;
import com.ibm.csi.types.FolderStyle;
import com.ibm.csi.types.OutlineEntry;
import com.ibm.csi.types.ServiceException;
import com.ibm.rcp.accounts.AccountsException;
import com.ibm.rcp.csiactions.providers.CSIActionProvider;
import com.ibm.rcp.csiviews.error.CSIViewErrorhandler;
import com.ibm.rcp.csiviews.providers.CSIExternalContentConfig;
import com.ibm.rcp.csiviews.providers.CSILabelProvider;
import com.ibm.rcp.csiviews.providers.ICSICollectionModel;
import com.ibm.rcp.csiviews.util.CSIDelegateUtil;
import com.ibm.rcp.csiviews.util.CSIViewerHelper;
import com.ibm.rcp.csiviews.util.NavigatorAccountManager;
import com.ibm.rcp.csiviews.util.UtilHelper;
import com.ibm.rcp.csiviews.viewers.CSITableViewer;
import com.ibm.rcp.csiviews.viewpart.CSIViewPart;
import com.ibm.rcp.jface.viewers.AsyncStructuredViewer;
import com.ibm.rcp.swt.swidgets.table.STable;
import com.ibm.workplace.ui.sidetask.actions.SwitchFolderAction;
import com.ibm.workplace.ui.sidetask.views.internal.SideTaskMessages;
import com.ibm.workplace.ui.widgets.calendar.SCalendar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.XMLMemento;

public class SideTaskViewPart extends CSIViewPart {

    // this is default folder style if style is not set on topologyhandler
    // extension point
    private final static String VIEWPART_DEFAULT_FOLDERSTYLE = "com.ibm.rcp.csiviews.viewpart.folderstyle";
    private final static String TOPOLOGYHANDLER_EXTENSION_NAME = "com.ibm.rcp.topologyhandler";
    protected static final String OUTLINEEXCEPTION = "err.csiviewpart.loadapplicationactions";
    //////////////////////////////////////////////////////////////
    // tracing and debugging stuff
    //////////////////////////////////////////////////////////////
    private static final String CLAZZ_NAME = SideTaskViewPart.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLAZZ_NAME);
    // accelerate tracing for finest level
    // is off by default
    private static boolean _loggerFinest = false;
    private static boolean _debugging = false;
    private static final int NUM_LINES_PER_ROW = 1;
    private AutoScroller _autoScroller;
    // the part service that _autoScroller listens to
    private IPartService _partService;
    private boolean _firstCallToUpdateFolderStyle = true;
    ///////////////////////////////////////////////////////////////////
    // local memento contains all persistent info from saveState
    ///////////////////////////////////////////////////////////////////
    private static XMLMemento _localMemento = null;
    private AsyncStructuredViewer _viewer;
    ///////////////////////////////////////////////////////////////////
    // stored reference to our CSI runtime table viewer.
    // used for table specific stuff.
    ////////////////////////////////////////////////////////////////////
    private CSITableViewer _csiTableViewer;
    // cached list of side task actions
    private List _sideTaskActionList = new ArrayList();
    // contribution items added to the action bar for the side task actions
    private List _itemList = new ArrayList();
    private String _activefolderkey = null;

    ////////////////////////////////////////////////////////////
    // constructor
    ////////////////////////////////////////////////////////////
    public SideTaskViewPart() {
        super();
        _autoScroller = new AutoScroller(this);
        // Needs an active workbench window at construction time, or getActiveWorkbenchWindow
        // returns null and this throws.
        _partService = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService();
        _partService.addPartListener(_autoScroller);
        setIsSideShelf(true);
    }

    /////////////////////////////////////////////////////////////////
    // init method to load properties from topologyhandler extension
    // point
    /////////////////////////////////////////////////////////////////
    public void init(IViewSite site, IMemento memento) throws PartInitException {
        super.init(site, memento);
        //get view data in topologyhandler extension
        getFolderStyleViewData(site);
    }

    private void getFolderStyleViewData(IViewSite site) {
        // The extension id is the topology handler name plus the view's secondary id. A null
        // secondary id becomes the text "null" by Java string concatenation.
        String folderStyleExtensionID = TOPOLOGYHANDLER_EXTENSION_NAME + "." + site.getSecondaryId();
        IExtension extension = RegistryFactory.getRegistry().getExtension(folderStyleExtensionID);
        String folderViewStyleName = null;
        if (extension != null) {
            IConfigurationElement[] configElements = extension.getConfigurationElements();
            IConfigurationElement viewData = null;
            if ((configElements != null) && (configElements.length > 0)) {
                int index;
                // Only the first "viewData" element is used, and any later ones are ignored.
                for (index = 0; index < configElements.length; ++index) {
                    if ("viewData".equals(configElements[index].getName())) {
                        viewData = configElements[index];
                        break;
                    }
                }
            }
            if (viewData != null) {
                //get extended viewdata attribute
                folderViewStyleName = viewData.getAttribute(VIEWPART_DEFAULT_FOLDERSTYLE);
            }
        }
        //set default folder style according to the folderViewStyleName.
        _defaultFolderStyle = CSIViewerHelper.getStyleByName(folderViewStyleName);
    }

    /**
     * return true if preview should be collapsed when initially opened
     */
    public boolean getPreviewCollapsed() {
        // Always true, so the preview starts collapsed.
        return true;
    }

    /**
     * No preview is loaded, whatever the URL.
     */
    protected void setPreview(String url, Composite parent) {
    }

    ///////////////////////////////////////////////////////
    // Load local memento.
    // Call super but save result to the local memento.
    ///////////////////////////////////////////////////////
    protected XMLMemento loadLocalMemento() {
        // The memento is static, so the last instance to load replaces it for all instances.
        _localMemento = super.loadLocalMemento();
        return _localMemento;
    }

    protected void updateFolderStyle() {
        // Only the first call forces the LIST style, so later folder style changes are kept. The
        // flag is cleared before the call, so a ServiceException is logged and not retried until
        // setFirstCallToUpdateFolderStyle(true) re-arms it.
        if (_firstCallToUpdateFolderStyle) {
            _firstCallToUpdateFolderStyle = false;
            try {
                this.getRuntimeDelegate().setFolderStyle(this.getRuntimeFolder(), FolderStyle.LIST);
            } catch (ServiceException e) {
                LOGGER.logp(Level.FINE, "SideTaskViewPart", "updateFolderStyle", "Unable to default to Summary");
            }
        }
    }

    /////////////////////////////////////////////
    // Create the JFACE action provider for this
    // view.
    // overrides csi action provider creation in super.
    // takes fallback manager in ctor.
    /////////////////////////////////////////////
    protected CSIActionProvider createActionProvider(IActionBars actionbars) {
        // Uses the same fallback manager value that fillActionBars sets.
        return new CSIActionProvider(actionbars, this.getSite().getWorkbenchWindow(), 2);
    }

    /////////////////////////////////////////////////
    // Set the fallback manager id in the action
    // bar contributor.
    /////////////////////////////////////////////////
    protected void fillActionBars(IActionBars actionbars) {
        super.fillActionBars(actionbars);
        if (actionbarContributor != null) {
            // Keep this value the same as the one passed in createActionProvider.
            actionbarContributor.setFallbackManager(2);
            actionbars.updateActionBars();
        }
    }

    public String getURL() {
        return "notes:///0000000000000E00/TodoFS?OpenFrameset";
    }

    public String getFolderStyle() {
        return "TaskViewer";
    }

    /**
     *  Creates the preview control
     */
    protected void createPreviewControl(Composite parent) {
    }

    ///////////////////////////////////////////////////////
    // Convienence method to allow subclasses to implement
    //     methods specific for their type of view
    ///////////////////////////////////////////////////////
    protected void completeCreatePartControl() {
        super.completeCreatePartControl();
        //set debugging level here to minimize performance hit when debuggin (_loggerFinest)
        _loggerFinest = getLOGGER().isLoggable(Level.FINEST);
        _viewer = getActiveViewer();
        if (_viewer instanceof CSITableViewer) {
            setCSITableViewer((CSITableViewer) _viewer);
            getCSITableViewer().setUseCustomTwisties(false);
            getCSITableViewer().setLimitNumLinesPerRow(NUM_LINES_PER_ROW);
            // The header stays hidden and rows are limited to NUM_LINES_PER_ROW only when the
            // active viewer is a CSITableViewer.
            getCSITableViewer().setShowHeader(new Boolean(false));
        }
        setPreviewCollapsed(true);
        setPreviewCollapsedDefault(true);
    }

    private void updateControlOnPaint(final Control control, final STable table) {
        Listener pListener = new Listener() {

            public void handleEvent(Event event) {
                control.update();
            }
        };
        // The control is updated on every paint of the table body.
        table.getBody().addListener(SWT.Paint, pListener);
        //
        // Dispose table paint listener
        //
        control.addDisposeListener(new DisposeListener() {

            public void widgetDisposed(DisposeEvent e) {
                table.getBody().removeListener(SWT.Paint, pListener);
            }
        });
    }

    /**
     * Returns the outline entry of the remembered active folder if one
     * is found, otherwise the given entry.
     */
    protected OutlineEntry validateOutlineEntry(OutlineEntry newEntry) {
        // This rebuilds the switch folder actions and uses up the remembered active folder key as
        // a side effect. A second call returns null unless subInit ran again in between.
        OutlineEntry activeFolderEntry = this.loadOutlines();
        //overwrite input if the active folder entry was found
        if (activeFolderEntry != null) newEntry = activeFolderEntry;
        return newEntry;
    }

    /////////////////////////////////////////////////////////////////////
    // Allow subclasses to handle local memento processing.
    // Reads the key of the previously active folder.
    /////////////////////////////////////////////////////////////////////
    protected void subInit(IMemento memento) {
        super.subInit(memento);
        // The key is reset first, so a memento without a key, or with an empty key, never leaves a
        // key from an earlier init in place.
        _activefolderkey = null;
        if (memento != null) {
            String key = memento.getString("ACTIVE_FOLDER_KEY");
            if ((key != null) && (key.length() > 0)) {
                _activefolderkey = key;
            }
        }
    }

    // Dynamically creates switch folder actions for the entries of the
    // task outline. Returns the entry of the previously active folder, if any.
    protected OutlineEntry loadOutlines() {
        debugln("Calling SideTaskViewPart.loadApplicationActions");
        OutlineEntry ret = null;
        try {
            CSIDelegateUtil.updateDocumentStoreKey(getURL());
            IDocumentStoreKey documentStoreKey = CSIDelegateUtil.getDocumentStoreKey(getURL());
            // read outline
            IRuntimeOutline runtimeOutline = getRuntimeDelegate().openOutline(getRuntimeDelegate().openDocumentStore(documentStoreKey), null);
            OutlineEntry rootOutlineEntry = getDesignDelegate().getOutlineDesign(documentStoreKey, runtimeOutline).getRootOutlineEntry();
            List outlineEntries = rootOutlineEntry.getChildren();
            // loop to create new SwitchFolderActions for each folderOutlineEntry
            _sideTaskActionList.clear();
            for (int i = 0; i < outlineEntries.size(); i++) {
                OutlineEntry outlineEntry = (OutlineEntry) outlineEntries.get(i);
                boolean nullOrSeparator = false;
                // do not create a switch folder action for a folder without a name
                if (outlineEntry.getSource() instanceof Folder) {
                    if (((Folder) outlineEntry.getSource()).getName() == null) {
                        nullOrSeparator = true;
                    }
                }
                if (!nullOrSeparator) {
                    // create a new switch folder action
                    SwitchFolderAction action = new SwitchFolderAction(outlineEntry.getName());
                    // The action id is the entry name, so two entries with the same name get the
                    // same id.
                    action.setId(outlineEntry.getName());
                    action.setOutlineEntry(outlineEntry);
                    action.setCSIViewPart(this);
                    _sideTaskActionList.add(action);
                    //remember the entry of the previously active folder
                    if (_activefolderkey != null && (outlineEntry.getSource() instanceof Folder)) {
                        Folder folder = (Folder) outlineEntry.getSource();
                        // Matching is by the folder key's unique id. The remembered key is cleared
                        // on the first match, so it restores at most once and later calls return
                        // null. If nothing matches, the key is kept for the next call.
                        if (folder.getFolderKey().getUniqueId().equals(_activefolderkey)) {
                            _activefolderkey = null;
                            ret = outlineEntry;
                        }
                    }
                }
            }
        } catch (ServiceException se) {
            debugln(se.getMessage());
            CSIViewErrorhandler.handleException(se);
            if (LOGGER.isLoggable(Level.SEVERE)) {
                LOGGER.log(Level.SEVERE, OUTLINEEXCEPTION, se);
            }
        }
        // Returns null after a ServiceException or when no entry matches the remembered key.
        return ret;
    }

    protected void addApplicationActions() {
        debugln("Calling SideTaskViewPart.addApplicationActions");
        //dynamic create actions according to the contents of _sideTaskActionList
        //add actions to the toolbar
        for (int i = 0; i < _itemList.size(); i++) {
            IContributionItem item = (IContributionItem) _itemList.get(i);
            actionbarContributor.remove(item);
        }
        _itemList.clear();
        for (int j = 0; j < _sideTaskActionList.size(); j++) {
            Action action = (Action) _sideTaskActionList.get(j);
            if (action instanceof SwitchFolderAction) {
                IContributionItem item = actionbarContributor.add(action, true);
                _itemList.add(item);
                SwitchFolderAction switchAction = (SwitchFolderAction) action;
                // Only the button whose folder key equals the view's current folder key is
                // checked. Every SwitchFolderAction must have a non-null folder key.
                switchAction.setChecked(switchAction.getFolderKey().equals(this.getFolderKey()));
            }
        }
    }

    protected void setSideShelfProperty() {
        super.setSideShelfProperty();
        // Set property on task folder.       
        IRuntimeDelegate runDelegate = this.getRuntimeDelegate();
        IRuntimeFolder runFolder = this.getRuntimeFolder();
        // With no runtime folder the property is not set. A ServiceException while setting it is
        // logged.
        if (runFolder != null) {
            // Mark the folder as shown in the side shelf.
            try {
                runDelegate.setFolderProperty(runFolder, "sideCalendar", "true");
            } catch (ServiceException e) {
                LOGGER.logp(Level.WARNING, "SideTaskViewPart", "setSideShelfProperty", "Unable to set the sideCalendar property", e);
            }
        }
    }

    public void dispose() {
        // Removes the listener from the part service the constructor added it to, whichever
        // window is active now.
        _partService.removePartListener(_autoScroller);
        super.dispose();
    }

    class AutoScroller implements IPartListener2 {

        private final SideTaskViewPart viewPart;

        public AutoScroller(SideTaskViewPart taskView) {
            super();
            this.viewPart = taskView;
        }

        public void scroll(SCalendar sideCalendar) {
        }

        public void partActivated(IWorkbenchPartReference partRef) {
        }

        public void partBroughtToTop(IWorkbenchPartReference partRef) {
        }

        public void partClosed(IWorkbenchPartReference partRef) {
        }

        public void partDeactivated(IWorkbenchPartReference partRef) {
        }

        public void partHidden(IWorkbenchPartReference partRef) {
        }

        public void partInputChanged(IWorkbenchPartReference partRef) {
        }

        public void partOpened(IWorkbenchPartReference partRef) {
        }

        public void partVisible(IWorkbenchPartReference partRef) {
            // getPart(false) does not restore a part that has not been created yet, and its result
            // is not used.
            partRef.getPart(false);
        }
    }//class AutoScroller

    ///////////////////////////////////////////
    // Open the view.
    // Call super, then call setSideShelfProperty
    //   so that view data is created for open
    //   of the side task folder.
    ///////////////////////////////////////////
    protected void openRuntimeFolder(IFolderKey folderKey) {
        // Super opens the folder first, so getRuntimeFolder has a folder to mark in
        // setSideShelfProperty.
        super.openRuntimeFolder(folderKey);
        setSideShelfProperty();
    }

    ///////////////////////////////////////////////////////////
    // Open the view.
    // Call super, then call setSideShelfProperty
    //   so that view data is created for open
    //   of the side task folder.
    //////////////////////////////////////////////////////////
    protected void openRuntimeFolder(IFolderKey folderKey, CSIOpenContext openContext) {
        // Same order as the one-argument overload: open first, then mark the folder.
        super.openRuntimeFolder(folderKey, openContext);
        setSideShelfProperty();
    }

    protected String getAccessibleFolderName() {
        return SideTaskMessages.getString("str.client.task.label.sidetask");
    }

    ////////////////////////////////////////////////////////////////////
    // Called when first open folder to make sure
    // we set folder state only once.
    ///////////////////////////////////////////////////////////////////
    protected void setFirstCallToUpdateFolderStyle(boolean firstCallToUpdateFolderStyle) {
        this._firstCallToUpdateFolderStyle = firstCallToUpdateFolderStyle;
    }

    public static Logger getLOGGER() {
        return LOGGER;
    }

    public ICSICollectionModel getCSICollectionModel() {
        return super.getCSICollectionModel();
    }
    //////////////////////////////////////////////
    //// Debugging and tracing utilities
    //////////////////////////////////////////////
    // for fast debugging
    public static void debugln(String debugMsg) {
        // increase speed for finest logging level
        if (_loggerFinest) {
            getLOGGER().finest(debugMsg);
        }
        if (_debugging) {
            // Console output is controlled only by the static _debugging flag, which starts false.
            System.out.println(debugMsg);
        }
    }

    /**
     * The main varaiables controlling tracing are _loggerFinest
     * and _debugging.
     *
     * @return true if logging is enabled.
     */
    public static boolean isTracking() {
        boolean ret = false;
        if (_loggerFinest || _debugging) {
            ret = true;
        }
        return ret;
    }

    ////////////////////////////////////////////////
    //// END Debugging and tracing utilities
    ////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////
    // Get the underling runtime viewer.
    ///////////////////////////////////////////////////////////////////
    public CSITableViewer getCSITableViewer() {
        return _csiTableViewer;
    }

    public boolean isUsingNotesTheme() {
        boolean ret = false;
        //if using theme i.e. not native and not high contrast
        if (getCSITableViewer() != null) {
            // False when no table viewer is set. Otherwise true only for a non-native table
            // outside high contrast.
            ret = !getCSITableViewer().getTable().isNative() && !isHighContrast();
        }
        return ret;
    }

    public boolean isHighContrast() {
        // Display.getCurrent() is null off the UI thread, so this must run on the UI thread.
        return Display.getCurrent().getHighContrast();
    }

    ///////////////////////////////////////////////////////////////////
    // Set the underling runtime viewer.
    // Useful to have to do viewer specific processing.
    ///////////////////////////////////////////////////////////////////
    public void setCSITableViewer(CSITableViewer csiTableViewer) {
        _csiTableViewer = csiTableViewer;
    }

    ///////////////////////////////////////////////////////////////////
    // Determt if the specied DocumentSummary needs bold decoration.
    ///////////////////////////////////////////////////////////////////
    private boolean needDecoration(DocumentSummary documentSummary) {
        boolean ret = false;
        //get the view part dec determinant column
        CSITableViewer viewer = getCSITableViewer();
        IBaseLabelProvider labelProvider = (viewer == null) ? null : viewer.getLabelProvider();
        if ((documentSummary != null) && (labelProvider instanceof CSILabelProvider)) {
            int decDetermColumn = ((CSILabelProvider) labelProvider).getDecorationDeterminantColumn();
            // A negative index means the label provider has no decoration column.
            if (decDetermColumn >= 0) {
                //
                // get the value 
                //
                List list = documentSummary.getColumns();
                // The decoration column index comes from the label provider. A summary with fewer
                // columns than that index throws IndexOutOfBoundsException.
                DocumentSummaryColumn dsc = (DocumentSummaryColumn) list.get(decDetermColumn);
                String dscVal = dsc.getColumnValue();
                // Only "1" or "true", in any case, counts as decorated. For example, "TRUE"
                // decorates, while "yes" or null does not.
                if ((dscVal != null) && ((dscVal.equalsIgnoreCase("1")) || dscVal.equalsIgnoreCase("true"))) {
                    ret = true;
                }
            }
        }//if documentSummary != null
        return ret;
    }//need_decoration

    /////////////////////////////////////////////////////////////////////
    // Clears the data source cache map of the model, then calls super.
    /////////////////////////////////////////////////////////////////////
    protected void clearCacheMap() {
        ICSICollectionModel model = getCSICollectionModel();
        // clear cache map in the data model
        model.getDataSourceCacheMap().clear();
        super.clearCacheMap();
    }

    /////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    //////                   NEW federated contrib                 //////
    //////                                                         //////
    /////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    /**
     * Handle federation contribution.
     */
    protected void handleFederationContribution() {
        getLOGGER().log(Level.FINE, "====== handleFederationContribution");
        Map contributions = CSIExternalContentConfig.getSourceContributions(UtilHelper.getProtocolFrameset(getDBUrl()));
        // Federation is switched on only for a non-empty contribution map. Nothing here sets
        // _isFederated back to false.
        if ((contributions != null) && !contributions.isEmpty()) {
            _isFederated = true;
            // add "Me" entry
            String name = "0";
            OutlineEntry folderEntry = new OutlineEntry();
            StringBuffer sb = new StringBuffer("MyNotesCalendar");
            // Builds the "Me" account name. For a frameset string F the result is
            // "MyNotesCalendar:0:0:F".
            sb.append(":").append("0").append(":").append("0").append(":").append(UtilHelper.getProtocolFrameset(getDBUrl()));
            folderEntry.setAccountName(sb.toString());
            folderEntry.setChecked(true);
            folderEntry.setFgColor(new com.ibm.csi.types.Color(0x80, 0xFF, 0x00));
            folderEntry.setBgColor(new com.ibm.csi.types.Color(0x39, 0x57, 0x7A));
            folderEntry.setName(name);
            folderEntry.setSource(this.getCSICollectionModel().getOutlineEntry().getSource());
            try {
                // The same property name is built for the "Me" entry and for every contribution.
                // Only the entry passed as the value differs.
                PropertyChangeEvent event = new PropertyChangeEvent(this, UtilHelper.buildString(new String[] { "Internet Calendar Account", "@", UtilHelper.getProtocolFrameset(getDBUrl()) }), folderEntry, folderEntry);
                getLOGGER().log(Level.FINE, "Firing property change event for ME");
                this.sourceChanged(event);
            } catch (Exception e) {
                CSIViewErrorhandler.handleException(e);
            }
            // generate the related outline entry
            Iterator itr = contributions.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry nvp = (Map.Entry) itr.next();
                String key = (String) nvp.getKey();
                // Actually creates a Navigator account to hold the people calendar.
                OutlineEntry contributionEntry = new OutlineEntry();
                sb = new StringBuffer(key);
                // Builds the account name from the contribution key. For key "K" and frameset F
                // the result is "K:K:0:F".
                sb.append(":").append(key).append(":").append("0").append(":").append(UtilHelper.getProtocolFrameset(getDBUrl()));
                contributionEntry.setAccountName(sb.toString());
                contributionEntry.setFgColor(new com.ibm.csi.types.Color(0x80, 0xFF, 0x00));
                contributionEntry.setBgColor(new com.ibm.csi.types.Color(0x39, 0x57, 0x7A));
                contributionEntry.setName(key);
                contributionEntry.setSource(this.getCSICollectionModel().getOutlineEntry().getSource());
                contributionEntry.setChecked(true);
                try {
                    try {
                        if (LOGGER.isLoggable(Level.FINE)) LOGGER.log(Level.FINE, new StringBuilder("Trying to create account : ").append(key).toString());
                        // An account is created on every call. An AccountsException is taken to
                        // mean the account already exists, and the event is fired anyway.
                        NavigatorAccountManager.getInstance().createAccount("http://com.ibm.rcp.navigator.emptyurl", false, " ", key, new char[0]);
                        if (LOGGER.isLoggable(Level.FINE)) LOGGER.log(Level.FINE, new StringBuilder("... account created : ").append(key).toString());
                    } catch (AccountsException e) {
                        if (LOGGER.isLoggable(Level.FINE)) LOGGER.log(Level.FINE, new StringBuilder("... account existed already, it's ok : ").append(key).toString());
                    }
                    if (LOGGER.isLoggable(Level.FINE)) LOGGER.log(Level.FINE, new StringBuilder("Firing property change event for source ").append(key).toString());
                    PropertyChangeEvent event = new PropertyChangeEvent(this, UtilHelper.buildString(new String[] { "Internet Calendar Account", "@", UtilHelper.getProtocolFrameset(getDBUrl()) }), contributionEntry, contributionEntry);
                    this.sourceChanged(event);
                } catch (Exception e) {
                    // A failure for one contribution is reported, and the loop continues with the
                    // next one.
                    CSIViewErrorhandler.handleException(e);
                }
            }
        }
    }
}//class SideTaskViewPart
