/*
 * Stand-in for the client's account manager: accounts in memory, one per name.
 */
package com.ibm.rcp.csiviews.util;

import com.ibm.rcp.accounts.AccountsException;

import java.util.HashMap;
import java.util.Map;

public class NavigatorAccountManager {

    private static final NavigatorAccountManager INSTANCE = new NavigatorAccountManager();

    private final Map<String, String> _accountUrls = new HashMap<String, String>();

    public static NavigatorAccountManager getInstance() {
        return INSTANCE;
    }

    /** Creates the account; AccountsException when one of that name exists. */
    public void createAccount(String url, boolean shared, String description, String name, char[] password)
            throws AccountsException {
        if (_accountUrls.containsKey(name)) {
            throw new AccountsException("Account exists: " + name);
        }
        _accountUrls.put(name, url);
    }
}
