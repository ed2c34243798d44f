/*
 * Turns a ViewStub into a live-monitor bar, then refreshes it from each AnchorLiveMonitorUIBean
 * passed to updateMonitorData. Each update is posted to the root view's thread, where it shows the
 * bar and formats the elapsed live time. The record icon, signal icon, speed text and text colour
 * are chosen from the send loss rate and the speed type. A weak-network toast is also raised
 * through the adapter at most once every TIME_THRESHOLD ms. onCreate must run before any update,
 * and setAdapter must run before any toast can appear.
 */
package com.tencent.ilive.anchorlivemonitorcomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.ilive.anchorlivemonitorcomponentinterface.AnchorLiveMonitorAdapter;
import com.tencent.ilive.anchorlivemonitorcomponentinterface.AnchorLiveMonitorComponent;
import com.tencent.ilive.anchorlivemonitorcomponentinterface.AnchorLiveMonitorUIBean;
import com.tencent.ilive.uicomponent.UIBaseComponent;

import java.util.Locale;

public class AnchorLiveMonitorComponentImpl extends UIBaseComponent implements AnchorLiveMonitorComponent {
    private static final String TAG = "AnchorLiveMonitorComponetImpl";

    /**
     * The weak-network toast needs loss at or above this value; it sits between SIGN_WEAK and
     * SIGN_NON.
     */
    private static final int SIGN_THRESHOLD = 25;   // 网络信号弱时的丢包率阈值
    /**
     * Loss strictly above this shows the no-signal icon even when a speed type is reported.
     */
    private static final int SIGN_NON = 30;    // 无网络时的信号丢包率
    /**
     * Loss strictly above this gives the red record dot and red speed text.
     */
    private static final int SIGN_WEAK = 20;   // 弱网络时的信号丢包率
    /**
     * Loss at or below this shows the full-signal icon.
     */
    private static final int SIGN_MID = 10;    // 中等网络时的信号丢包率
    /**
     * In milliseconds, compared against differences of System.currentTimeMillis.
     */
    private static final int TIME_THRESHOLD  = 10000;  // 弱网Toast提示时间间隔

    private View mRootView;
    private ImageView recordIcon;
    private TextView recordTimeView;
    private ImageView netIcon;
    private TextView netSpeedView;
    private Context mContext;
    /**
     * Time of the last weak-network toast. Setting it at creation means the first toast can come
     * no sooner than TIME_THRESHOLD after onCreate.
     */
    private long mTipsRecordTime = 0;

    private AnchorLiveMonitorAdapter mAdapter;

    @Override
    public void onCreate(View container) {
        super.onCreate(container);
        mContext = container.getContext();
        // Inflation assigns mRootView; until it runs, updateMonitorData returns without effect.
        initView(container);
        mTipsRecordTime = System.currentTimeMillis();
    }

    @Override
    public void setAdapter(AnchorLiveMonitorAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void updateMonitorData(final AnchorLiveMonitorUIBean monitorData) {
        // Updates that arrive before inflation, or that carry no data, are dropped silently.
        if (mRootView == null || monitorData == null) {
            return;
        }

        // View.post runs the updates on the view's thread, so data may be reported from any
        // thread. The bean is read when the runnable runs, not when it is posted.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                // The bar becomes visible on the first update, whatever visibility the layout
                // gives it.
                mRootView.setVisibility(View.VISIBLE);

                // 根据丢包率状态，来显示录制状态.
                boolean isRecordError = monitorData.speedTxType == AnchorLiveMonitorUIBean.SPEED_NON
                        || monitorData.txLoss > SIGN_WEAK;
                // Example: txLoss 21 with SPEED_KBS gives the red record dot, while txLoss 20 does
                // not.
                updateRecordTime(isRecordError, monitorData.liveTime);
                updateNetSpeed(monitorData.speedTxType, monitorData.txLoss, monitorData.txSpeed);

                showNetWorkWeakToast(monitorData.txLoss);
            }
        });

    }

    /**
     * The tip timer resets only when a toast is actually shown. Without an adapter or toast
     * service, the check simply passes again on every high-loss update. Example: loss 25 arriving
     * 12 s after the previous tip shows it, while loss 24 never does.
     */
    private void showNetWorkWeakToast(int txLoss) {
        // 丢包率大于25并且弱网间隔超过TIME_THRESHOLD，显示弱网提示
        if (txLoss >= SIGN_THRESHOLD 
                && System.currentTimeMillis() - mTipsRecordTime >= TIME_THRESHOLD) {
            if (mContext != null) {
                if(mAdapter != null && mAdapter.getToast() != null){
                    //更新上次的弱网时间
                    mTipsRecordTime = System.currentTimeMillis();
                    mAdapter.getToast().showToast(mContext.getString(R.string.sign_weak_tips));
                }
            }
        }
    }

    /**
     * The icon and the text use the same loss value but different cutoffs.
     */
    private void updateNetSpeed(int speedTxType, int txLoss, float txSpeed) {
        if (netIcon != null) {
            int resourseId = getNetIconResource(speedTxType, txLoss);
            netIcon.setImageResource(resourseId);
        }
        setNetSpeedText(speedTxType, txSpeed, txLoss);
    }

    /**
     * 根据丢包率显示网络情况
     */
    private int getNetIconResource(int speedTxType, int txLoss){
        // Icon cutoffs: SPEED_NON or loss above 30 gives no signal, 10 or below gives full, 11 to
        // 20 gives mid, and 21 to 30 gives weak. For example, loss 15 gives sign_mid.
        if(speedTxType == AnchorLiveMonitorUIBean.SPEED_NON || txLoss > SIGN_NON){
            return R.mipmap.sign_non;
        } else if(txLoss <= SIGN_MID){
            return R.mipmap.sign_full;
        } else if(txLoss <= SIGN_WEAK){
            return R.mipmap.sign_mid;
        } else {
            return R.mipmap.sign_week;
        }
    }

    private void setNetSpeedText(int speedTxType, float speed, int txLoss) {
        // A speed type other than the four constants keeps the previous text, but the colour below
        // is still updated.
        if (mContext == null || netSpeedView == null) {
            return;
        }

        switch (speedTxType) {
            case AnchorLiveMonitorUIBean.SPEED_NON:
                netSpeedView.setText(mContext.getString(R.string.connect_break));
                break;
            case AnchorLiveMonitorUIBean.SPEED_KBS:
                // Locale.ENGLISH keeps a dot as the decimal separator on any device. For example,
                // 512.34 with SPEED_KBS shows "512.3" followed by the kBps string.
                netSpeedView.setText(String.format(Locale.ENGLISH, "%.1f", speed)
                        + mContext.getString(R.string.kBps));
                break;
            case AnchorLiveMonitorUIBean.SPEED_MBS:
                netSpeedView.setText(String.format(Locale.ENGLISH, "%.1f", speed)
                        + mContext.getString(R.string.MBps));
                break;
            case AnchorLiveMonitorUIBean.SPEED_MAX:
                // SPEED_MAX ignores the speed value and shows a fixed label with the MBps unit.
                netSpeedView.setText(mContext.getString(R.string.max_speed)
                        + mContext.getString(R.string.MBps));
                break;
            default:
                break;
        }

        // 根据丢包率判断颜色
        if(speedTxType == AnchorLiveMonitorUIBean.SPEED_NON || txLoss > SIGN_WEAK){
            netSpeedView.setTextColor(mContext.getResources().getColor(R.color.red));
        } else{
            netSpeedView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * A negative live time leaves both the time text and the icon unchanged, while zero shows
     * 00:00:00.
     */
    private void updateRecordTime(boolean isRecordPoint, long liveTime) {
        if (liveTime < 0) {
            return;
        }

        // 显示录制时间.
        if (recordTimeView != null) {
            recordTimeView.setText(getFormatHMSFromTimeStamp(liveTime));
        }

        // 显示录制图标.
        if (recordIcon != null) {
            recordIcon.setImageResource(isRecordPoint ? R.mipmap.record_point_red : R.mipmap.record_point);
        }
    }

    private void initView(View container) {
        // The container must be a ViewStub, or the cast throws. A ViewStub can be inflated only
        // once, so onCreate must run once per container.
        ViewStub viewStub = (ViewStub) container;
        viewStub.setLayoutResource(R.layout.anchor_monitor_layout);
        mRootView =  viewStub.inflate();
        recordIcon = (ImageView) mRootView.findViewById(R.id.record_icon);
        recordTimeView = (TextView) mRootView.findViewById(R.id.record_text);
        netIcon = (ImageView) mRootView.findViewById(R.id.net_icon);
        netSpeedView = (TextView) mRootView.findViewById(R.id.net_text);
    }

    /**
     * 根据时间戳转换为时分秒格式的时间
     * @param timeStamp ms
     * @return 00:00:00
     */
    private String getFormatHMSFromTimeStamp(long timeStamp) {
        if (timeStamp <= 0) {
            return "00:00:00";
        }
        // The value is truncated to whole seconds. Example: 3,725,999 ms becomes 3725 s, which
        // splits into 5 s, 2 min and 1 h, giving "01:02:05".
        StringBuilder sb = new StringBuilder();
        timeStamp /= 1000;    // 秒
        int time = (int) timeStamp % 60;
        // Fields are prepended from seconds leftwards, and each is zero-padded to two digits.
        sb.insert(0, time >= 10 ? String.valueOf(time) : ("0" + String.valueOf(time)));
        sb.insert(0, ":");
        timeStamp /= 60;    // 分
        time = (int) timeStamp % 60;
        sb.insert(0, time >= 10 ? String.valueOf(time) : ("0" + String.valueOf(time)));
        sb.insert(0, ":");
        timeStamp /= 60;   // 时
        time = (int) timeStamp % 60;
        sb.insert(0, time >= 10 ? String.valueOf(time) : ("0" + String.valueOf(time)));
        return sb.toString();
    }
}
