package com.tencent.okweb.framework.calljs;

import java.util.HashMap;

public class JsCallBean {
    public String mCallback;  // WebJsSender.java:22
    public int mErrorCode;  // WebJsSender.java:27
    public long mRemoteCallTimestamp;  // WebJsSender.java:28
    public HashMap<String, Object> mResultMap;  // WebJsSender.java:29
    public boolean isUseOldFunc;  // WebJsSender.java:39
}
