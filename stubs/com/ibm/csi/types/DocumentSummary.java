/*
 * Stand-in for the client's document summary (com.ibm.csi.types.DocumentSummary): a row of column
 * values.
 */
package com.ibm.csi.types;

import java.util.ArrayList;
import java.util.List;

public class DocumentSummary {

    private final List<DocumentSummaryColumn> _columns = new ArrayList<DocumentSummaryColumn>();

    public DocumentSummary(String... values) {
        for (String value : values) {
            _columns.add(new DocumentSummaryColumn(value));
        }
    }

    public List<DocumentSummaryColumn> getColumns() {
        return _columns;
    }
}
