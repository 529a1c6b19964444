/*
 * Stand-in for the client's view framework base class (com.ibm.rcp.csiviews.viewpart.CSIViewPart):
 * a view that shows the documents of one folder of a database in a table, with an "afterViewer"
 * content spot under it. It calls each hook where its name puts it.
 */
package com.ibm.rcp.csiviews.viewpart;

import com.ibm.csi.DataService;
import com.ibm.csi.IDesignDelegate;
import com.ibm.csi.IRuntimeDelegate;
import com.ibm.csi.keys.IDocumentStoreKey;
import com.ibm.csi.keys.IFolderKey;
import com.ibm.csi.runtime.types.IRuntimeFolder;
import com.ibm.csi.types.CSIOpenContext;
import com.ibm.csi.types.Folder;
import com.ibm.csi.types.FolderStyle;
import com.ibm.csi.types.OutlineEntry;
import com.ibm.csi.types.ServiceException;
import com.ibm.rcp.contentSpots.AbstractContextSpotContrib;
import com.ibm.rcp.csiactions.providers.CSIActionProvider;
import com.ibm.rcp.csiviews.error.CSIViewErrorhandler;
import com.ibm.rcp.csiviews.providers.CSICollectionModel;
import com.ibm.rcp.csiviews.providers.CSILabelProvider;
import com.ibm.rcp.csiviews.providers.ICSICollectionModel;
import com.ibm.rcp.csiviews.util.CSIDelegateUtil;
import com.ibm.rcp.csiviews.util.CSIViewerHelper;
import com.ibm.rcp.csiviews.viewers.CSITableViewer;
import com.ibm.rcp.jface.viewers.AsyncStructuredViewer;
import com.ibm.rcp.swt.swidgets.table.STable;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.XMLMemento;

public abstract class CSIViewPart implements IWorkbenchPart {

    private static final String CONTENT_SPOTS = "com.ibm.rcp.contentSpots.extension";
    private static final String AFTER_VIEWER_SPOT = CSIViewPart.class.getName() + ".afterViewer";

    protected CSIActionProvider actionbarContributor;
    protected FolderStyle _defaultFolderStyle = CSIViewerHelper.getStyleByName(null);
    protected boolean _isFederated;

    private final CSICollectionModel _model = new CSICollectionModel();
    private IViewSite _site;
    private IMemento _memento;
    private CSITableViewer _viewer;
    private IRuntimeFolder _runtimeFolder;
    private boolean _isSideShelf;
    private boolean _previewCollapsed;
    private boolean _previewCollapsedDefault;

    public abstract String getURL();

    public void init(IViewSite site, IMemento memento) throws PartInitException {
        _site = site;
        _memento = memento;
        subInit(loadLocalMemento());
    }

    protected void subInit(IMemento memento) {
    }

    protected XMLMemento loadLocalMemento() {
        return (XMLMemento) _memento;
    }

    public IViewSite getSite() {
        return _site;
    }

    public void createPartControl(Composite parent) {
        parent.setLayout(new GridLayout());
        STable table = new STable(parent, SWT.SINGLE | SWT.FULL_SELECTION);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        table.setAccessibleName(getAccessibleFolderName());
        _viewer = new CSITableViewer(table);
        _viewer.setContentProvider(ArrayContentProvider.getInstance());
        _viewer.setLabelProvider(new CSILabelProvider(-1));
        completeCreatePartControl();
        actionbarContributor = createActionProvider(_site.getActionBars());
        fillActionBars(_site.getActionBars());

        Composite spot = new Composite(parent, SWT.NONE);
        spot.setLayout(new GridLayout());
        spot.setLayoutData(new GridData(SWT.FILL, SWT.END, true, false));
        for (IConfigurationElement element : RegistryFactory.getRegistry().getConfigurationElementsFor(CONTENT_SPOTS)) {
            if (AFTER_VIEWER_SPOT.equals(element.getAttribute("spot"))) {
                try {
                    AbstractContextSpotContrib contrib = (AbstractContextSpotContrib) element.createExecutableExtension("class");
                    contrib.createControl(spot);
                    contrib.load(Collections.singletonMap("viewPart", this));
                } catch (CoreException e) {
                    CSIViewErrorhandler.handleException(e);
                }
            }
        }

        OutlineEntry first = null;
        try {
            CSIDelegateUtil.updateDocumentStoreKey(getDBUrl());
            IDocumentStoreKey storeKey = CSIDelegateUtil.getDocumentStoreKey(getDBUrl());
            List entries = getDesignDelegate().getOutlineDesign(storeKey,
                    getRuntimeDelegate().openOutline(getRuntimeDelegate().openDocumentStore(storeKey), null)).getRootOutlineEntry().getChildren();
            first = entries.isEmpty() ? null : (OutlineEntry) entries.get(0);
        } catch (ServiceException e) {
            CSIViewErrorhandler.handleException(e);
        }
        OutlineEntry entry = validateOutlineEntry(first);
        if (entry != null) {
            changeFolder(entry);
        }
        handleFederationContribution();
    }

    protected void completeCreatePartControl() {
    }

    protected CSIActionProvider createActionProvider(IActionBars actionbars) {
        return new CSIActionProvider(actionbars, getSite().getWorkbenchWindow(), 0);
    }

    protected void fillActionBars(IActionBars actionbars) {
    }

    protected OutlineEntry validateOutlineEntry(OutlineEntry newEntry) {
        return newEntry;
    }

    /** Opens the entry's folder; may be called off the UI thread, whose part goes to the display. */
    public void changeFolder(OutlineEntry entry) {
        clearCacheMap();
        openRuntimeFolder(((Folder) entry.getSource()).getFolderKey());
        _model.setOutlineEntry(entry);
        _viewer.getControl().getDisplay().syncExec(new Runnable() {
            public void run() {
                _viewer.setInput((_runtimeFolder == null) ? null : _runtimeFolder.getDocuments());
                addApplicationActions();
                _site.getActionBars().updateActionBars();
            }
        });
    }

    protected void clearCacheMap() {
    }

    protected void addApplicationActions() {
    }

    protected void openRuntimeFolder(IFolderKey folderKey) {
        open(folderKey);
    }

    protected void openRuntimeFolder(IFolderKey folderKey, CSIOpenContext openContext) {
        open(folderKey);
    }

    private void open(IFolderKey folderKey) {
        try {
            _runtimeFolder = getRuntimeDelegate().openFolder(folderKey);
            getRuntimeDelegate().setFolderStyle(_runtimeFolder, _defaultFolderStyle);
            _model.getDataSourceCacheMap().put(folderKey, _runtimeFolder);
        } catch (ServiceException e) {
            _runtimeFolder = null;
            CSIViewErrorhandler.handleException(e);
        }
        updateFolderStyle();
    }

    protected void updateFolderStyle() {
    }

    protected void setSideShelfProperty() {
    }

    protected void handleFederationContribution() {
    }

    public void sourceChanged(PropertyChangeEvent event) {
        _model.getSources().add(event.getNewValue());
    }

    public IRuntimeFolder getRuntimeFolder() {
        return _runtimeFolder;
    }

    public IFolderKey getFolderKey() {
        return (_runtimeFolder == null) ? null : _runtimeFolder.getFolderKey();
    }

    public IRuntimeDelegate getRuntimeDelegate() {
        return DataService.getDefault();
    }

    public IDesignDelegate getDesignDelegate() {
        return DataService.getDefault();
    }

    public AsyncStructuredViewer getActiveViewer() {
        return _viewer;
    }

    public ICSICollectionModel getCSICollectionModel() {
        return _model;
    }

    public String getDBUrl() {
        return getURL();
    }

    protected String getAccessibleFolderName() {
        return (_runtimeFolder == null) ? null : ((Folder) _runtimeFolder).getName();
    }

    public boolean isFederated() {
        return _isFederated;
    }

    public void setIsSideShelf(boolean isSideShelf) {
        _isSideShelf = isSideShelf;
    }

    public boolean isPreviewCollapsed() {
        return _previewCollapsed;
    }

    public void setPreviewCollapsed(boolean previewCollapsed) {
        _previewCollapsed = previewCollapsed;
    }

    public void setPreviewCollapsedDefault(boolean previewCollapsedDefault) {
        _previewCollapsedDefault = previewCollapsedDefault;
    }

    public void setFocus() {
        _viewer.getControl().setFocus();
    }

    public void dispose() {
    }
}
