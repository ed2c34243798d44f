/*
 * Public contract of the link-mic UI component. The host supplies an adapter and the layout that
 * holds video containers, toggles notices and the opposite side's mute icon, and gets mute clicks
 * and frequent-click reports through the two nested listeners.
 */
package com.tencent.ilive.linkmiccomponent_interface;

import android.view.ViewGroup;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * 连麦UI组件对外接口
 */
public interface LinkMicComponent extends UIOuter {

    void init(LinkMicComponentAdapter adapter);

    void setLinkMicLayout(ViewGroup view);

    void showAnchorNoticeText(boolean show, String notice);

    void showOppositeNoticeText(boolean show, String notice);

    /**
     * In the implementation, true shows the muted icon and false the unmuted one.
     */
    void showOppsiteMuteView(boolean show);

    /**
     * linkMicType为0时是半屏连麦，为1时是小视频连麦；mediaInfo为null时返回null
     * @param show
     * @param mediaInfo
     */
    ViewGroup showLinkMicView(boolean show, LinkMicMediaInfo mediaInfo);

    void setLinkMicListener(OnLinkMicListener listener);

    void setReportListener(ReportListener reportListener);

    interface OnLinkMicListener {

        /**
         * The implementation passes the uid of the media info most recently given to
         * showLinkMicView.
         */
        void onLinkMicMute(long hostId);

    }

    interface ReportListener {
        /**
         * Called when a mute-button click is throttled and the warning toast is shown.
         */
        void reportMuteBtnClickFrequently();
    }
}
