/*
 * Holds the answer JSCallDispatcher fills: callback, error code, result values and old-function
 * flag.
 */
package com.tencent.okweb.framework.calljs;

import java.util.HashMap;

public class JsCallBean {
    public String mCallback;
    public int mErrorCode;
    public long mRemoteCallTimestamp;
    public HashMap<String, Object> mResultMap;
    public boolean isUseOldFunc;
}
