package com.tencent.viola.adapter;

/** Stand-in for the Viola page engine's component adapter: the answer of a component method to the page. */
public class VComponentAdapter {
    public interface OnVideoViewMethodListener {
        void OnMethodSuccess(String callbackId, Object data);

        void OnMethodError(String code, Object data);
    }
}
