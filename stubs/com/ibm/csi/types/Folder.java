/*
 * Stand-in for a folder of the client's data service (com.ibm.csi.types.Folder). Opened, it is its
 * own runtime folder: it keeps its documents, its style and its properties. A folder without a name
 * is a separator in the outline.
 */
package com.ibm.csi.types;

import com.ibm.csi.keys.IFolderKey;
import com.ibm.csi.runtime.types.IRuntimeFolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Folder implements IRuntimeFolder {

    private final String _name;
    private final IFolderKey _folderKey;
    private final List<DocumentSummary> _documents = new ArrayList<DocumentSummary>();
    private final Map<String, String> _properties = new HashMap<String, String>();
    private FolderStyle _style;

    public Folder(String name, IFolderKey folderKey) {
        _name = name;
        _folderKey = folderKey;
    }

    public String getName() {
        return _name;
    }

    public IFolderKey getFolderKey() {
        return _folderKey;
    }

    public List<DocumentSummary> getDocuments() {
        return _documents;
    }

    public FolderStyle getStyle() {
        return _style;
    }

    public void setStyle(FolderStyle style) {
        _style = style;
    }

    public Map<String, String> getProperties() {
        return _properties;
    }
}
