/*
 * Callback the dialog fires after the user taps confirm.
 */
package com.tencent.tavcam.ui.camera.illustrate;

public interface MagicIllustrateCallback {
    void onClickSure();
}
