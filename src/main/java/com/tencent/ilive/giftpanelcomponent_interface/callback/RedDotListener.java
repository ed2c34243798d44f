/*
 * Single-method listener used to hide a red dot when its tab is clicked.
 */
package com.tencent.ilive.giftpanelcomponent_interface.callback;

/**
 * 点击tab后隐藏红点
 */
public interface RedDotListener {
    void dismissRedDotByClickTab();
}
