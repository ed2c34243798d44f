// Stand-in for the WNS SDK's start parameters (com.tencent.wnsnetsdk.base.GlobalInitParam): the host
// of the app's WNS access server. The system property kandian.wns.server (e.g.
// http://127.0.0.1:8080) overrides it, so runs and tests reach a server on this machine.
package com.tencent.wnsnetsdk.base;

public class GlobalInitParam {
    private final String host;

    public GlobalInitParam(String host) {
        this.host = host;
    }

    /** Base URL the requests go to: the setting, else http://host. */
    public String getServerUrl() {
        String setting = System.getProperty("kandian.wns.server");
        return setting != null && !setting.isEmpty() ? setting : "http://" + host;
    }
}
