/*
 * Stand-in for the client's structured viewer base (com.ibm.rcp.jface.viewers): JFace's table viewer.
 */
package com.ibm.rcp.jface.viewers;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Table;

public class AsyncStructuredViewer extends TableViewer {

    public AsyncStructuredViewer(Table table) {
        super(table);
    }
}
