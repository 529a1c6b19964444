/*
 * Stand-in for the client's label provider of view rows: a document summary shows its first column.
 */
package com.ibm.rcp.csiviews.providers;

import com.ibm.csi.types.DocumentSummary;
import com.ibm.csi.types.DocumentSummaryColumn;

import org.eclipse.jface.viewers.LabelProvider;

public class CSILabelProvider extends LabelProvider {

    private final int _decorationDeterminantColumn;

    /** @param decorationDeterminantColumn the column that tells a row to be bold, or -1 for none */
    public CSILabelProvider(int decorationDeterminantColumn) {
        _decorationDeterminantColumn = decorationDeterminantColumn;
    }

    public int getDecorationDeterminantColumn() {
        return _decorationDeterminantColumn;
    }

    public String getText(Object element) {
        return ((DocumentSummaryColumn) ((DocumentSummary) element).getColumns().get(0)).getColumnValue();
    }
}
