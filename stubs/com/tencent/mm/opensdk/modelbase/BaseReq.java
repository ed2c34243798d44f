package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for a request of the WeChat open SDK.
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
