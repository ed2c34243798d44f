/*
 * Shows a landscape switch button over the video when the stream is not taller than it is wide,
 * and turns the screen to landscape when the button is tapped. The button is placed only after
 * both room entry and the first frame have happened, in either order, which hasEnterRoom and
 * hasFirstFrame track. It is placed again on every VideoMetaChangeEvent. onInflateComponent must
 * run before any placement because resetSwitchButton uses screenSwitchComponent, and onEnterRoom
 * supplies avPlayerService. Showing the button, or returning to portrait, sends a view report; a
 * tap sends a click report.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.SwitchScreenEvent;
import com.tencent.ilive.audiencepages.room.events.VideoMetaChangeEvent;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.screenswitchcomponent_interface.ScreenSwitchComponent;
import com.tencent.ilive.screenswitchcomponent_interface.ScreenSwitchListener;
import com.tencent.ilive.screenswitchcomponent_interface.SwitchButtonStyle;
import com.tencent.ilivesdk.avplayerbuilderservice_interface.AVPlayerBuilderServiceInterface;

public class SwitchScreenModule extends RoomBizModule {
    /**
     * Log tag for the entry and first-frame messages.
     */
    private static String TAG = "SwitchScreenModule";

    private boolean hasEnterRoom = false;
    private boolean hasFirstFrame = false;

    public AVPlayerBuilderServiceInterface avPlayerService;
    public ScreenSwitchComponent screenSwitchComponent;

    public SwitchScreenModule() {
    }

    /**
     * Exposure report for the full-screen button. It shares its page and module fields with
     * reportPortraitClick and differs only in the act type "view".
     */
    private void reportView() {
        BizEngineMgr.getInstance().getLiveEngine()
                .getService(DataReportInterface.class)
                .newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("full_button")
                .setModuleDesc("横屏观看")
                .setActType("view")
                .setActTypeDesc("竖屏模式下全屏观看按钮曝光")
                .send();
    }

    // 横屏按钮
    private void resetSwitchButton() {
        // 视频高大于宽，说明是竖屏视频，不显示横屏切换按钮
        if (avPlayerService.getVideoHeight() > avPlayerService.getVideoWidth()) {
            // A stream 720 wide and 1280 high hides the button. A 1280 by 720 stream, or a square
            // one, goes on to placement.
            screenSwitchComponent.setSwitchButtonShow(false);
            return;
        }

        Rect dRect = avPlayerService.getDisplayViewRect();
        // With no display rect the method returns without changing visibility, so the button keeps
        // its previous state.
        if (dRect == null) {
            return;
        }
        SwitchButtonStyle style = getPortraitStyleStyle(dRect);
        screenSwitchComponent.showSwitchButton(style);
        screenSwitchComponent.setSwitchButtonShow(true);
        // A view report goes out on every placement, including each metadata change.
        reportView();
    }

    /**
     * Marks the room state as switching before asking the page to change orientation. It then
     * hides the soft keyboard from the focused view and posts SwitchScreenEvent. The cast requires
     * context to be an Activity.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void setLandscape(boolean isLandscape) {
        roomBizContext.getRoomState().isSwitchRoom = true;
        getAudienceRoomPager().getRoomPageAction().setRequestedOrientation(isLandscape);
        final Activity activity = (Activity) context;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        SwitchScreenEvent event = new SwitchScreenEvent();
        event.isLandscape = isLandscape;
        getEvent().post(event);
    }

    /**
     * Centres a 36dp-high button vertically on the display rect and insets its end edge 46dp from
     * the rect's right side. Example: with bottom 800, height 600 and dp2px giving 108 for 36dp,
     * top is 800 - 300 - 54 = 446. Integer division drops odd halves.
     */
    public SwitchButtonStyle getPortraitStyleStyle(Rect dRect) {
        SwitchButtonStyle style = new SwitchButtonStyle();
        style.layoutType = SwitchButtonStyle.LayoutType.END_TOP;
        style.show = true;
        style.top = dRect.bottom - dRect.height() / 2 - UIUtil.dp2px(context, 36) / 2;
        style.end = dRect.right - UIUtil.dp2px(context, 46);
        style.iconStyle = SwitchButtonStyle.IconStyle.ICON_OUT;
        return style;

    }

    /**
     * Clearing both flags means a later room entry and a later first frame must each happen again
     * before the button is placed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hasEnterRoom = false;
        hasFirstFrame = false;
    }

    /**
     * The player service is fetched first because the observer and the placement both use it. The
     * observer ignores the event's width and height and reads the size from the player again.
     */
    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        avPlayerService = getRoomEngine().getService(AVPlayerBuilderServiceInterface.class);
        getEvent().observe(VideoMetaChangeEvent.class, new Observer<VideoMetaChangeEvent>() {
            @Override
            public void onChanged(@Nullable VideoMetaChangeEvent videoMetaChangeEvent) {
                resetSwitchButton();
            }
        });
        getLog().i(TAG, "onEnterRoom--hasFirstFrame=" + hasFirstFrame);
        hasEnterRoom = true;
        // If the first frame came first, this call does the placement that onFirstFrame held back.
        if (hasFirstFrame) {
            resetSwitchButton();
        }
    }

    @Override
    public void onFirstFrame() {
        super.onFirstFrame();
        getLog().i(TAG, "onFirstFrame--hasEnterRoom=" + hasEnterRoom);
        hasFirstFrame = true;
        // When the frame arrives first, placement waits until onEnterRoom runs.
        if (hasEnterRoom) {
            resetSwitchButton();
        }
    }

    /**
     * Builds the switch component into the screen_swicth_button_slot view. A tap only ever asks
     * for landscape, and then sends the click report.
     */
    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        screenSwitchComponent = (ScreenSwitchComponent) getComponentFactory().getComponent(ScreenSwitchComponent.class)
                .setRootView(getRootView().findViewById(R.id.screen_swicth_button_slot))
                .build();
        screenSwitchComponent.setSwitchListener(new ScreenSwitchListener() {
            @Override
            public void onSwitchClick() {
                setLandscape(true);
                reportPortraitClick();
            }
        });
    }

    @Override
    public void onSwitchScreen(boolean isLandscape) {
        super.onSwitchScreen(isLandscape);
        // Coming back to portrait counts as a new exposure of the button, so a view report is
        // sent. Entering landscape sends none.
        if (!isLandscape) {
            reportView();
        }
    }

    /**
     * Click report for the same page and module as reportView, with act type "click".
     */
    public void reportPortraitClick() {
        BizEngineMgr.getInstance().getLiveEngine()
                .getService(DataReportInterface.class)
                .newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("full_button")
                .setModuleDesc("横屏观看")
                .setActType("click")
                .setActTypeDesc("竖屏模式下全屏观看按钮点击")
                .send();
    }
}
