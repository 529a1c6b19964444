/*
 * Stand-in for a column of the client's document summary (com.ibm.csi.types.DocumentSummaryColumn).
 */
package com.ibm.csi.types;

public class DocumentSummaryColumn {

    private final String _columnValue;

    public DocumentSummaryColumn(String columnValue) {
        _columnValue = columnValue;
    }

    public String getColumnValue() {
        return _columnValue;
    }
}
