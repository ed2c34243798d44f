/*
 * Wires the screen-capture live controls (mute, privacy mode, notification push) to the room's
 * TRTC control service and a shared background component. Mute callbacks act directly. Privacy and
 * notification callbacks instead post a RecordScreenEvent with name 6 or 7. mRecordEventHandler
 * routes that event to handlePrivateMode or handleNotificationSwitch, which update the room
 * service and the background overlays, then report the new state back to the component that raised
 * it. onCreate must fill mToast, mRoomCtrlService and mPrivacyImage before any callback fires,
 * since the handlers use them without null checks. The room logo is loaded, shrunk and blurred as
 * the video background.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.blurimageview.BlurAlgorithm;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.room.events.RecordScreenEvent;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;
import com.tencent.tmgp.screencapbackgroundcomponent_interface.ScreenCapBackgroundComponent;
import com.tencent.tmgp.screencapmutecomponent_interface.ScreenCapMuteComponent;
import com.tencent.tmgp.screencapmutecomponent_interface.ScreenCapMuteComponentAdapter;
import com.tencent.tmgp.screencapnotificationcomponent_interface.ScreenCapNotificationComponent;
import com.tencent.tmgp.screencapnotificationcomponent_interface.ScreenCapNotificationComponentAdapter;
import com.tencent.tmgp.screencapprivacymodecomponent_interface.ScreenCapPrivacyModeComponent;
import com.tencent.tmgp.screencapprivacymodecomponent_interface.ScreenCapPrivacyModeComponentAdapter;

public class ScreenCapLiveOperateModule extends RoomBizModule {
    public static final String TAG = "ScreenCapLiveOperateModule";
    /**
     * Chooses between the landscape and portrait privacy image in initPrivacyImage; it is fixed at
     * construction.
     */
    private boolean mIsLandScape;
    private String mRoomLogo;
    private TRTCRoomCtrlServiceInterface mRoomCtrlService;
    /**
     * Decoded once in onCreate and handed to setVideoMuteImage each time privacy mode is turned
     * on.
     */
    private Bitmap mPrivacyImage;
    private ToastInterface mToast;

    /**
     * Shared by all three control flows; each flow toggles its own overlay (mute, privacy,
     * notification) on it.
     */
    private ScreenCapBackgroundComponent mScreenCapBackgroundComponent;

    public ScreenCapLiveOperateModule(boolean mIsLandScape, String roomLogo) {
        this.mIsLandScape = mIsLandScape;
        this.mRoomLogo = roomLogo;
    }

    /**
     * Mute toggles skip the event bus: the audio stream and the mute overlay change directly
     * inside the callback, and only stopping audio shows a toast.
     */
    private ScreenCapMuteComponentAdapter mScreenCapMuteComponentAdapter = new ScreenCapMuteComponentAdapter() {

        @Override
        public void onStopAudio() {
            mToast.showToast("已开启静音模式，观众当前无法听到声音", Toast.LENGTH_SHORT);
            mRoomCtrlService.stopAudio();
            mScreenCapBackgroundComponent.setMuteBackground();
        }

        @Override
        public void onStartAudio() {
            mRoomCtrlService.startAudio();
            mScreenCapBackgroundComponent.removeMuteBackground();
        }
    };

    private ScreenCapPrivacyModeComponent mScreenCapPrivacyModeComponent;
    private ScreenCapPrivacyModeComponentAdapter mScreenCapPrivacyModeComponentAdapter = new ScreenCapPrivacyModeComponentAdapter() {
        // One event instance with name 6 is reused and mutated for every toggle, so its flag holds
        // the latest requested state when posted.
        private RecordScreenEvent privacyEvent = new RecordScreenEvent(6);

        @Override
        public void enablePrivacyMode() {
            privacyEvent.isPrivateModeOpen = true;
            getEvent().post(privacyEvent);
        }

        @Override
        public void disablePrivacyMode() {
            privacyEvent.isPrivateModeOpen = false;
            getEvent().post(privacyEvent);
        }
    };

    private ScreenCapNotificationComponent mScreenCapNotificationComponent;
    private ScreenCapNotificationComponentAdapter mScreenCapNotificationComponentAdapter = new ScreenCapNotificationComponentAdapter() {
        // Same reuse pattern as the privacy event, with event name 7 routed to
        // handleNotificationSwitch.
        private RecordScreenEvent notificationEvent = new RecordScreenEvent(7);

        @Override
        public void onOpenNotification() {
            notificationEvent.isNotificationOpen = true;
            getEvent().post(notificationEvent);

        }

        @Override
        public void onCloseNotification() {
            mToast.showToast("已关闭弹幕推送，浮窗模式下你将不会收到弹幕消息", Toast.LENGTH_SHORT);
            notificationEvent.isNotificationOpen = false;
            getEvent().post(notificationEvent);
        }
    };

    /**
     * 事件监听 用于响应组件回调
     */
    private Observer<RecordScreenEvent> mRecordEventHandler = new Observer<RecordScreenEvent>() {
        @Override
        public void onChanged(@Nullable RecordScreenEvent event) {
            if (event != null) {
                // Event names other than 6 and 7 are ignored.
                switch (event.mEventName) {
                    case 6:
                        handlePrivateMode(event.isPrivateModeOpen);
                        break;
                    case 7:
                        handleNotificationSwitch(event.isNotificationOpen);
                }
            }
        }
    };

    /**
     * An open switch removes the notification overlay and a closed one sets it; the component is
     * told the final state only after the overlay has changed.
     */
    private void handleNotificationSwitch(boolean isSwitchOpen) {
        if (isSwitchOpen) {
            mScreenCapBackgroundComponent.removeNotificationBackground();
        } else {
            mScreenCapBackgroundComponent.setNotificationBackground();
        }
        mScreenCapNotificationComponent.onChangeNotificationSwitch(isSwitchOpen);
    }

    private void handlePrivateMode(boolean enablePrivacyMode) {
        if (enablePrivacyMode) {
            mToast.showToast("已开启隐私模式，观众当前不能看到你的屏幕", Toast.LENGTH_SHORT);
            // In privacy mode the decoded privacy bitmap becomes the video mute image; turning the
            // mode off passes null to clear it.
            mRoomCtrlService.setVideoMuteImage(mPrivacyImage);
            mScreenCapBackgroundComponent.setPrivacyModeBackground();
        } else {
            mRoomCtrlService.setVideoMuteImage(null);
            mScreenCapBackgroundComponent.removePrivacyModeBackground();
        }
        // The same boolean stops local video sending when privacy is on and resumes it when off,
        // so the video state follows the privacy flag.
        mRoomCtrlService.disableSendLocalVideo(enablePrivacyMode);
        mScreenCapPrivacyModeComponent.onChangePrivateMode(enablePrivacyMode);
    }

    /**
     * Image options for the room logo: cached on disk and in memory, with a processor that shrinks
     * and blurs the bitmap before display.
     */
    public DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true).cacheInMemory(true)
            .setProcessor(new DisplayImageOptions.OptionBitmapProcessor() {
                @Override
                public Bitmap process(Bitmap srcBitmap) {
                    Bitmap result = srcBitmap;
                    int width = srcBitmap.getWidth();
                    int height = srcBitmap.getHeight();
                    // A zero width or height skips processing and returns the source unchanged.
                    if (width != 0 && height != 0) {
                        float radio = 0.125f;
                        // Downscales to one eighth in each direction, e.g. 1080x1920 becomes
                        // 135x240 in RGB_565; the canvas scale of 0.125 maps the full-size source
                        // rect onto that small bitmap.
                        Bitmap bitmap = Bitmap.createBitmap((int) (width * radio), (int) (height * radio), Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.scale(radio, radio);
                        Paint paint = new Paint();
                        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                        Rect src = new Rect(0, 0, width, height);
                        Rect dstRect = new Rect(0, 0, width, height);
                        canvas.drawBitmap(srcBitmap, src, dstRect, paint);
                        int RADIO = 5;
                        // Blurs the shrunken bitmap with radius 5 and returns that blurred copy in
                        // place of the source.
                        result = BlurAlgorithm.doBlur(bitmap, RADIO, true);
                    }
                    return result;
                }
            })
            .build();
    /**
     * Shows the background image view and its mantle overlay, then loads mRoomLogo into the image
     * view through the blurring options.
     */
    private void initBackground() {
        ImageView imageView = getRootView().findViewById(R.id.screen_cap_video_background);
        ImageView imageAlpha = getRootView().findViewById(R.id.screen_cap_video_bg_mantle);
        imageView.setVisibility(View.VISIBLE);
        imageAlpha.setVisibility(View.VISIBLE);

        getImageLoader().displayImage(mRoomLogo, imageView, mDisplayImageOptions);
    }

    private void initMediaService() {
        // The toast comes from the user engine, while the room control service comes from the room
        // engine's TRTC service.
        mToast = BizEngineMgr.getInstance().getUserEngine().getService(ToastInterface.class);
        mRoomCtrlService = getRoomEngine().getService(TRTCRoomServiceInterface.class).getRoomCtrlService();
    }

    private void initPrivacyImage(Context context) {
        mPrivacyImage = BitmapFactory.decodeResource(context.getResources(),
                mIsLandScape ? R.drawable.screen_cap_privacy_image_landscape
                        :  R.drawable.screen_cap_privacy_image_portrait);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // Services and the privacy image are set up first because the component callbacks
        // registered below call into them.
        initMediaService();
        initPrivacyImage(context);
        initBackground();

        // 静音组件
        ScreenCapMuteComponent component = (ScreenCapMuteComponent) getComponentFactory()
                .getComponent(ScreenCapMuteComponent.class)
                .setRootView(getRootView().findViewById(R.id.operate_screen_cap_mute))
                .build();
        // The mute component is built and initialised without a field reference; its adapter holds
        // all of its behaviour.
        component.init(mScreenCapMuteComponentAdapter);

        // 通知组件
        mScreenCapNotificationComponent = (ScreenCapNotificationComponent) getComponentFactory()
                .getComponent(ScreenCapNotificationComponent.class)
                .setRootView(getRootView().findViewById(R.id.operate_screen_cap_notification))
                .build();

        // 隐私模式组件
        mScreenCapPrivacyModeComponent = (ScreenCapPrivacyModeComponent) getComponentFactory()
               .getComponent(ScreenCapPrivacyModeComponent.class)
                .setRootView(getRootView().findViewById(R.id.operate_screen_cap_privacy))
                .build();

        // 背景图组件
        mScreenCapBackgroundComponent = (ScreenCapBackgroundComponent) getComponentFactory()
                .getComponent(ScreenCapBackgroundComponent.class)
                .setRootView(getRootView().findViewById(R.id.screen_cap_background))
                .build();

        // The privacy and notification adapters are attached only after the background component
        // exists, since their event handlers call into it.
        mScreenCapPrivacyModeComponent.init(mScreenCapPrivacyModeComponentAdapter);
        mScreenCapNotificationComponent.init(mScreenCapNotificationComponentAdapter);

        // The router is subscribed last, so events posted by the adapters reach handlePrivateMode
        // and handleNotificationSwitch.
        getEvent().observe(RecordScreenEvent.class, mRecordEventHandler);

    }

}
