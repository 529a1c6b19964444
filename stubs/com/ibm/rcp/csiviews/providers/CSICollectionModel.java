/*
 * Stand-in for the client's model behind a view: the open outline entry, the data sources opened
 * for it, and the sources added to the view.
 */
package com.ibm.rcp.csiviews.providers;

import com.ibm.csi.types.OutlineEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CSICollectionModel implements ICSICollectionModel {

    private final Map<Object, Object> _dataSourceCacheMap = new HashMap<Object, Object>();
    private final List<Object> _sources = new ArrayList<Object>();
    private OutlineEntry _outlineEntry;

    public Map<Object, Object> getDataSourceCacheMap() {
        return _dataSourceCacheMap;
    }

    public OutlineEntry getOutlineEntry() {
        return _outlineEntry;
    }

    public void setOutlineEntry(OutlineEntry outlineEntry) {
        _outlineEntry = outlineEntry;
    }

    public List<Object> getSources() {
        return _sources;
    }
}
