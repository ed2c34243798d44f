/*
 * Shows the live room's pendants in five display components (viewIds 1, 2, 3, 7 and 8) and one
 * controller, fed by a pendant service. onEnterRoom registers push and web-data listeners per
 * viewId and starts a fetch; fetched lists and pushes become PendantBean objects in
 * transferServiceDataToBean, which drops any bean whose version equals the last one recorded for
 * its viewId. The EC bubble (viewId 2) and the video vote (viewId 8) share the bottom-left slot: a
 * newcomer that arrives while the other is showing is parked in leftBottomPendantBean, and the
 * bubble's hide callback shows it. Pushes that arrive before onInflateComponent hands components
 * to the listeners are dropped.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.base.libapi.imageloader.ImageLoadingListener;
import com.tencent.falco.utils.StringUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.AudLoadUiEvent;
import com.tencent.ilive.pages.room.events.ECommerceBubbleVisibilityEvent;
import com.tencent.ilive.pages.room.events.KeyboardEvent;
import com.tencent.ilive.pages.room.events.PendantControllerShowEvent;
import com.tencent.ilive.pages.room.events.ShowLiveOverEvent;
import com.tencent.ilive.pendantcomponent_interface.PendantComponent;
import com.tencent.ilive.pendantcomponent_interface.PendantListener;
import com.tencent.ilive.pendantcomponent_interface.model.PendantBean;
import com.tencent.ilive.pendantcontrollercomponentinterface.PendantControllerComponent;
import com.tencent.ilive.pendantcontrollercomponentinterface.PendantControllerComponentAdapter;
import com.tencent.ilivesdk.pendantservice_interface.PendantServiceInterface;
import com.tencent.ilivesdk.pendantservice_interface.model.PendantServiceBean;
import com.tencent.ilivesdk.pendantservice_interface.model.PicPendantBean;
import com.tencent.ilivesdk.pendantservice_interface.model.PushWebPendantDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 挂件
 */
public class BasePendantModule extends RoomBizModule implements ThreadCenter.HandlerKeyable {
    public static final String TAG = "BasePendantModule";
    //关注与通位置的卡片类型
    public static final int LEFT_BOTTOM_TYPE_EC_BUBBLE = 1;
    /**
     * These values are slot kinds stored in curShowPendantType and
     * CustomPendantServiceBean.pendantType, not viewIds: the bubble has viewId 2 but kind 1, and
     * the vote has viewId 8 but kind 2.
     */
    public static final int LEFT_BOTTOM_TYPE_VIDEO_VOTE = 2;

    /**
     * Looked up in onCreate and used without null checks in onEnterRoom and onDestroy, so onCreate
     * must run before either of them.
     */
    private PendantServiceInterface mPendantServiceInterface;

    //当前显示的关注与通位置的卡片
    private int curShowPendantType = 0;
    //正常更新的版本号
    private Map<Long, String> pendantVersionMap = new HashMap<>();

    /**
     * Made visible or invisible by the controller's show and close clicks; looked up in
     * onInflateComponent.
     */
    public View mTopRightPendantContainer;

    /**
     * Shows viewId 1 in R.id.pendant_slot, fed by the fetch callback and
     * normalPushPendantListener.
     */
    public PendantComponent mPendantComponent;
    //关注与通位置的卡片
    public PendantComponent mEcBubblePendantComponent;
    /**
     * Shows viewId 3; it is the only component given a default picture to show when it has no
     * content.
     */
    public PendantComponent mEcEntryPendantComponent;
    /**
     * Shows viewId 7.
     */
    public PendantComponent mTopRightPendantComponent;
    /**
     * Its visibility follows PendantControllerShowEvent, and its buttons toggle
     * mTopRightPendantContainer.
     */
    public PendantControllerComponent mPendantControllerComponent;
    /**
     * Shows viewId 8 in the bottom-left slot it shares with the EC bubble.
     */
    public PendantComponent mVideoVotePendantComponent;
    /**
     * Each plain listener gets its component in onInflateComponent and is registered for one
     * viewId in onEnterRoom: normal for 1, ecEntry for 3, topRight for 7.
     */
    private CustomPendantPushListener normalPushPendantListener = new CustomPendantPushListener();
    private CustomPendantPushListener ecEntryPushPendantListener = new CustomPendantPushListener();
    private CustomPendantPushListener topRightPushPendantListener = new CustomPendantPushListener();
    /**
     * Registered for viewId 2; it defers a new bubble while the current one is still on screen.
     */
    private CustomPendantPushListener ecBubblePushPendantListener = new CustomPendantPushListener() {

        @Override
        public void onPendantPush(long pendantId, PendantServiceBean pendantServiceBean) {
            // The component is null until onInflateComponent has run, so the push is dropped.
            if (mEcBubblePendantComponent == null) {
                return;
            }

            if (mEcBubblePendantComponent.currentVisible()) {//卡片正在显示，把新卡片存起来，等下次显示
                CustomPendantServiceBean customPendantServiceBean = new CustomPendantServiceBean();
                customPendantServiceBean.pendantBean = pendantServiceBean;
                customPendantServiceBean.pendantType = LEFT_BOTTOM_TYPE_EC_BUBBLE;
                // Overwrites any bean already parked, whatever its kind, so only the latest
                // pending card waits.
                leftBottomPendantBean = customPendantServiceBean;
            } else {
                // The base path converts the bean and shows it directly. It does not hide the vote
                // card or set curShowPendantType the way showEcBubblePendant does.
                super.onPendantPush(pendantId, pendantServiceBean);
            }
        }
    };
    //视频投票
    private CustomPendantPushListener videoVotePushPendantListener = new CustomPendantPushListener() {
        @Override
        public void onPendantPush(long pendantId, PendantServiceBean pendantServiceBean) {
            // Nothing is parked or shown before the component exists.
            if (mVideoVotePendantComponent == null) {
                return;
            }

            if (mVideoVotePendantComponent.currentVisible()) {//卡片正在显示，把新卡片存起来，等下次显示
                CustomPendantServiceBean customPendantServiceBean = new CustomPendantServiceBean();
                customPendantServiceBean.pendantBean = pendantServiceBean;
                customPendantServiceBean.pendantType = LEFT_BOTTOM_TYPE_VIDEO_VOTE;
                // Also replaces any parked bubble, so the slot keeps at most one waiting card.
                leftBottomPendantBean = customPendantServiceBean;
            } else {
                // Goes straight to the vote component and skips the bubble-priority check in
                // showVideoVotePendant.
                super.onPendantPush(pendantId, pendantServiceBean);
            }
        }
    };
    //下个要展示的挂件
    private CustomPendantServiceBean leftBottomPendantBean;
    /**
     * Registered in onCreate. It forwards the event's show flag to the controller once that
     * controller has been built.
     */
    private Observer<PendantControllerShowEvent> pendantControllerShowEventObserver = new Observer<PendantControllerShowEvent>() {
        @Override
        public void onChanged(@Nullable PendantControllerShowEvent event) {
            if (event != null && mPendantControllerComponent != null) {
                mPendantControllerComponent.updateController(event.show);
            }
        }
    };
    //关注与通回调
    private PendantListener bubblePendantListener = new PendantListener() {
        @Override
        public void onPendantHide() {
            getLog().i(TAG, "ecBubblePendant hide");
            // Listeners learn that the bubble has left before any parked card is shown in its
            // place.
            getEvent().post(new ECommerceBubbleVisibilityEvent(false));
            //要显示下一个卡片
            if (leftBottomPendantBean != null && leftBottomPendantBean.pendantBean != null) {
                CustomPendantServiceBean nextPendantBean = leftBottomPendantBean;
                // The parked kind is set first because showVideoVotePendant checks it. For
                // example, a parked vote sets the kind to 2, so the check against 1 passes and the
                // vote is shown rather than parked again.
                curShowPendantType = nextPendantBean.pendantType;
                // Cleared before showing, so that a show path which parks again stores a fresh
                // bean instead of keeping this one.
                leftBottomPendantBean = null;
                // Dispatch uses the parked bean's viewId, not its kind. A parked bean with any
                // viewId other than 2 or 8 is consumed without being shown.
                switch ((int) nextPendantBean.pendantBean.viewId) {
                    case 2://关注与通
                        showEcBubblePendant(nextPendantBean.pendantBean);
                        break;
                    case 8://视频投票
                        showVideoVotePendant(nextPendantBean.pendantBean);
                        break;
                }
            }
        }

        @Override
        public void onPendantShow(int bubbleHeight) {
            getLog().i(TAG, "ecBubblePendant show: height = " + bubbleHeight);
            // The bubble's height travels with the visible event so other views can make room for
            // it.
            ECommerceBubbleVisibilityEvent event = new ECommerceBubbleVisibilityEvent(true);
            event.bubbleHeight = bubbleHeight;
            getEvent().post(event);
        }
    };
    /**
     * One web-data callback per viewId, registered in onEnterRoom. Each one only updates the web
     * data of whatever its component already shows.
     */
    private CustomWebPendantDataCallback normalWebDataPushListener = new CustomWebPendantDataCallback();
    private CustomWebPendantDataCallback ecEntryWebDataPushListener = new CustomWebPendantDataCallback();
    private CustomWebPendantDataCallback ecBubbleWebDataPushListener = new CustomWebPendantDataCallback();
    private CustomWebPendantDataCallback topRightWebDataPushListener = new CustomWebPendantDataCallback();
    private CustomWebPendantDataCallback videoVoteWebDataPushListener = new CustomWebPendantDataCallback();

    /**
     * Handles the result of startFetchPendantInfo. Errors are only logged; nothing is retried or
     * hidden.
     */
    private PendantServiceInterface.PendantInfoCallBack fetchInfoCallback = new PendantServiceInterface.PendantInfoCallBack() {
        @Override
        public void onError(final boolean isTimeout, final int code, final String msg) {
            getLog().e(TAG, "onError isTimeout " + isTimeout + " code " + code + " msg " + msg);
        }

        @Override
        public void onRecv(ArrayList<PendantServiceBean> pendantServiceBeanArrayList) {
            //挂件加载完成
            AudLoadUiEvent event = new AudLoadUiEvent((short) 5);
            // Posted before the null check, so the load event fires even when the list is null.
            getEvent().post(event);
            if (pendantServiceBeanArrayList == null) {
                return;
            }
            //先做排序
            Collections.sort(pendantServiceBeanArrayList, new Comparator<PendantServiceBean>() {
                @Override
                public int compare(PendantServiceBean o1, PendantServiceBean o2) {
                    return o1.viewId > o2.viewId ? 1 : -1;
                }
            });

            for (PendantServiceBean pendantServiceBean : pendantServiceBeanArrayList) {
                getLog().i(TAG, "shouldUpdate fetchInfoCallback on recev");
                // Each viewId goes to its own component; 2 and 8 go through the helpers that
                // arbitrate the shared slot.
                switch ((int) pendantServiceBean.viewId) {
                    case 1:
                        getLog().i(TAG, "PendantBean.RIGHT_TOP_PENDANT");
                        showPendantWithBean(mPendantComponent, pendantServiceBean);
                        break;
                    case 3:
                        getLog().i(TAG, "PendantBean.EC_ENTRY_PENDANT");
                        showPendantWithBean(mEcEntryPendantComponent, pendantServiceBean);
                        break;
                    case 2://关注与通
                        getLog().i(TAG, "PendantBean.EC_BUBBLE_PENDANT");
                        showEcBubblePendant(pendantServiceBean);
                        break;
                    case 8://视频投票
                        getLog().i(TAG, "PendantBean.VIDEO_VOTE_PENDANT");
                        showVideoVotePendant(pendantServiceBean);
                        break;
                    case 7:
                        getLog().i(TAG, "PendantBean.TOP_RIGHT_VIDEO_PENDANT");
                        showPendantWithBean(mTopRightPendantComponent, pendantServiceBean);
                        break;
                    default:
                        getLog().e(TAG, "onRecv unknown type " + pendantServiceBean.viewType);
                        break;
                }
            }

            // Subclass hook, reached only after a non-null list has been dispatched.
            onPendantShow();
        }
    };
    /**
     * Used only for preloading covers: images are cached in memory and on disk and decoded as
     * RGB_565.
     */
    public DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(false)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * 获取一个随机数
     */
    private int getRandomDuration(long min, long max) {
        // Returns a whole number strictly between min and max, in either order, or 0 when they
        // differ by at most 1. For example, min 10 and max 15 give count 5; nextInt gives 1 to 5,
        // clamped to 1 to 4, so the result is 11 to 14.
        Random random = new Random();
        int randomTimes = 0;
        // Both bounds are cast to int before subtracting, and abs lets them come in either order.
        int count = Math.abs((int) max - (int) min);
        if (count <= 1) {
            getLog().i(TAG, "there is no numer return 0");
            return randomTimes;
        }
        randomTimes = random.nextInt(count) + 1;
        // Keeps the offset below count, so the result never reaches the larger bound.
        if (randomTimes >= count) {//进行数据过滤
            randomTimes = count - 1;
        }

        int randomDuration = 0;
        if (max > min) {
            randomDuration = (int) min + randomTimes;
        }
        if (max < min) {
            randomDuration = (int) max + randomTimes;
        }
        getLog().i(TAG, "random is " + randomDuration);
        return randomDuration;
    }

    /**
     * Null-tolerant, so it can be called for components that were never built.
     */
    private void hidePendantHalWebViewDialog(PendantComponent pendantComponent) {
        if (pendantComponent != null) {
            pendantComponent.hideHalfWebViewDialog();
        }
    }

    /**
     * Warms the image cache for every cover after a random delay, in seconds, between the update
     * bounds. The delay is multiplied by 1000 because postDelayedLogicTask takes milliseconds.
     */
    private void preloadPicPendantImages(long minUpdateDuration, long maxUpdateDuration, final ArrayList<PicPendantBean> picInfos) {
        if (picInfos == null) {
            return;
        }
        int randomDuration = getRandomDuration(minUpdateDuration, maxUpdateDuration);
        ThreadCenter.postDelayedLogicTask(new Runnable() {
            @Override
            public void run() {
                // Every entry with a non-empty coverUrl is loaded, including entries whose visible
                // flag is not 1.
                for (PicPendantBean picPendantBean : picInfos) {
                    if (!StringUtil.isEmpty(picPendantBean.coverUrl)) {
                        getImageLoader().loadImage(picPendantBean.coverUrl, mDisplayImageOptions, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, String s1) {
                                // The load callbacks only log the outcome; nothing is shown from
                                // here.
                                if (getLog() != null) {
                                    getLog().i(TAG, "preloadPicPendantImages onLoadingFailed " + s);
                                }
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                if (getLog() != null) {
                                    getLog().i(TAG, "preloadPicPendantImages onLoadingComplete " + s);
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
                    }
                }
            }
        }, randomDuration * 1000);
    }

    /**
     * Copies one picture's fields into the pic fields of the bean; picPendantId becomes
     * pendantPid.
     */
    private void setPicPendantInfo(PendantBean pendantBean, PicPendantBean picPendantBean) {
        pendantBean.pendantPid = picPendantBean.picPendantId;
        pendantBean.picPendantCoverUrl = picPendantBean.coverUrl;
        pendantBean.picPendantRedirectUrl = picPendantBean.redirectUrl;
        pendantBean.picVisible = picPendantBean.visible;
        pendantBean.picShowTime = picPendantBean.viewTime;
        pendantBean.picStartTs = picPendantBean.startTs;
        pendantBean.picEndTs = picPendantBean.endTs;
        pendantBean.picServerTs = picPendantBean.serverTs;
        pendantBean.picShowNumber = picPendantBean.number;
        pendantBean.picActionLimit = picPendantBean.actionLimit;
    }

    /**
     * The map is keyed by whatever id the caller passes, which is viewId. For example, "v1" for
     * viewId 2 is stored and returns true; "v1" again returns false; "v2" replaces it and returns
     * true. An empty version returns false and stores nothing.
     */
    private boolean shouldUpdate(long pendantId, String version) {
        getLog().i(TAG, "shouldUpdate pendantId " + pendantId + " pendantVersion " + version);
        if (StringUtil.isEmpty(version)) {
            getLog().e(TAG, "shouldUpdate empty version");
            return false;
        }
        if (!pendantVersionMap.containsKey(pendantId)) {
            getLog().i(TAG, "!pendantVersionMap.containsKey(pendantId)");
            // The version is recorded here, before transferServiceDataToBean checks viewType. A
            // bean that later returns null for a wrong type still blocks resends of that same
            // version.
            pendantVersionMap.put(pendantId, version);
            return true;
        } else if (version.equals(pendantVersionMap.get(pendantId))) {
            getLog().i(TAG, "pendantVersion.equals(pendantVersionMap.get(pendantId))");
            return false;
        } else {
            getLog().i(TAG, "pendantVersionMap.put(pendantId, pendantVersion)");
            pendantVersionMap.put(pendantId, version);
            return true;
        }
    }

    //关注与通
    final void showEcBubblePendant(PendantServiceBean pendantServiceBean) {
        // Needs onInflateComponent to have run, since the bubble and vote components are used
        // without null checks. A repeated version returns here and leaves both cards as they are.
        PendantBean pendantBean = transferServiceDataToBean(pendantServiceBean);
        if (pendantBean == null) {
            return;
        }
        // Showing the bubble also hides the vote pendant and its web container, so the shared slot
        // holds only one card.
        mEcBubblePendantComponent.showPandant(pendantBean);
        //关注与通显示，把视频投票的挂件隐藏掉
        mVideoVotePendantComponent.hidePandent();
        mVideoVotePendantComponent.hideWebContainerView(false);
        // Only a visible bubble claims the slot. A bubble with a visible flag other than 1 leaves
        // curShowPendantType unchanged, so it does not block a later vote.
        if (pendantBean.pendantVisible == 1) {
            curShowPendantType = LEFT_BOTTOM_TYPE_EC_BUBBLE;
        }

    }

    /**
     * pendantComponent must be non-null; callers pass fields that onInflateComponent fills.
     */
    private void showPendantWithBean(PendantComponent pendantComponent, PendantServiceBean pendantServiceBean) {
        PendantBean pendantBean = transferServiceDataToBean(pendantServiceBean);
        if (pendantBean == null) {
            getLog().i(TAG, "pendantBean == null");
            return;
        }
        pendantComponent.showPandant(pendantBean);
    }

    //视频投票
    final void showVideoVotePendant(PendantServiceBean pendantServiceBean) {
        //关注与通正在显示或被激活，先把视频投票的挂件放到队列里，优先显示关注与通
        if (mEcBubblePendantComponent.currentVisible() || curShowPendantType == LEFT_BOTTOM_TYPE_EC_BUBBLE) {
            // A vote parked here has not been through shouldUpdate yet. Its version is recorded
            // only when it is actually shown later.
            CustomPendantServiceBean customPendantServiceBean = new CustomPendantServiceBean();
            customPendantServiceBean.pendantBean = pendantServiceBean;
            customPendantServiceBean.pendantType = LEFT_BOTTOM_TYPE_VIDEO_VOTE;
            leftBottomPendantBean = customPendantServiceBean;
            return;
        }
        // A repeated version is dropped only after the priority check, so it can still displace a
        // parked card above.
        PendantBean pendantBean = transferServiceDataToBean(pendantServiceBean);
        if (pendantBean == null) {
            return;
        }
        //显示视频投票卡片
        mVideoVotePendantComponent.showPandant(pendantBean);
        // Unlike the bubble, the vote claims the slot whatever its visible flag is.
        curShowPendantType = LEFT_BOTTOM_TYPE_VIDEO_VOTE;

    }

    /**
     * Returns null for null input or a repeated version. Otherwise it builds a bean by viewType: 1
     * for web content, 2 and 3 for pictures; any other viewType returns null.
     */
    private PendantBean transferServiceDataToBean(PendantServiceBean pendantServiceBean) {
        if (pendantServiceBean == null) {
            return null;
        }
        //判断版本号,重复的版本号则忽略
        if (!shouldUpdate(pendantServiceBean.viewId, pendantServiceBean.version)) {
            getLog().i(TAG, "transferServiceDataToBean same version just return ! viewId " + pendantServiceBean.viewId
                    + " version " + pendantServiceBean.version);
            return null;
        }
        PendantBean pendantBean = new PendantBean();
        pendantBean.pendantType = pendantServiceBean.viewType;
        pendantBean.pendantVersion = pendantServiceBean.version;
        pendantBean.minUpdateDuration = pendantServiceBean.minUpdateDuration;
        pendantBean.maxUpdateDuration = pendantServiceBean.maxUpdateDuration;
        pendantBean.meta = pendantServiceBean.meta;
        pendantBean.pendantVisible = pendantServiceBean.visible;
        pendantBean.pendantViewId = pendantServiceBean.viewId;
        switch ((int) pendantServiceBean.viewType) {
            case 1://普通挂件
                // Web content is optional; without it the bean carries only the common fields.
                if (pendantServiceBean.webPendantBean != null) {
                    pendantBean.webPendantUrl = pendantServiceBean.webPendantBean.pendantWebUrl;
                    pendantBean.webPendantData = pendantServiceBean.webPendantBean.pendantWebData;
                }
                break;
            case 2://单图模式
            case 3://多图轮询模式
                // For types 2 and 3, picInfos is dereferenced directly and must be non-null. The
                // first entry whose visible flag is 1 supplies the pic fields; if none is visible,
                // those fields keep their defaults.
                if (pendantServiceBean.picInfos.size() > 0) {
                    //进行数据的转化
                    ArrayList<PicPendantBean> picInfos = pendantServiceBean.picInfos;
                    for (PicPendantBean picPendantBean : picInfos) {
                        if (picPendantBean.visible != 1) {
                            continue;
                        }
                        setPicPendantInfo(pendantBean, picPendantBean);
                        if (pendantBean.pendantType == 3L) {//轮播数字
                            pendantBean.picShowNumber = picPendantBean.number;
                        }
                        break;
                    }
                    // Preloading covers the whole list, not just the chosen entry.
                    preloadPicPendantImages(pendantBean.minUpdateDuration, pendantBean.maxUpdateDuration, pendantServiceBean.picInfos);
                    return pendantBean;
                }
                // An empty picture list still yields a bean, with no picture fields set.
                return pendantBean;
            default:
                // The version was already recorded by shouldUpdate, so the same version with a
                // wrong type is not retried.
                getLog().e(TAG, "wrong type return null");
                return null;
        }
        return pendantBean;
    }


    /**
     * Builds a partial bean holding only viewId and web data, used only for updateWebPendantData;
     * the version map is not consulted.
     */
    private PendantBean transferWebPushDataToBean(PushWebPendantDataBean pendantDataBean) {
        if (pendantDataBean == null) {
            return null;
        }
        PendantBean pendantBean = new PendantBean();
        pendantBean.pendantViewId = pendantDataBean.viewId;
        pendantBean.webPendantData = pendantDataBean.webData;
        return pendantBean;
    }


    /**
     * A card parked for the bottom-left slot. pendantType holds a LEFT_BOTTOM_TYPE_* value and
     * pendantBean holds the raw service bean, which is converted only when shown.
     */
    public class CustomPendantServiceBean {
        public int pendantType;//1代表关注与通，2代表视频投票
        public PendantServiceBean pendantBean;

        private CustomPendantServiceBean() {
        }
    }

    /**
     * Base push listener: each push for its viewId is converted and shown on the component set in
     * onInflateComponent. Until then, pushes are ignored.
     */
    public class CustomPendantPushListener implements PendantServiceInterface.PendantPushListener {
        private PendantComponent pendantComponent;

        CustomPendantPushListener() {
        }

        public void setPendantComponent(PendantComponent pendantComponent) {
            this.pendantComponent = pendantComponent;
        }

        @Override
        public void onPendantPush(long pendantId, PendantServiceBean pendantServiceBean) {
            if (pendantComponent == null) {
                return;
            }
            // Repeated versions are filtered here through transferServiceDataToBean.
            PendantBean pendantBean = transferServiceDataToBean(pendantServiceBean);
            pendantComponent.showPandant(pendantBean);
        }
    }

    /**
     * Base web-data listener: it forwards pushed web data to its component, and drops it until a
     * component is set.
     */
    public class CustomWebPendantDataCallback implements PendantServiceInterface.PendantWebDataCallBack {

        private PendantComponent pendantComponent;

        private CustomWebPendantDataCallback() {
        }

        public void setPendantComponent(PendantComponent pendantComponent) {
            this.pendantComponent = pendantComponent;
        }

        @Override
        public void onRecv(long pendantId, PushWebPendantDataBean webPendantDataBean) {
            if (pendantComponent == null) {
                return;
            }

            PendantBean pendantBean = transferWebPushDataToBean(webPendantDataBean);
            pendantComponent.updateWebPendantData(pendantBean);
        }
    }

    /**
     * Hides all five pendants, skipping any that were never built. The controller, the parked card
     * and curShowPendantType are left as they are.
     */
    public void hideComponent() {
        if (null != mPendantComponent)
            mPendantComponent.hidePandent();
        if (null != mEcBubblePendantComponent)
            mEcBubblePendantComponent.hidePandent();
        if (null != mEcEntryPendantComponent)
            mEcEntryPendantComponent.hidePandent();
        if (null != mTopRightPendantComponent)
            mTopRightPendantComponent.hidePandent();
        if (null != mVideoVotePendantComponent)
            mVideoVotePendantComponent.hidePandent();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The service must be found here, because onEnterRoom and onDestroy use it unchecked.
        mPendantServiceInterface = getRoomEngine().getService(PendantServiceInterface.class);
        // The bubble is hidden while the soft keyboard is up and shown again with the no-argument
        // showPandant when the keyboard closes.
        getEvent().observe(KeyboardEvent.class, new Observer<KeyboardEvent>() {
            @Override
            public void onChanged(@Nullable KeyboardEvent keyboardEvent) {
                PendantComponent ecBubblePendantComponent = mEcBubblePendantComponent;
                if (ecBubblePendantComponent == null) {
                    return;
                }
                if (keyboardEvent.shown) {
                    ecBubblePendantComponent.hidePandent();
                } else {
                    ecBubblePendantComponent.showPandant();
                }
            }
        });
        getEvent().observe(PendantControllerShowEvent.class, pendantControllerShowEventObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the five push listeners and the fetch listener that onEnterRoom added.
        mPendantServiceInterface.removePendantPushListener(normalPushPendantListener);
        mPendantServiceInterface.removePendantPushListener(ecEntryPushPendantListener);
        mPendantServiceInterface.removePendantPushListener(ecBubblePushPendantListener);
        mPendantServiceInterface.removePendantPushListener(videoVotePushPendantListener);
        mPendantServiceInterface.removePendantPushListener(topRightPushPendantListener);
        mPendantServiceInterface.removeFetchPendantInfoListener(fetchInfoCallback);
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        // Each push listener is bound to the viewId its component displays: 1 normal, 2 bubble, 8
        // vote, 3 EC entry, 7 top right.
        mPendantServiceInterface.addPendantPushListener(1L, normalPushPendantListener);
        mPendantServiceInterface.addPendantPushListener(2L, ecBubblePushPendantListener);
        mPendantServiceInterface.addPendantPushListener(8L, videoVotePushPendantListener);
        mPendantServiceInterface.addPendantPushListener(3L, ecEntryPushPendantListener);
        mPendantServiceInterface.addPendantPushListener(7L, topRightPushPendantListener);
        mPendantServiceInterface.addPendantWebPushListener(1L, normalWebDataPushListener);
        mPendantServiceInterface.addPendantWebPushListener(2L, ecBubbleWebDataPushListener);
        mPendantServiceInterface.addPendantWebPushListener(3L, ecEntryWebDataPushListener);
        mPendantServiceInterface.addPendantWebPushListener(7L, topRightWebDataPushListener);
        mPendantServiceInterface.addPendantWebPushListener(8L, videoVoteWebDataPushListener);
        // The fetch callback is added before the fetch starts, so it is already in place when
        // results come back.
        mPendantServiceInterface.addFetchPendantInfoListener(fetchInfoCallback);
        mPendantServiceInterface.startFetchPendantInfo();
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();

        // The full screen size caps both web and picture pendants for every component.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Shared by all five components; it lets a pendant stop or restore the room pager's
        // scrolling.
        PendantComponent.PendantWebScrollControl pendantScrollControl = new PendantComponent.PendantWebScrollControl() {
            @Override
            public void onScroll(boolean forbidden) {
                getAudienceRoomPager().setScrollForbidden(forbidden);
            }
        };
        // Each component is built on its slot view and then handed to the push and web-data
        // listeners for its viewId, which then start handling pushes.
        mPendantComponent = getComponentFactory()
                .getComponent(PendantComponent.class)
                .setRootView(getRootView().findViewById(R.id.pendant_slot))
                .build();
        mPendantComponent.setWebPendantMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mPendantComponent.setPicPendantMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mPendantComponent.setShowDefaultPic(false, -1);
        mPendantComponent.setPendantScrollControl(pendantScrollControl);
        normalPushPendantListener.setPendantComponent(mPendantComponent);
        normalWebDataPushListener.setPendantComponent(mPendantComponent);

        mEcEntryPendantComponent = getComponentFactory()
                .getComponent(PendantComponent.class)
                .setRootView(getRootView().findViewById(R.id.ec_entry_pendant_slot))
                .build();
        mEcEntryPendantComponent.setWebPendantMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mEcEntryPendantComponent.setPicPendantMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Only the EC entry falls back to a default drawable; the others pass false with -1.
        mEcEntryPendantComponent.setShowDefaultPic(true, R.drawable.business_default);
        mEcEntryPendantComponent.setPendantScrollControl(pendantScrollControl);
        ecEntryPushPendantListener.setPendantComponent(mEcEntryPendantComponent);
        ecEntryWebDataPushListener.setPendantComponent(mEcEntryPendantComponent);

        mEcBubblePendantComponent = getComponentFactory()
                .getComponent(PendantComponent.class)
                .setRootView(getRootView().findViewById(R.id.ec_recommend_pendant_slot))
                .build();
        mEcBubblePendantComponent.setWebPendantMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mEcBubblePendantComponent.setPicPendantMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mEcBubblePendantComponent.setShowDefaultPic(false, -1);
        // Only the bubble gets a PendantListener, so only a bubble hide promotes the parked card.
        // A vote hide does not.
        mEcBubblePendantComponent.setPendantListener(bubblePendantListener);
        mEcBubblePendantComponent.setPendantScrollControl(pendantScrollControl);
        ecBubblePushPendantListener.setPendantComponent(mEcBubblePendantComponent);
        ecBubbleWebDataPushListener.setPendantComponent(mEcBubblePendantComponent);

        mTopRightPendantComponent = getComponentFactory()
                .getComponent(PendantComponent.class)
                .setRootView(getRootView().findViewById(R.id.pendant_top_right_slot))
                .build();
        mTopRightPendantComponent.setWebPendantMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mTopRightPendantComponent.setPicPendantMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mTopRightPendantComponent.setShowDefaultPic(false, -1);
        mTopRightPendantComponent.setPendantScrollControl(pendantScrollControl);
        topRightPushPendantListener.setPendantComponent(mTopRightPendantComponent);
        topRightWebDataPushListener.setPendantComponent(mTopRightPendantComponent);

        mVideoVotePendantComponent = getComponentFactory()
                .getComponent(PendantComponent.class)
                .setRootView(getRootView().findViewById(R.id.video_vote_pendant_slot))
                .build();
        mVideoVotePendantComponent.setWebPendantMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mVideoVotePendantComponent.setPicPendantMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mVideoVotePendantComponent.setShowDefaultPic(false, -1);
        mVideoVotePendantComponent.setPendantScrollControl(pendantScrollControl);
        videoVotePushPendantListener.setPendantComponent(mVideoVotePendantComponent);
        videoVoteWebDataPushListener.setPendantComponent(mVideoVotePendantComponent);

        mPendantControllerComponent = getComponentFactory()
                .getComponent(PendantControllerComponent.class)
                .setRootView(getRootView().findViewById(R.id.pendant_controller_slot))
                .build();
        // The controller may not be built; its adapter toggles mTopRightPendantContainer.
        if (mPendantControllerComponent != null) {
            mPendantControllerComponent.setAdapter(new PendantControllerComponentAdapter() {
                @Override
                public void onCloseClick() {
                    mTopRightPendantContainer.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onShowClick() {
                    mTopRightPendantContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        mTopRightPendantContainer = getRootView().findViewById(R.id.top_right_pendant_container);
        // When the live-over screen appears, every half-screen web dialog is closed, just as in
        // onPlayOver.
        getEvent().observe(ShowLiveOverEvent.class, new Observer<ShowLiveOverEvent>() {
            @Override
            public void onChanged(@Nullable ShowLiveOverEvent showLiveOverEvent) {
                hidePendantHalWebViewDialog(mPendantComponent);
                hidePendantHalWebViewDialog(mEcBubblePendantComponent);
                hidePendantHalWebViewDialog(mEcEntryPendantComponent);
                hidePendantHalWebViewDialog(mTopRightPendantComponent);
                hidePendantHalWebViewDialog(mVideoVotePendantComponent);
            }
        });

    }

    @Override
    public void onPlayOver() {
        // Closes any half-screen web dialog each component has open when playback ends; components
        // not yet built are skipped.
        hidePendantHalWebViewDialog(mPendantComponent);
        hidePendantHalWebViewDialog(mEcBubblePendantComponent);
        hidePendantHalWebViewDialog(mEcEntryPendantComponent);
        hidePendantHalWebViewDialog(mTopRightPendantComponent);
        hidePendantHalWebViewDialog(mVideoVotePendantComponent);
    }

    /**
     * Empty hook, called after each non-null fetch result has been dispatched; subclasses override
     * it.
     */
    public void onPendantShow() {

    }
}
