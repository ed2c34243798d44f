/*
 * Callbacks fired when the user taps one of the two top tabs.
 */
package com.tencent.tmgp.livepreparetoptabcomponent_interface;

/**
 * 说明：顶部tab选择回调
 */
public interface LivePrepareTabSelectListener {

    void onSelectScreenCapTab();

    void onSelectPhoneLiveTab();

}
