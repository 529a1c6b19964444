/*
 * Stand-in for the host's UI plug-in base class (org.eclipse.ui.plugin.AbstractUIPlugin): the real
 * org.eclipse.core.runtime.Plugin, nothing more.
 */
package org.eclipse.ui.plugin;

import org.eclipse.core.runtime.Plugin;

public abstract class AbstractUIPlugin extends Plugin {
}
