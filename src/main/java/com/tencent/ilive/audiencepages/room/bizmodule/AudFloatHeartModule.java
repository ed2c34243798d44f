/*
 * Collects audience likes from two sources, the like button and short taps on the player, and
 * sends them to the float-heart service in batches. Every accepted click goes through
 * performClickHeart, which checks the enable flag and room info, reports the click, plays the
 * button animation and, through handleFloatHeart, picks a random heart type and adds one to the
 * pending per-type counts. A task on a per-instance logic thread, started on room entry, swaps the
 * pending map out under the module's lock every two seconds and sends it; one error code turns
 * liking off for 300 seconds. The module also shows or hides the total-like bubble from
 * hide-component and keyboard events, and fills in the total from core data and a base-class
 * callback.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.AudHideCompEvent;
import com.tencent.ilive.commonpages.room.basemodule.BaseFloatHeartModule;
import com.tencent.ilive.pages.room.events.KeyboardEvent;
import com.tencent.ilive.pages.room.events.PlayerTouchEvent;
import com.tencent.ilive.roomlikebuttoncomponentinterface.RoomLikeButtonComponent;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceInterface;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceItem;
import com.tencent.ilivesdk.coredataserviceinterface.OnGetCoreDataListener;
import com.tencent.ilivesdk.floatheartservice_interface.FloatHeartServiceInterface;
import com.tencent.ilivesdk.floatheartservice_interface.model.FloatHeartMessage;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 观众端浮心业务模块
 */
public class AudFloatHeartModule extends BaseFloatHeartModule implements ThreadCenter.HandlerKeyable {

    /**
     * Batch period: taps made between two runs of sendHeartRunnable go out together as one
     * request.
     */
    private static final long SEND_HEART_INTERVAL_MS = 2 * 1000L;
    /**
     * Minimum gap between clicks that handleFloatHeart counts; a second click 50 ms after the
     * first is not counted, though it is still reported and animated.
     */
    private static final long CLICK_HEART_INTERVAL_MS = 100L;
    /**
     * getThreadName appends hashCode to this prefix, so each module instance posts to, and removes
     * from, its own logic queue.
     */
    private static final String TNAME = "thread-send-heart";
    private static final String TAG = "AudFloatHeartModule";

    private RoomLikeButtonComponent roomLikeButtonComponent;
    /**
     * Pending click counts keyed by heart type. They are written and swapped only under this
     * object's monitor, and the map is replaced rather than cleared after each send.
     */
    private SparseIntArray clickedHeartList = new SparseIntArray();
    /**
     * Holds the time of the last click handleFloatHeart accepted, not the time of the last network
     * send.
     */
    private long lastSendHeartTime = 0;
    private CoreDataServiceInterface mCoreDataService;
    /**
     * Bubble visibility last set by a hide-component event; it is the value restored when the
     * keyboard closes.
     */
    private int heartBubbleVisibility = View.VISIBLE;

    /**
     * Where a like came from; its type number is sent in the report as zt_int1.
     */
    public static enum ClickType {
        FROM_SCREEN(0),
        FROM_HEART_BUTTON(1);

        ClickType(int n) {
            this.type = n;
        }

        public int type;
    }

    /**
     * 是否可以点浮心
     */
    public boolean floatHeartEnable = true;

    /**
     * It reposts itself before doing anything else, so the chain continues when the batch is empty
     * or a send fails; it ends only when mIsStop is set or onDestroy removes it.
     */
    private Runnable sendHeartRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsStop) {
                ThreadCenter.postDelayedLogicTask(this, SEND_HEART_INTERVAL_MS, getThreadName());
            }
            if (clickedHeartList.size() == 0) {
                return;
            }
            // send msg
            final SparseIntArray floatHeartMap;
            // The swap uses the same lock as prepareToSendHeart, so a click landing during the
            // send goes into the fresh map. For example, {3→2} is handed to the sender and new
            // clicks start from an empty map.
            synchronized (AudFloatHeartModule.this) {
                floatHeartMap = clickedHeartList;
                clickedHeartList = new SparseIntArray();
            }
            // Checked again because the earlier size check ran before the swap, outside the lock.
            if (floatHeartMap.size() > 0) {
                mHeartServiceInterface.sendFloatHeart(floatHeartMap, new FloatHeartServiceInterface.FloatHeartSenderListener() {
                    @Override
                    public void onError(boolean isTimeout, int errpr_code, String error_msg) {
                        // Only this code changes state. Other errors, timeouts included, are
                        // ignored, and the counts already swapped out are not queued again.
                        if (errpr_code == 20001) {
                            floatHeartEnable = false;
                            getRoomEngine().getService(ToastInterface.class).showToast(error_msg);
                            // 5分钟之后再允许发消息
                            ThreadCenter.postDelayedUITask(AudFloatHeartModule.this, new Runnable() {
                                @Override
                                public void run() {
                                    floatHeartEnable = true;
                                }
                            }, 300 * 1000L);
                        }
                    }
                });
            }
        }
    };

    /**
     * The first send run happens two seconds after entry; the touch observer and the total-like
     * request also start here.
     */
    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        ThreadCenter.postDelayedLogicTask(sendHeartRunnable, SEND_HEART_INTERVAL_MS, getThreadName());
        getEvent().observe(PlayerTouchEvent.class, mObserver);
        getTotalRoomLike();
    }

    private String getThreadName() {
        return TNAME + hashCode();
    }

    @Override
    public void onInflateComponent() {
        // When the config hides the icon, roomLikeButtonComponent stays null, and every later use
        // of it is skipped by its null checks.
        if (!configHideHeartIcon()) {
            initHeartIcon();
            listenHeartIconClicked();
        }
    }

    /**
     * Returns true only when float_heart holds heart_icon_visible as an int other than 1; for
     * example, 0 hides the icon. A missing object, a missing key or a non-int value returns false,
     * so the icon is shown.
     */
    private boolean configHideHeartIcon() {
        LiveConfigServiceInterface liveConfigServiceInterface = getRoomEngine().getService(LiveConfigServiceInterface.class);
        JSONObject floatHeartData = liveConfigServiceInterface.getJson("float_heart");
        int heartIconVisible;
        if (floatHeartData != null && floatHeartData.has("heart_icon_visible")) {
            try {
                heartIconVisible = floatHeartData.getInt("heart_icon_visible");
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            getLog().e(TAG, "config : heart_icon_visible not exist!!!");
            return false;
        }
        return heartIconVisible != 1;
    }

    private void initHeartIcon() {
        roomLikeButtonComponent = (RoomLikeButtonComponent) getComponentFactory().getComponent(RoomLikeButtonComponent.class)
                .setRootView(getRootView().findViewById(R.id.operate_heart_slot))
                .build();
    }

    private void listenHeartIconClicked() {
        if (roomLikeButtonComponent != null) {
            roomLikeButtonComponent.setOnRoomLikeBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performClickHeart(ClickType.FROM_HEART_BUTTON);
                }
            });
        }
    }

    /**
     * Stops touch handling and the pending send run; the shared thread name is what lets the
     * remove find the task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getEvent().removeObserver(PlayerTouchEvent.class, mObserver);
        ThreadCenter.removeLogicTask(sendHeartRunnable, getThreadName());
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // Reads entry "2" of the hide state to set the bubble; a null event, a missing button or a
        // missing entry leaves everything unchanged.
        getEvent().observe(AudHideCompEvent.class, new Observer<AudHideCompEvent>() {
            @Override
            public void onChanged(@Nullable AudHideCompEvent audHideCompEvent) {
                if (audHideCompEvent == null) {
                    return;
                }
                if (roomLikeButtonComponent == null) {
                    return;
                }
                JSONObject heartObj = audHideCompEvent.state.optJSONObject("2");
                if (heartObj == null) {
                    return;
                }
                // 是否显示点赞气泡
                boolean isShow = heartObj.optInt("show", -1) != 0;
                // Only an explicit show of 0 hides: a missing field defaults to -1 and counts as
                // shown.
                if (isShow) { // 显示
                    setHeartButtonAndBubbleVisibility(View.VISIBLE);
                } else {
                    setHeartButtonAndBubbleVisibility(View.GONE);
                    // Nothing in the show branch turns clicks back on.
                    floatHeartEnable = false;
                }
            }
        });
        listenInputEvent();
        // The bubble is attached to the like button's root view only when the button exists, but
        // it is made visible either way.
        if (roomLikeButtonComponent != null) {
            mHeartComponent.updateRoomLikeBubbleView(roomLikeButtonComponent.getRootView());
        }
        mHeartComponent.setTotalRoomLikeBubbleVisibility(View.VISIBLE);
    }

    private void listenInputEvent() {
        getEvent().observe(KeyboardEvent.class, new Observer<KeyboardEvent>() {
            @Override
            public void onChanged(@Nullable KeyboardEvent mKeyboardEvent) {
                if (mHeartComponent == null) {
                    return;
                }
                // Once the keyboard closes, the bubble returns to its last set visibility.
                if (mKeyboardEvent.shown) { // 软键盘显示时隐藏点赞气泡
                    mHeartComponent.setTotalRoomLikeBubbleVisibility(View.GONE);
                } else {
                    mHeartComponent.setTotalRoomLikeBubbleVisibility(heartBubbleVisibility);
                }
            }
        });
    }

    /**
     * 获取房间累计点赞数
     */
    private void getTotalRoomLike() {
        // Registers a listener and then asks for the data. Each item of type 4 in a reply
        // overwrites the displayed total; items of other types are skipped.
        mCoreDataService = getRoomEngine().getService(CoreDataServiceInterface.class);
        mCoreDataService.addOnGetCoreDataListener(new OnGetCoreDataListener() {
            @Override
            public void onGetCoreDataList(ArrayList<CoreDataServiceItem> arrayList) {
                for (CoreDataServiceItem item : arrayList) {
                    if (item.itemType == 4) { // 点赞数
                        getLog().i(TAG, "onGetCoreDataList itemValue = " + item.itemValue);
                        mHeartComponent.updateTotalRoomLike(item.itemValue);
                    }
                }
            }
        });
        mCoreDataService.getCoreData();
    }

    /**
     * A second source for the same total; each call replaces the number shown.
     */
    @Override
    public void onGetRoomLikeTotalCount(long totalRoomLikeCount) {
        getLog().i(TAG, "onGetRoomLikeTotalCount totalRoomLike = " + totalRoomLikeCount);
        // 更新房间累计点赞数
        mHeartComponent.updateTotalRoomLike(totalRoomLikeCount);
    }

    /**
     * In landscape, taps on the player stop producing likes; returning to portrait subscribes the
     * same observer again.
     */
    @Override
    public void onSwitchScreen(boolean toLandscape) {
        super.onSwitchScreen(toLandscape);
        if (toLandscape) {
            getEvent().removeObserver(PlayerTouchEvent.class, mObserver);
        } else {
            getEvent().observe(PlayerTouchEvent.class, mObserver);
        }
    }

    /**
     * Largest movement on either axis, in the pixel units of getX and getY, for a press still to
     * count as a tap; 31 px horizontally is treated as a drag and ignored.
     */
    private static final float MOVE_INTERVAL_CLICK = 30.0f;
    /**
     * Longest press that counts as a tap: a down at t and an up at t+301 ms is ignored.
     */
    private static final long TIME_INTERVAL_CLICK = 300L;

    private long lastTouchTime = 0L;
    private float lastTouchX = 0f, lastTouchY = 0f;

    /**
     * Set on DOWN and cleared by the first qualifying UP, so one press gives at most one like.
     */
    private boolean shouldFloatHeart = false;
    private Observer mObserver = new Observer<PlayerTouchEvent>() {
        @Override
        public void onChanged(@Nullable PlayerTouchEvent playerTouchEvent) {
            if (playerTouchEvent == null || playerTouchEvent.motionEvent == null) {
                return;
            }
            // Exact match on the action, so pointer down and up events of extra fingers fall to
            // default.
            switch (playerTouchEvent.motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchTime = System.currentTimeMillis();
                    lastTouchX = playerTouchEvent.motionEvent.getX();
                    lastTouchY = playerTouchEvent.motionEvent.getY();
                    shouldFloatHeart = true;
                    break;
                case MotionEvent.ACTION_UP:
                    if (System.currentTimeMillis() - lastTouchTime > TIME_INTERVAL_CLICK) {
                        return;
                    }
                    float deltaXInterval = Math.abs(playerTouchEvent.motionEvent.getX() - lastTouchX);
                    float deltaYInterval = Math.abs(playerTouchEvent.motionEvent.getY() - lastTouchY);
                    if (deltaXInterval > MOVE_INTERVAL_CLICK || deltaYInterval > MOVE_INTERVAL_CLICK) { // 拖动了一定距离，觉得是操作手势，不算作点赞
                        return;
                    }
                    if (shouldFloatHeart) {
                        shouldFloatHeart = false;
                        performClickHeart(ClickType.FROM_SCREEN);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The enable flag blocks everything, and the room-info check also blocks the report, the
     * counting and the animation, since the report needs roomType.
     */
    private void performClickHeart(ClickType type) {
        if (!floatHeartEnable) {
            return;
        }
        if (roomBizContext != null &&
                roomBizContext.mLiveInfo != null &&
                roomBizContext.mLiveInfo.roomInfo != null) {
            // Reporting and animation happen for every click that passes the checks here, while
            // handleFloatHeart may still drop the click under its 100 ms throttle.
            reportFloatHeart(type);
            handleFloatHeart();
            // 点心动画
            if (roomLikeButtonComponent != null) {
                roomLikeButtonComponent.playAnimation();
            }
        }
    }

    /**
     * 上报浮心点击
     */
    private void reportFloatHeart(ClickType type) {
        getRoomEngine().getService(DataReportInterface.class).newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("heart")
                .setModuleDesc("飘心")
                .setActType("click")
                .setActTypeDesc("点击点赞按钮")
                .addKeyValue("room_type", roomBizContext.mLiveInfo.roomInfo.roomType)
                .addKeyValue("room_mode", 0)
                .addKeyValue("zt_int1", type.type)
                .send();
    }

    /**
     * Adds one click of a random heart type, both to the base-class map mToPlayHeartsNum and to
     * the pending send batch.
     */
    private void handleFloatHeart() {
        if (System.currentTimeMillis() - lastSendHeartTime < CLICK_HEART_INTERVAL_MS) {
            return;
        }
        lastSendHeartTime = System.currentTimeMillis();

        // Without the base-class type list or map, nothing is counted, but the throttle time has
        // already been updated.
        if (mToPlayHeartsNum == null || heartTypeList == null || heartTypeList.size() == 0) {
            return;
        }

        FloatHeartMessage heartInfo = new FloatHeartMessage();
        // Math.random is in [0,1), so the index is in [0,size-1]; with size 3 and 0.7, this gives
        // 2.1, then 2.
        int index = (int) (Math.random() * heartTypeList.size());
        int type = heartTypeList.get(index);

        heartInfo.floatHeartType = type;
        heartInfo.floatHeartCount = 1;
        try {
            mToPlayHeartsNum.put(type, (mToPlayHeartsNum.get(type, 0)) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only floatHeartType is used downstream; each call adds exactly one to that type's
        // pending count.
        prepareToSendHeart(heartInfo);
    }

    private void prepareToSendHeart(FloatHeartMessage msg) {
        // Same monitor as the swap in sendHeartRunnable, so no increment falls between reading and
        // replacing the map.
        synchronized (this) {
            clickedHeartList.put(msg.floatHeartType, clickedHeartList.get(msg.floatHeartType, 0) + 1);
        }
    }

    private void setHeartButtonAndBubbleVisibility(int visibility) {
        roomLikeButtonComponent.setVisibility(View.VISIBLE); //点赞按钮一直显示
        // 气泡显示与隐藏
        heartBubbleVisibility = visibility;
        // The value is stored before it is applied, so a later keyboard close restores it.
        mHeartComponent.setTotalRoomLikeBubbleVisibility(visibility);
    }

}
