/*
 * Stand-in for the client's table viewer of a view, on an STable.
 */
package com.ibm.rcp.csiviews.viewers;

import com.ibm.rcp.jface.viewers.AsyncStructuredViewer;
import com.ibm.rcp.swt.swidgets.table.STable;

public class CSITableViewer extends AsyncStructuredViewer {

    private boolean _useCustomTwisties = true;
    private int _limitNumLinesPerRow;

    public CSITableViewer(STable table) {
        super(table);
    }

    public STable getTable() {
        return (STable) super.getTable();
    }

    public void setShowHeader(Boolean showHeader) {
        getTable().setHeaderVisible(showHeader.booleanValue());
    }

    public boolean isUseCustomTwisties() {
        return _useCustomTwisties;
    }

    public void setUseCustomTwisties(boolean useCustomTwisties) {
        _useCustomTwisties = useCustomTwisties;
    }

    public int getLimitNumLinesPerRow() {
        return _limitNumLinesPerRow;
    }

    public void setLimitNumLinesPerRow(int limitNumLinesPerRow) {
        _limitNumLinesPerRow = limitNumLinesPerRow;
    }
}
