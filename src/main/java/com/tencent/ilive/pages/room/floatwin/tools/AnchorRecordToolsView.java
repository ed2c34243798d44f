/*
 * Floating toolbar with three buttons: return to the live room, toggle message notifications, and
 * toggle private mode. The notification choice is stored in SPUtil and restored by initData, which
 * must run before the message button is used, because handleNotifySwitch writes through mSPUtil.
 * Every change is reported to OnClickToolsListener and broadcast as a RecordScreenEvent to every
 * lifecycle owner in EventManger's map. The view also observes those events, so its buttons follow
 * changes made elsewhere.
 */
package com.tencent.ilive.pages.room.floatwin.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.floatwindow.utils.Logger;
import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.SPUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.base.event.EventManger;
import com.tencent.ilive.base.event.core.EventImpl;
import com.tencent.ilive.base.page.PageFactory;
import com.tencent.ilive.base.page.PageType;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.room.events.RecordScreenEvent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class AnchorRecordToolsView extends LinearLayout {

    public static final String KEY_TOOLS_SWITCH = "key_tools_switch";
    public static final String KEY_TOOLS_MSG_SWITCH = "key_tools_msg_switch";

    public static final String TAG = "AnchorRecordToolsView";

    private ToastInterface mToast;
    private Context mContext;
    private ImageView mBackToRecordBtn;
    private ImageView mMsgNotifyBtn;
    private ImageView mPrivateModeBtn;
    /**
     * Starts true, matching the default initData uses when nothing is stored.
     */
    private boolean mIsOpenNotify = true;
    private boolean mIsOpenPrivate = false;
    private SPUtil mSPUtil;

    public AnchorRecordToolsView(Context context) {
        super(context);
        initView(context, null);
    }

    public AnchorRecordToolsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout directly to the LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.anchor_reocord_tools, this);
        mContext = context;
        mToast = BizEngineMgr.getInstance().getLiveEngine().getService(ToastInterface.class);

        mBackToRecordBtn = (ImageView) view.findViewById(R.id.btn_anchor_record_home);
        mMsgNotifyBtn = (ImageView) view.findViewById(R.id.btn_anchor_record_msg);
        mPrivateModeBtn = (ImageView) view.findViewById(R.id.btn_anchor_record_private);
        mBackToRecordBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackHome();
            }
        });
        mMsgNotifyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A toast appears only when notifications are turned off, not when they are turned
                // on.
                mIsOpenNotify = !mIsOpenNotify;
                if (null != mToast && !mIsOpenNotify) {
                    mToast.showToast(mContext.getResources().getString(R.string.anchor_record_floating_close_msg_tips));
                }
                handleNotifySwitch(mIsOpenNotify);
                // After initData has registered observers, this broadcast also comes back through
                // handleRecordEvent, which re-applies and re-saves the same value.
                postMsgSwitchEvent(mIsOpenNotify);
            }
        });
        mPrivateModeBtn.setOnClickListener(mOnClickPrivateBtn);
    }

    private OnClickListener mOnClickPrivateBtn = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Private mode is not persisted; it starts false for each new view unless an event
            // with code 6 sets it.
            mIsOpenPrivate = !mIsOpenPrivate;
            handlePrivateModeChange(mIsOpenPrivate);
        }
    };

    /**
     * The listener is told first. The last entry in the alive-activity list is then used as the
     * source for launching the screen-anchor room page.
     */
    private void handleBackHome() {
        if (null != onClickToolsListener) {
            onClickToolsListener.onClickHome();
        }
        ActivityLifeService activityLifeService = BizEngineMgr.getInstance().getLiveEngine().getService(ActivityLifeService.class);
        List<WeakReference<Activity>> list = activityLifeService.getAliveActivityList();
        if (null != list && list.size() > 0) {
            Activity activity = list.get(list.size() - 1).get();
            Intent intent = new Intent();
            intent.putExtra("page_type", PageType.LIVE_ROOM_SCREEN_ANCHOR.value);
            PageFactory.startActivity(intent, activity, PageType.LIVE_ROOM_SCREEN_ANCHOR.value);
        } else {
            Logger.e(TAG, "null activity found ");
        }
    }

    public void initData(OnClickToolsListener onClickToolsListener) {
        this.onClickToolsListener = onClickToolsListener;
        // KEY_TOOLS_SWITCH names the preference store, and KEY_TOOLS_MSG_SWITCH is the key inside
        // it.
        mSPUtil = SPUtil.get(mContext, KEY_TOOLS_SWITCH);
        mSPUtil.applyMode();

        // The stored value is read on the logic thread, then the button and broadcast are applied
        // on the UI thread, where views may be changed.
        ThreadCenter.postLogicTask(new Runnable() {
            @Override
            public void run() {
                final boolean isMsgSwitchOpen = mSPUtil.getBoolean(KEY_TOOLS_MSG_SWITCH, true);
                ThreadCenter.postDefaultUITask(new Runnable() {
                    @Override
                    public void run() {
                        handleSwitchFromSP(isMsgSwitchOpen);
                        postMsgSwitchEvent(isMsgSwitchOpen);
                    }
                });
            }
        });
        // Observers are added only for the owners in the map at this moment; owners registered
        // later get no observer from this view.
        Map<LifecycleOwner, EventImpl> eventMap = EventManger.getInstance().getEventMap();
        for (LifecycleOwner key : eventMap.keySet()) {
            EventManger.getInstance().observe(key, new Observer<RecordScreenEvent>() {
                @Override
                public void onChanged(@Nullable RecordScreenEvent event) {
                    handleRecordEvent(event);
                }
            }, RecordScreenEvent.class);
        }
    }

    /**
     * Code 7 carries the notification flag and code 6 the private flag; other codes are ignored.
     * The code 6 branch neither re-broadcasts nor calls the listener, so receiving it starts no
     * loop.
     */
    private void handleRecordEvent(RecordScreenEvent event) {
        if (null != event) {
            switch (event.mEventName) {
                case 7:
                    handleNotifySwitch(event.isNotificationOpen);
                    break;
                case 6:
                    mIsOpenPrivate = event.isPrivateModeOpen;
                    mPrivateModeBtn.setSelected(mIsOpenPrivate);
                    break;
            }
        }
    }

    /**
     * Unlike handleNotifySwitch, this writes nothing back and calls onInitMsgNotifySwitch rather
     * than the click callback.
     */
    private void handleSwitchFromSP(boolean isMsgSwitchOpen) {
        mIsOpenNotify = isMsgSwitchOpen;
        // The selection is inverted: a selected button means notifications are off.
        mMsgNotifyBtn.setSelected(!mIsOpenNotify);
        if (null != onClickToolsListener) {
            onClickToolsListener.onInitMsgNotifySwitch(isMsgSwitchOpen);
        }
    }


    private OnClickToolsListener onClickToolsListener;

    public interface OnClickToolsListener {
        void onClickMsgNotifySwitch(boolean isOpen);

        void onInitMsgNotifySwitch(boolean isOpen);

        void onClickPrivateMode(boolean isPrivateModeOpen);

        void onClickHome();
    }

    private void handleNotifySwitch(boolean isMsgSwitchOpen) {
        mIsOpenNotify = isMsgSwitchOpen;
        mMsgNotifyBtn.setSelected(!mIsOpenNotify);
        // commit writes synchronously, so the value is on disk before the listener runs.
        mSPUtil.putBoolean(KEY_TOOLS_MSG_SWITCH, mIsOpenNotify).commit();
        if (null != onClickToolsListener) {
            onClickToolsListener.onClickMsgNotifySwitch(mIsOpenNotify);
        }
    }

    private void handlePrivateModeChange(boolean isOpenPrivate) {
        mPrivateModeBtn.setSelected(isOpenPrivate);
        Map<LifecycleOwner, EventImpl> eventMap = EventManger.getInstance().getEventMap();
        // One event instance is shared by every owner it is posted to.
        RecordScreenEvent recordScreenEvent = new RecordScreenEvent(6);
        recordScreenEvent.isPrivateModeOpen = isOpenPrivate;
        for (LifecycleOwner key : eventMap.keySet()) {
            EventManger.getInstance().post(key, recordScreenEvent);
        }
        if (null != onClickToolsListener) {
            onClickToolsListener.onClickPrivateMode(isOpenPrivate);
        }
    }

    private void postMsgSwitchEvent(boolean isOpenNotify) {
        Map<LifecycleOwner, EventImpl> eventMap = EventManger.getInstance().getEventMap();
        // Code 7 is the code handleRecordEvent routes to handleNotifySwitch.
        RecordScreenEvent recordScreenEvent = new RecordScreenEvent(7);
        recordScreenEvent.isNotificationOpen = isOpenNotify;
        for (LifecycleOwner key : eventMap.keySet()) {
            EventManger.getInstance().post(key, recordScreenEvent);
        }
    }
}
