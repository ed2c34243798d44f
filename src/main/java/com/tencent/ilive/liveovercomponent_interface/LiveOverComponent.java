/*
 * Declares the live-over screen contract: an adapter hook, callbacks for the close icon and the
 * bottom back button, a choice of where the close control sits, and two data holders that the
 * caller fills and passes to the show methods.
 */
package com.tencent.ilive.liveovercomponent_interface;

import android.view.MotionEvent;

import com.tencent.ilive.uicomponent.UIOuter;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;

public interface LiveOverComponent extends UIOuter {

    void init(LiveOverComponentAdapter adapter);

    void setOnCloseBtnClickListener(CloseLiveOverListener listener);

    void setOnClickBottomBtnListener(OnClickBottomBtnListener listener);

    void setCloseBtnLocation(CloseLocation location);

    void setInterruptTouchListener(OnInterruptTouchListener listener);

    void showLiveOverBaseInfo(LiveOverBaseInfo info);

    void showLiveOverInfo(LiveOverInfo info);


    interface CloseLiveOverListener {
        void onClose();
    }

    interface OnClickBottomBtnListener {
        void onClickBottomBtn();
    }

    interface OnInterruptTouchListener {
        void onInterruptTouch(MotionEvent event);
    }

    /**
     * Chosen through setCloseBtnLocation; LiveOverComponentImpl shows exactly one of the two
     * controls and starts with LEFT_TOP.
     */
    enum CloseLocation {
        /**
         * 左侧x图标
         */
        LEFT_TOP,
        /**
         * 底部返回按钮
         */
        BOTTOM,
    }

    class LiveOverBaseInfo {
        public LiveInfo liveInfo;
        public String avatarUrl;
        public String nickName;
        public String coverUrl;
        public String appid;
    }

    class LiveOverInfo {
        public String liveTime;
        public String totalWatchCount;
    }


}
