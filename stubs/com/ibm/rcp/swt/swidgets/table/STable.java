/*
 * Stand-in for the client's themed table (com.ibm.rcp.swt.swidgets.table.STable): an SWT table that
 * is its own body, with a native flag and an accessible name.
 */
package com.ibm.rcp.swt.swidgets.table;

import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;

public class STable extends Table {

    private boolean _native;
    private String _accessibleName;

    public STable(Composite parent, int style) {
        super(parent, style);
        getAccessible().addAccessibleListener(new AccessibleAdapter() {
            public void getName(AccessibleEvent e) {
                e.result = _accessibleName;
            }
        });
    }

    protected void checkSubclass() {
    }

    public Control getBody() {
        return this;
    }

    public boolean isNative() {
        return _native;
    }

    public void setNative(boolean isNative) {
        _native = isNative;
    }

    public String getAccessibleName() {
        return _accessibleName;
    }

    public void setAccessibleName(String accessibleName) {
        _accessibleName = accessibleName;
    }
}
