/*
 * Stand-in for the client's data service: in memory, one document store per database URL without
 * its "?..." part. The host loads the stores; views reach them as runtime and design delegate.
 */
package com.ibm.csi;

import com.ibm.csi.keys.DocumentStoreKey;
import com.ibm.csi.keys.IDocumentStoreKey;
import com.ibm.csi.keys.IFolderKey;
import com.ibm.csi.runtime.types.IRuntimeDocumentStore;
import com.ibm.csi.runtime.types.IRuntimeFolder;
import com.ibm.csi.runtime.types.IRuntimeOutline;
import com.ibm.csi.types.Folder;
import com.ibm.csi.types.FolderStyle;
import com.ibm.csi.types.OutlineDesign;
import com.ibm.csi.types.ServiceException;
import com.ibm.rcp.csiviews.util.UtilHelper;

import java.util.HashMap;
import java.util.Map;

public class DataService implements IRuntimeDelegate, IDesignDelegate {

    private static final DataService DEFAULT = new DataService();

    private final Map<String, DocumentStore> _stores = new HashMap<String, DocumentStore>();

    public static DataService getDefault() {
        return DEFAULT;
    }

    /** Holds a new, empty store for the URL, in place of any earlier one. */
    public DocumentStore addStore(String url) {
        DocumentStore store = new DocumentStore(UtilHelper.getProtocolFrameset(url));
        _stores.put(store.getUrl(), store);
        return store;
    }

    public void removeStore(String url) {
        _stores.remove(UtilHelper.getProtocolFrameset(url));
    }

    /** The key of the URL's database, whether or not this service holds it. */
    public IDocumentStoreKey getStoreKey(String url) {
        return new DocumentStoreKey(UtilHelper.getProtocolFrameset(url));
    }

    public IRuntimeDocumentStore openDocumentStore(IDocumentStoreKey storeKey) throws ServiceException {
        String url = ((DocumentStoreKey) storeKey).getUrl();
        DocumentStore store = _stores.get(url);
        if (store == null) {
            throw new ServiceException("No database is open at " + url);
        }
        return store;
    }

    public IRuntimeOutline openOutline(IRuntimeDocumentStore store, String outlineName) {
        return ((DocumentStore) store).getOutline();
    }

    public OutlineDesign getOutlineDesign(IDocumentStoreKey storeKey, IRuntimeOutline outline) {
        return (OutlineDesign) outline;
    }

    public IRuntimeFolder openFolder(IFolderKey folderKey) throws ServiceException {
        for (DocumentStore store : _stores.values()) {
            Folder folder = store.getFolder(folderKey);
            if (folder != null) {
                return folder;
            }
        }
        throw new ServiceException("No folder " + folderKey.getUniqueId());
    }

    public void setFolderStyle(IRuntimeFolder folder, FolderStyle style) {
        ((Folder) folder).setStyle(style);
    }

    public void setFolderProperty(IRuntimeFolder folder, String name, String value) {
        ((Folder) folder).getProperties().put(name, value);
    }
}
