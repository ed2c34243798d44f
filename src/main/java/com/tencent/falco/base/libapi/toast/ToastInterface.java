package com.tencent.falco.base.libapi.toast;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface ToastInterface extends ServiceBaseInterface {
    void showToast(String arg0);  // MusicManager.java:224
}
