package com.tencent.okweb.framework.calljs;

import java.util.HashMap;

/**
 * Builds one answer to the page (callback name, error code, result values) and sends it through the
 * page's JS sender: JSCallDispatcher.with(sender).callback(cb).addResultKV(k, v).errCode(0).dispatcher().
 */
public class JSCallDispatcher {
    private final IJsSender mJsSender;
    private final JsCallBean mJsCallBean = new JsCallBean();

    private JSCallDispatcher(IJsSender jsSender) {
        mJsSender = jsSender;
        mJsCallBean.mResultMap = new HashMap<>();
    }

    public static OldWithCallack with(IJsSender jsSender) {
        return new OldWithCallack(jsSender);
    }

    public OldWithCallack callback(String callback) {
        mJsCallBean.mCallback = callback;
        return (OldWithCallack) this;
    }

    public OldWithCallack errCode(int errCode) {
        mJsCallBean.mErrorCode = errCode;
        return (OldWithCallack) this;
    }

    public OldWithCallack useOldFunc(boolean useOldFunc) {
        mJsCallBean.isUseOldFunc = useOldFunc;
        return (OldWithCallack) this;
    }

    public OldWithCallack addResultKV(String key, Object value) {
        mJsCallBean.mResultMap.put(key, value);
        return (OldWithCallack) this;
    }

    /**
     * Sends the answer; without a sender (the page is gone) nothing is sent.
     */
    public void dispatcher() {
        if (mJsSender != null) {
            mJsSender.notifyJs(mJsCallBean);
        }
    }

    /**
     * The form every dispatcher has while its answer is built (with(...) makes one).
     */
    public static class OldWithCallack extends JSCallDispatcher {
        private OldWithCallack(IJsSender jsSender) {
            super(jsSender);
        }
    }
}
