/*
 * Stand-in for the client's folder key: equal by unique id.
 */
package com.ibm.csi.keys;

public class FolderKey implements IFolderKey {

    private final String _uniqueId;

    public FolderKey(String uniqueId) {
        _uniqueId = uniqueId;
    }

    public String getUniqueId() {
        return _uniqueId;
    }

    public boolean equals(Object other) {
        return (other instanceof IFolderKey) && _uniqueId.equals(((IFolderKey) other).getUniqueId());
    }

    public int hashCode() {
        return _uniqueId.hashCode();
    }
}
