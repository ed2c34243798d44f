/*
 * Declares what a popup component offers its host: setup with an adapter, showing and dismissing
 * the popup, adding or removing particular menu items, tracking the video level and scale, and
 * registering item click listeners.
 */
package com.tencent.ilive.popupcomponent_interface;

import android.view.View;

import com.tencent.ilive.uicomponent.UIOuter;

import java.util.List;

public interface PopupComponent extends UIOuter {

    /**
     * Integer identifiers for the kinds of popup item data, numbered 1 to 5.
     */
    int SHARE_DATA_ID = 1;
    int SUPERVISE_DATA_ID = 2;
    int VIDEO_RATE_DATA_ID = 3;
    int SWIPE_SCREEN_DATA_ID = 4;
    int VIDEO_SCALE_DATE_ID = 5;


    void init(PopupComponentAdapter adapter);

    void showPopup(PopupStyle popupStyle);

    void dismissPopup();

    void addDefaultItemData(List<ItemData> dataList);

    void addSuperviseItem();

    void removeSuperviseItem();

    void addVideoScaleItem();

    void removeVideoScaleItem();

    void removeLevelSwitchItem();

    void setCurVideoLevel(String level);

    void addOnItemClickListener(OnClickItemListener listener);

    void showMoreOperateView(View rootView);

    void updateVideoCallbackScale(int currentPos);


}
