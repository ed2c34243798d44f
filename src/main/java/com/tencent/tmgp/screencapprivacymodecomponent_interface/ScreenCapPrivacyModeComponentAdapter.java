/*
 * Callbacks the privacy button fires when a click turns privacy mode on or off.
 */
package com.tencent.tmgp.screencapprivacymodecomponent_interface;

public interface ScreenCapPrivacyModeComponentAdapter {
    void enablePrivacyMode();
    void disablePrivacyMode();
}
