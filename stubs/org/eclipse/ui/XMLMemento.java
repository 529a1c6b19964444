/*
 * Stand-in for the host's memento (org.eclipse.ui.XMLMemento): string values by key, which the
 * host fills before it hands the memento to a view.
 */
package org.eclipse.ui;

import java.util.HashMap;
import java.util.Map;

public final class XMLMemento implements IMemento {

    private final String _type;
    private final Map<String, String> _values = new HashMap<String, String>();

    private XMLMemento(String type) {
        _type = type;
    }

    public static XMLMemento createWriteRoot(String type) {
        return new XMLMemento(type);
    }

    public void putString(String key, String value) {
        _values.put(key, value);
    }

    public String getString(String key) {
        return _values.get(key);
    }
}
