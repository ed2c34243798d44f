package com.tencent.ilivesdk.webcomponent;

public class WebComponentManager {
    public static void getInstance() {}  // BaseWebDialogFragment.java:298
}
