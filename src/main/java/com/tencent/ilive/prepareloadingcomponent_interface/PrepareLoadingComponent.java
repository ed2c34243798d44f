/*
 * Drives the prepare-loading view: an adapter, one callback for its events, and calls that show
 * success, an error message or login busy, or show and hide loading.
 */
package com.tencent.ilive.prepareloadingcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (PrepareLoadingComponentImpl). */
public interface PrepareLoadingComponent extends UIOuter {
    void setAdapter(PrepareLoadingAdapter adapter);
    void showPrepareSuccess();
    void showPrepareErr(String errMsg);
    void showLoading();
    void hideLoading();
    void setLoadingCallback(PrepareLoadingCallback callback);
    void showLoginBusy();
}
