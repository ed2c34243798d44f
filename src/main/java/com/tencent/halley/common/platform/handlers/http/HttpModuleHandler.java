/*
 * Gives module handlers a base in which every IModuleCall and connection-callback method does
 * nothing, so a subclass overrides only the calls it cares about and need only supply serviceid.
 */
package com.tencent.halley.common.platform.handlers.http;

import com.tencent.halley.common.platform.IModuleCall;
import com.tencent.halley.common.platform.handlers.http.HttpPlatformConnection.IHttpPlatformConnectionCallback;

import org.json.JSONObject;

public abstract class HttpModuleHandler implements IModuleCall, IHttpPlatformConnectionCallback {
    @Override
    public void addTag(String tag) {
    }

    public abstract String serviceid();

    /**
     * By default the request is left untouched, so a handler that does not override this adds no
     * fields to the HttpCommonReq.
     */
    @Override
    public void buildHttpReq(HttpCommonReq req) {
    }

    @Override
    public void keepPlatformAlive() {
    }

    @Override
    public void onHttpRsp(JSONObject rsp) {
    }

    @Override
    public void onHttpUsed(int used) {
    }

    @Override
    public void onRspDataError() {
    }

    @Override
    public void registUser(String user) {
    }

    @Override
    public void removeTag(String tag) {
    }

    @Override
    public void setAppBackground(boolean background) {
    }

    @Override
    public void setPushOn(boolean on) {
    }

    @Override
    public void syncScheduleRsp() {
    }

    @Override
    public void syncSettings() {
    }
}
