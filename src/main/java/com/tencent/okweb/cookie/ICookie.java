package com.tencent.okweb.cookie;

/**
 * The host's cookie plug-in (OkWebConfiguration.setCookie): sets the login cookies for a URL before it loads.
 */
public interface ICookie {
    void plant(String url);
}
