/*
 * Stand-in for the state that the host keeps for a view (org.eclipse.ui.IMemento).
 */
package org.eclipse.ui;

public interface IMemento {

    String getString(String key);
}
