/*
 * Watches the phone's physical tilt after entering the room and warns the anchor once if a steady
 * tilt contradicts the orientation chosen for the broadcast. onCreate records the configuration
 * orientation, registers the orientation service and creates the Timer. onEnterRoom schedules a
 * once-per-second task that counts consecutive identical readings. At 10 it sends message 100 to
 * mHandler, which compares the tilt with the chosen mode and may report and show a dialog. It then
 * unregisters the service and cancels the timer, ending detection.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilivesdk.phoneorientationservice_interface.PhoneOrientationServiceInterface;

import java.util.Timer;
import java.util.TimerTask;

public class PhoneOrientationMoudle extends RoomBizModule {

    // 已经选择模式，所处的倾角
    public int mSelectedOrientation;
    // 缓存上次倾角
    private PhoneOrientationServiceInterface.Orientation mLastOrientation = PhoneOrientationServiceInterface.Orientation.PORTRAIT;
    /**
     * Number of consecutive ticks with an unchanged, detected orientation. It is reset to 0 on any
     * change or on NO_DIRECTION.
     */
    private int mCount;
    private PhoneOrientationServiceInterface mPhoneOrientationService;
    private Timer mTimer;
    private LogInterface mLog;
    private final String TAG = "PhoneOrientationMoudle";

    @Override
    public void onActivityDestroy(LifecycleOwner owner) {
        super.onActivityDestroy(owner);
        // Detection may already have stopped in the handler. Calling Timer.cancel again has no
        // further effect.
        mTimer.cancel();
        mPhoneOrientationService.unRegister();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        mPhoneOrientationService = getRoomEngine().getService(PhoneOrientationServiceInterface.class);
        mLog = getRoomEngine().getService(LogInterface.class);
        // 获得当前所处的模式
        mSelectedOrientation = this.context.getResources().getConfiguration().orientation;

        mPhoneOrientationService.register();

        mTimer = new Timer();
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        // First tick after 1 s, then every 1 s. For example, if the phone stays upright from the
        // start, mLastOrientation already equals PORTRAIT, so the count is 1 at the first tick and
        // reaches 10 around the tenth second.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 如果两次获取的倾角不一样，或者未检测到倾角，计数器清零。否则加1
                if (mLastOrientation != mPhoneOrientationService.getOrientation()
                        || mPhoneOrientationService.getOrientation() == PhoneOrientationServiceInterface.Orientation.NO_DIRECTION) {
                    mCount = 0;
                } else {
                    ++mCount;
                }
                mLastOrientation = mPhoneOrientationService.getOrientation();
                // 倾角连续稳定一段时间后进行检查
                if (mCount >= 10) {
                    mHandler.sendEmptyMessage(100);
                }
                mLog.i(TAG, "mPhoneOrientationService.getOrientation()=" + mPhoneOrientationService.getOrientation() + " ,时间=" + mCount);
            }
        }, 1000, 1000);
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String message = "";
            // 手机竖直，选择横屏直播
            if (mSelectedOrientation == Configuration.ORIENTATION_LANDSCAPE &&
                    mPhoneOrientationService.getOrientation() == PhoneOrientationServiceInterface.Orientation.PORTRAIT) {
                message = "请切换为横屏直播，否则用户观看的画面颠倒";
            } else if (mSelectedOrientation == Configuration.ORIENTATION_PORTRAIT &&
                    mPhoneOrientationService.getOrientation() == PhoneOrientationServiceInterface.Orientation.LANDSCAPE) {
                // 检测到横屏，但是选择的不是横屏直播
                message = "请切换为竖屏直播，否则用户观看的画面颠倒";
            }
            // An empty message means the tilt matches the chosen mode, so nothing is reported or
            // shown, but detection still stops below.
            if (!TextUtils.isEmpty(message)) {
                // 打点
                getRoomEngine().getService(DataReportInterface.class).newTask()
                        .setPage("room_app")
                        .setPageDesc("直播间")
                        .setModule("mood_windows")
                        .setModuleDesc("弹窗")
                        .setActType("view")
                        .setActTypeDesc("曝光")
                        .addKeyValue("program_id", roomBizContext.mLiveInfo.roomInfo.programId)
                        .addKeyValue("room_mode", 2)
                        .send();
                // 弹窗
                DialogUtil.createOneBtnDialog(context, "",
                        message, "我知道了", true)
                        .show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
            }
            // 显示后停止检测手机横竖屏
            mPhoneOrientationService.unRegister();
            // Detection ends after this first check whatever the result, so a later change in tilt
            // is not warned about.
            mCount = 0;
            mTimer.cancel();
            return false;
        }
    });

}
