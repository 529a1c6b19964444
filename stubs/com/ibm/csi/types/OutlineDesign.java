/*
 * Stand-in for the client's outline design: an opened outline and its root entry.
 */
package com.ibm.csi.types;

import com.ibm.csi.runtime.types.IRuntimeOutline;

public class OutlineDesign implements IRuntimeOutline {

    private final OutlineEntry _rootOutlineEntry;

    public OutlineDesign(OutlineEntry rootOutlineEntry) {
        _rootOutlineEntry = rootOutlineEntry;
    }

    public OutlineEntry getRootOutlineEntry() {
        return _rootOutlineEntry;
    }
}
