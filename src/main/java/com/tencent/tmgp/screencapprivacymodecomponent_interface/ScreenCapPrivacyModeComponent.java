/*
 * Privacy-mode component contract: init supplies the adapter, and onChangePrivateMode applies a
 * privacy mode changed outside the button.
 */
package com.tencent.tmgp.screencapprivacymodecomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface ScreenCapPrivacyModeComponent extends UIOuter {
    void init(ScreenCapPrivacyModeComponentAdapter adapter);
    void onChangePrivateMode(boolean isPrivacyModeEnable);
}
