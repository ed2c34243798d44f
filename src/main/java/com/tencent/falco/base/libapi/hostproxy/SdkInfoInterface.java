/*
 * Host-set switches the SDK reads: AEKit async resource loading, mini card, finish-page and
 * data-area display, background play, floating-window behaviour, stopping on activity stop,
 * accompany watch, live predict and the gift sort method. floatWindowPermissionRequestResult
 * instead passes a permission outcome to the host.
 */
package com.tencent.falco.base.libapi.hostproxy;

public interface SdkInfoInterface {
    boolean aekitResAsyncLoad();
    boolean disableExternalMiniCard();
    void floatWindowPermissionRequestResult(boolean isSuccess);
    int giftSortingMethod();
    boolean hideAllDataInFinishPage();
    boolean isBackgroundPlay();
    boolean isFloatWindowEnabled();
    boolean isFloatWindowShowWhenAppInBackground();
    boolean isFloatWindowShowWhenRoomFinish();
    boolean isWebActivityShowFloatWindow();
    boolean showDataArea();
    boolean stopPlayingWhenRoomActivityStop();
    boolean supportAccompanyWatch();
    boolean useLivePredict();
}
