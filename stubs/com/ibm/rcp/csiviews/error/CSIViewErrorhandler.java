/*
 * Stand-in for the client's view error handler (com.ibm.rcp.csiviews.error): logs the error.
 */
package com.ibm.rcp.csiviews.error;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CSIViewErrorhandler {

    private static final Logger LOGGER = Logger.getLogger(CSIViewErrorhandler.class.getName());

    public static void handleException(Exception e) {
        LOGGER.log(Level.WARNING, e.getMessage(), e);
    }
}
