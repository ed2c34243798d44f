package com.tencent.falco.base.wxsdk;

import android.content.Context;

import com.tencent.falco.base.libapi.wxsdk.WxSdkInterface;

/**
 * The SDK's WeChat service: holds the host's adapter (WeChat app key, channel). Nothing in the SDK calls WeChat
 * through it yet; share goes through the host.
 */
public class WxSdkImpl implements WxSdkInterface {
    private final WxSdkAdapter adapter;

    public WxSdkImpl(WxSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }
}
