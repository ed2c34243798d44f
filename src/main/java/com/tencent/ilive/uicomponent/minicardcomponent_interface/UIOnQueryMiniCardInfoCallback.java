/*
 * Result of a mini card query: an error message, or the model the card shows.
 */
package com.tencent.ilive.uicomponent.minicardcomponent_interface;

/** Written from its implementations (MiniCardComponentImpl). */
public interface UIOnQueryMiniCardInfoCallback {
    void onFetchMiniCardFail(String errMsg);
    void onFetchMiniCardSuccess(MiniCardUIModel respModel);
}
