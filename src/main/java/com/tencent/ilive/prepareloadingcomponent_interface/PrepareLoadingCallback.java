/*
 * Events of the prepare-loading view: success, error and login-busy states shown, plus retry and
 * close taps.
 */
package com.tencent.ilive.prepareloadingcomponent_interface;

/** Written from its implementations (LoadingModule). */
public interface PrepareLoadingCallback {
    void onShowPrepareSuccess();
    void onShowPrepareErr();
    void onShowLoginBusy();
    void onRetryClick();
    void onCloseClick();
}
