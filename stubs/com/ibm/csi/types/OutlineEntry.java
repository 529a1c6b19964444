/*
 * Stand-in for an entry of the client's outlines (com.ibm.csi.types.OutlineEntry): a named entry
 * with its source (a folder, say), its children, and how a calendar source shows it.
 */
package com.ibm.csi.types;

import java.util.ArrayList;
import java.util.List;

public class OutlineEntry {

    private final List<OutlineEntry> _children = new ArrayList<OutlineEntry>();
    private String _name;
    private Object _source;
    private String _accountName;
    private boolean _checked;
    private Color _fgColor;
    private Color _bgColor;

    public List<OutlineEntry> getChildren() {
        return _children;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public Object getSource() {
        return _source;
    }

    public void setSource(Object source) {
        _source = source;
    }

    public String getAccountName() {
        return _accountName;
    }

    public void setAccountName(String accountName) {
        _accountName = accountName;
    }

    public boolean isChecked() {
        return _checked;
    }

    public void setChecked(boolean checked) {
        _checked = checked;
    }

    public void setFgColor(Color fgColor) {
        _fgColor = fgColor;
    }

    public void setBgColor(Color bgColor) {
        _bgColor = bgColor;
    }
}
