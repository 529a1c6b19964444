/*
 * Stand-in for the client's data service error (com.ibm.csi.types.ServiceException).
 */
package com.ibm.csi.types;

public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
