/*
 * Stand-in for the client's account error (com.ibm.rcp.accounts.AccountsException).
 */
package com.ibm.rcp.accounts;

public class AccountsException extends Exception {

    public AccountsException(String message) {
        super(message);
    }
}
