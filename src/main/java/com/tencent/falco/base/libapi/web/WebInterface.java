package com.tencent.falco.base.libapi.web;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface WebInterface extends ServiceBaseInterface {
    void rePlantCookie();  // PendantCreateBuilder.java:98
}
