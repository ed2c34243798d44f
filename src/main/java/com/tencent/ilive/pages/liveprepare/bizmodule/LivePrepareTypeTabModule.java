/*
 * Switches the live-prepare page between phone-camera and screen-capture modes as the bottom tab
 * changes, and stores the choice in the shared LivePrepareBizContext.liveType that other code
 * reads. onInflateComponent builds the tab component and wires each tab to a view toggle. It then
 * ends by forcing the mode to LIVE_CAMERA with a transparent root background. In screen-capture
 * mode the background image view shows the room logo, shrunk and blurred by the processor in
 * mDisplayImageOptions, or a default cover when no logo is known, and it is reloaded on each cover
 * change. initImageOptions runs from onCreate, so the options exist before any logo load.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.blurimageview.BlurAlgorithm;
import com.tencent.ilive.covercomponent_interface.model.CoverInfo;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.LiveType;
import com.tencent.ilive.pages.liveprepare.events.ChangeLiveStartOpVisibilityEvent;
import com.tencent.ilive.pages.liveprepare.events.FloatPermissionEvent;
import com.tencent.ilive.pages.room.events.CoverInfoChangeEvent;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTabSelectListener;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTypeTabComponent;

/**
 * 直播准备页Tab模块
 */
public class LivePrepareTypeTabModule extends LivePrepareBaseModule{

    private static final String TAG = "LivePrepareTypeTabModule";

    /**
     * Built once in onCreate and passed to every room-logo load, so logos are cached on disk and
     * in memory and always go through the blur processor.
     */
    public DisplayImageOptions mDisplayImageOptions;
    /**
     * Room logo read from the cover info on each screen-capture background refresh; it is only
     * overwritten when cover info is present, so a later null cover info keeps the previous logo.
     */
    private String mRoomLogo;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        initImageOptions();
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();

        // Final so the visibility observer below can capture it; the component is rooted in the
        // bottom_tab_slot view.
        final LivePrepareTypeTabComponent livePrepareTypeTabComponent = (LivePrepareTypeTabComponent) getComponentFactory().getComponent(LivePrepareTypeTabComponent.class)
                .setRootView(getRootView().findViewById(R.id.bottom_tab_slot))
                .build();
        livePrepareTypeTabComponent.setTabSelectListener(new LivePrepareTabSelectListener() {
            @Override
            public void onSelectPhoneLiveTab() {
                // Reselecting the tab that is already active does nothing, so the views are not
                // reset and no second log line is written.
                if (getLiveType() != LiveType.LIVE_CAMERA) {
                    LiveLogger.onlineLogImmediately().i("开播准备页切换到手机开播", TAG, "select phone live tab");

                    // 手机开播的UI处理
                    setPhoneLiveView();

                    ((LivePrepareBizContext)getBizLogicContext()).liveType = LiveType.LIVE_CAMERA;
                }
            }

            @Override
            public void onSelectScreenCapTab() {
                // The float-permission request and the background reload run only on a real switch
                // into screen-capture mode, not on reselection.
                if (getLiveType() != LiveType.LIVE_SCREEN) {
                    LiveLogger.onlineLogImmediately().i("开播准备页切换到录屏开播", TAG, "select screen cap tab");

                    // 请求悬浮窗权限
                    getEvent().post(new FloatPermissionEvent());

                    // 录屏开播的UI处理
                    setScreenCapBackground();
                    setScreenCapView();

                    ((LivePrepareBizContext)getBizLogicContext()).liveType = LiveType.LIVE_SCREEN;
                }
            }
        });
        // Cover changes only reload the background in screen-capture mode; in camera mode the
        // background view stays hidden and untouched.
        getEvent().observe(CoverInfoChangeEvent.class, new Observer<CoverInfoChangeEvent>() {
            @Override
            public void onChanged(@Nullable CoverInfoChangeEvent coverInfoChangeEvent) {
                /*
                 * 录屏开播时，监听 CoverInfoChangeEvent 来处理更新 logo 背景
                 */
                if (getLiveType() == LiveType.LIVE_SCREEN) {
                    setScreenCapBackground();
                }
            }
        });
        //监听开播按钮的状态(用于控制tab组件的显示)
        getEvent().observe(ChangeLiveStartOpVisibilityEvent.class, new Observer<ChangeLiveStartOpVisibilityEvent>() {
            @Override
            public void onChanged(@Nullable ChangeLiveStartOpVisibilityEvent changeLiveStartOpVisibilityEvent) {
                // Null events are ignored; otherwise the tab component's visibility simply follows
                // the start-button visibility carried by the event.
                if (changeLiveStartOpVisibilityEvent != null && livePrepareTypeTabComponent != null) {
                    livePrepareTypeTabComponent.setVisible(changeLiveStartOpVisibilityEvent.mVisibility);
                }
            }
        });

        // 默认不设置回调也是手机直播
        getRootView().setBackgroundColor(0);
        ((LivePrepareBizContext)getBizLogicContext()).liveType = LiveType.LIVE_CAMERA;
    }

    private void initImageOptions() {
        //图片模糊处理
        DisplayImageOptions.OptionBitmapProcessor optionBitmapProcessor = new DisplayImageOptions.OptionBitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // A zero-width or zero-height bitmap is returned unchanged instead of being
                // scaled.
                if (width != 0 && height != 0) {
                    float scale = 8.0f;
                    // Target is one eighth of each side, floored to at least 1 pixel: 1080x1920
                    // becomes 135x240, and 5x3 becomes 1x1 because both quotients truncate to 0.
                    // RGB_565 holds no alpha.
                    Bitmap scaledBitmap = Bitmap.createBitmap(Math.max(1, (int) (width / scale)), Math.max(1, (int) (height / scale)), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(scaledBitmap);
                    // The 1/8 canvas scale maps the full-size source rectangle onto the small
                    // bitmap, so drawing at the original size fills it; FILTER_BITMAP_FLAG smooths
                    // the downsampling.
                    canvas.scale(1 / scale, 1 / scale);
                    Paint paint = new Paint();
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(bitmap, new Rect(0, 0, width + 0, height + 0), new Rect(0, 0, width + 0, height + 0), paint);
                    // Blur runs on the small bitmap with radius 5, and the processor returns that
                    // small blurred bitmap in place of the original.
                    bitmap = BlurAlgorithm.doBlur(scaledBitmap, 5, true);
                }
                return bitmap;
            }
        };
        mDisplayImageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).setProcessor(optionBitmapProcessor).build();
    }

    /**
     * Exact inverse of setScreenCapView plus hiding the logo background: camera controls and
     * preview text shown, mantle and screen-capture controls hidden, root made transparent.
     */
    private void setPhoneLiveView() {
        getRootView().setBackgroundColor(0);
        getRootView().findViewById(R.id.ilive_video_background).setVisibility(View.INVISIBLE);
        getRootView().findViewById(R.id.ilive_video_bg_mantle).setVisibility(View.INVISIBLE);
        getRootView().findViewById(R.id.operate_root).setVisibility(View.VISIBLE);
        getRootView().findViewById(R.id.preview_text).setVisibility(View.VISIBLE);
        getRootView().findViewById(R.id.screen_operate_layout).setVisibility(View.INVISIBLE);
    }

    /**
     * Reads the logo again on each call, so a CoverInfoChangeEvent picks up the new cover before
     * loading.
     */
    private void setScreenCapBackground() {
        ImageView bg = getRootView().findViewById(R.id.ilive_video_background);
        bg.setVisibility(View.VISIBLE);

        initRoomLogo();
        // A null or empty logo falls back to the bundled default cover resource.
        if (TextUtils.isEmpty(mRoomLogo)) {
            bg.setBackgroundResource(R.drawable.ilive_room_default_cover);
        } else {
            getImageLoader().displayImage(mRoomLogo, bg, mDisplayImageOptions);
        }
    }

    private void setScreenCapView() {
        getRootView().findViewById(R.id.ilive_video_bg_mantle).setVisibility(View.VISIBLE);
        getRootView().findViewById(R.id.operate_root).setVisibility(View.INVISIBLE);
        getRootView().findViewById(R.id.preview_text).setVisibility(View.INVISIBLE);
        getRootView().findViewById(R.id.screen_operate_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Casts without a null check, so the biz logic context must already be a non-null
     * LivePrepareBizContext whenever a tab or cover event arrives.
     */
    private LiveType getLiveType() {
        return ((LivePrepareBizContext)getBizLogicContext()).liveType;
    }

    private void initRoomLogo() {
        LivePrepareBizContext bizContext = (LivePrepareBizContext) getBizLogicContext();
        if (bizContext != null) {
            CoverInfo coverInfo = bizContext.coverInfo;
            if (coverInfo != null) {
                mRoomLogo = coverInfo.roomLogo;
            }
        }
    }
}
