/*
 * Manages the landscape button that switches the room back to portrait. The component is built in
 * onInflateComponent, and its style is applied in onCreate and again on every screen switch.
 * onInitComponentEvent ties it to LandScapeEvent for visibility and LockScreenEvent for
 * enablement. A click, or video metadata showing a frame taller than it is wide, posts
 * TurnToPortraitEvent for other modules to act on; clicks are also reported.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.LandScapeEvent;
import com.tencent.ilive.audiencepages.room.events.VideoMetaChangeEvent;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.LockScreenEvent;
import com.tencent.ilive.pages.room.events.TurnToPortraitEvent;
import com.tencent.ilive.screenswitchcomponent_interface.ScreenSwitchComponent;
import com.tencent.ilive.screenswitchcomponent_interface.ScreenSwitchListener;
import com.tencent.ilive.screenswitchcomponent_interface.SwitchButtonStyle;
import com.tencent.ilivesdk.avplayerbuilderservice_interface.AVPlayerBuilderServiceInterface;

public class LandSwitchScreenModule extends RoomBizModule {

    private static String TAG = "LandSwitchScreenModule";
    //切换按钮管理类
    public ScreenSwitchComponent screenSwitchComponent;
    //播放器service
    public AVPlayerBuilderServiceInterface avPlayerService;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        //展示切换竖屏观看按钮
        avPlayerService = getRoomEngine().getService(AVPlayerBuilderServiceInterface.class);
        Rect videoRect = avPlayerService.getDisplayViewRect();

        SwitchButtonStyle switchButtonStyle = getLandStyle(videoRect);

        // screenSwitchComponent must already have been assigned by onInflateComponent; if onCreate
        // ran first, this call would dereference a null field.
        screenSwitchComponent.showSwitchButton(switchButtonStyle);
    }

    /**
     * Used when the stream's frame turns portrait-shaped: a toast explains the change, then the
     * same TurnToPortraitEvent that a button click sends is posted.
     */
    public void forceToPortrait() {
        //直播流发生变化
        getRoomEngine().getService(ToastInterface.class).showToast("直播流发生变化，切换到竖屏观看");
        getEvent().post(new TurnToPortraitEvent());
    }

    /**
     * Builds a fixed style: the button is shown and anchored at the left-bottom with its icon
     * inside, 43 dp from the bottom and 54 dp from the left, converted to pixels for the device.
     */
    public SwitchButtonStyle getLandStyle(Rect videoRect) {
        SwitchButtonStyle switchButtonStyle = new SwitchButtonStyle();
        switchButtonStyle.show = true;
        switchButtonStyle.layoutType = SwitchButtonStyle.LayoutType.LEFT_BOTTOM;
        // For example, at a screen density of 3, 43 dp is about 129 px and 54 dp about 162 px.
        switchButtonStyle.boom = UIUtil.dp2px(context, 43);
        switchButtonStyle.left = UIUtil.dp2px(context, 54);
        switchButtonStyle.iconStyle = SwitchButtonStyle.IconStyle.ICON_IN;
        return switchButtonStyle;
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        screenSwitchComponent = getComponentFactory().getComponent(ScreenSwitchComponent.class)
                .setRootView(getRootView().findViewById(R.id.land_portait_switch_slot))
                .build();
        // A click asks for portrait through the event bus instead of rotating here;
        // LandscapeModule performs the rotation.
        screenSwitchComponent.setSwitchListener(new ScreenSwitchListener() {
            @Override
            public void onSwitchClick() {
                //通知全屏模式关闭
                getEvent().post(new TurnToPortraitEvent());
                reportLandClick();
            }
        });
    }

    /**
     * Click report for the shrink button; its module value "return" pairs with the exposure report
     * sent by LandBackModule.reportView.
     */
    public void reportLandClick() {
        //上报
        DataReportInterface service = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
        service.newTask()
                .setPage("full_screen")
                .setPageDesc("全屏模式直播间")
                .setModule("return")
                .setModuleDesc("横屏观看")
                .setActType("click")
                .setActTypeDesc("横屏全屏模式下缩小按钮点击")
                .send();
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        // Each handler below reads its event without a null check, so it expects non-null events
        // and an already built screenSwitchComponent.
        getEvent().observe(LandScapeEvent.class, new Observer <LandScapeEvent>() {
            @Override
            public void onChanged(@Nullable LandScapeEvent event) {
                screenSwitchComponent.setSwitchButtonShow(event.show);
            }
        });
        getEvent().observe(LockScreenEvent.class, new Observer <LockScreenEvent>() {
            @Override
            public void onChanged(@Nullable LockScreenEvent lockScreenEvent) {
                // Locking (isLock true) disables the switch button, and unlocking enables it
                // again.
                boolean enable = !lockScreenEvent.isLock;
                screenSwitchComponent.setSwitchButtonEnable(enable);
            }
        });
        getEvent().observe(VideoMetaChangeEvent.class, new Observer<VideoMetaChangeEvent>() {

            @Override
            public void onChanged(@Nullable VideoMetaChangeEvent videoMetaChangeEvent) {
                // Example: width 720 and height 1280 call forceToPortrait. A square or wider
                // frame, such as 1920 by 1080, leaves landscape alone.
                long width = videoMetaChangeEvent.width;
                long height = videoMetaChangeEvent.height;
                if (height > width) {
                    forceToPortrait();
                }
            }
        });
    }

    @Override
    public void onSwitchScreen(boolean isLandscape) {
        super.onSwitchScreen(isLandscape);
        // 展示图标
        Rect videoRect = avPlayerService.getDisplayViewRect();
        SwitchButtonStyle switchButtonStyle = getLandStyle(videoRect);
        screenSwitchComponent.showSwitchButton(switchButtonStyle);
    }
}
