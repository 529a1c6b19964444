/*
 * Stand-in for the host's error when a part cannot be initialised (org.eclipse.ui.PartInitException).
 */
package org.eclipse.ui;

public class PartInitException extends Exception {
}
