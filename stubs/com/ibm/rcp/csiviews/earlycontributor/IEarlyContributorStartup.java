/*
 * Stand-in for the client's early startup hook (com.ibm.rcp.csiviews.earlycontributor).
 */
package com.ibm.rcp.csiviews.earlycontributor;

public interface IEarlyContributorStartup {

    void startup();
}
