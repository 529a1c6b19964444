/*
 * Stand-in for an opened document store of the client's data service: it holds one outline whose
 * entries are the store's folders, in the order they were added.
 */
package com.ibm.csi;

import com.ibm.csi.keys.FolderKey;
import com.ibm.csi.keys.IFolderKey;
import com.ibm.csi.runtime.types.IRuntimeDocumentStore;
import com.ibm.csi.types.Folder;
import com.ibm.csi.types.OutlineDesign;
import com.ibm.csi.types.OutlineEntry;

import java.util.HashMap;
import java.util.Map;

public class DocumentStore implements IRuntimeDocumentStore {

    private final String _url;
    private final OutlineDesign _outline = new OutlineDesign(new OutlineEntry());
    private final Map<IFolderKey, Folder> _folders = new HashMap<IFolderKey, Folder>();

    public DocumentStore(String url) {
        _url = url;
    }

    public String getUrl() {
        return _url;
    }

    public OutlineDesign getOutline() {
        return _outline;
    }

    /** Adds a folder and its outline entry; a null name makes a separator. */
    public Folder addFolder(String name, String uniqueId) {
        Folder folder = new Folder(name, new FolderKey(uniqueId));
        _folders.put(folder.getFolderKey(), folder);
        OutlineEntry entry = new OutlineEntry();
        entry.setName(name);
        entry.setSource(folder);
        _outline.getRootOutlineEntry().getChildren().add(entry);
        return folder;
    }

    public Folder getFolder(IFolderKey folderKey) {
        return _folders.get(folderKey);
    }
}
