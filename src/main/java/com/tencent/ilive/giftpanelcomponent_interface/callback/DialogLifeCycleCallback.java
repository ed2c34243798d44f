/*
 * Callback pair that is told when the panel dialog is created and when its main dialog is
 * dismissed.
 */
package com.tencent.ilive.giftpanelcomponent_interface.callback;

public interface DialogLifeCycleCallback {
    // 加载完成回调
    void onCreatedDialog();

    // 主弹窗消失回调
    void onDismiss();
}
