package com.tencent.falco.base.libapi.web;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * The SDK's web pages: their login cookies.
 */
public interface WebInterface extends ServiceBaseInterface {
    /**
     * Writes the login cookies of the live domains again (after a login changed).
     */
    void rePlantCookie();
}
