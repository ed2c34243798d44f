package com.tencent.ilivesdk.supervisionservice_interface;

public class CallbackBase {
    public void onFail(boolean arg0, int arg1, String arg2) {}  // SupervisionBase.java:157
}
