/*
 * Drives the gift panel. After a network check it opens a dialog, queries all gifts through the
 * adapter, removes tabs outside an allowed set (tab 1, plus tab 6 when the backpack tab is
 * visible) and gives the rest to the dialog. A red dot on the host view marks backpack items newer
 * than a timestamp kept in GiftSpUtil preferences, and the dot's visible state is stored there
 * too. init must run before onCreate, because onCreate reads the adapter. onCreate sets up the
 * preference store, the allowed tabs and redDotView, which the red-dot and query methods rely on.
 */
package com.tencent.ilive.giftpanelcomponent;

import android.content.Context;
import android.view.View;

import com.tencent.falco.utils.CollectionsUtil;
import com.tencent.falco.utils.NetworkUtil;
import com.tencent.ilive.giftpanelcomponent.utils.GiftPanelBossHelper;
import com.tencent.ilive.giftpanelcomponent.utils.GiftSpUtil;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponent;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelUICustoms;
import com.tencent.ilive.giftpanelcomponent_interface.callback.DialogLifeCycleCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.PanelEventListener;
import com.tencent.ilive.giftpanelcomponent_interface.callback.RedDotListener;
import com.tencent.ilive.giftpanelcomponent_interface.callbacksimple.SimpleUiServiceCallback;
import com.tencent.ilive.giftpanelcomponent_interface.model.OpenPanelReq;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelGiftInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.QueryAllGiftRsp;
import com.tencent.ilive.giftpanelcomponent_interface.model.TabInfo;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GiftPanelComponentImpl extends UIBaseComponent implements GiftPanelComponent {
    /**
     * Preference key for whether the entry red dot is showing; initBackpackGiftDot reads it to
     * restore the dot without a query.
     */
    public static final String PREF_KEY_RED_DOT_SHOW = "gift_red_dot_show_key";
    /**
     * Preference key for the newest backpack timestamp already seen; backpack items newer than it
     * bring up the red dot.
     */
    public static final String PREF_KEY_BACKPACK_SHOW_TIME = "gift_backpack_show_time_key";
    /**
     * Sorting-method value for which findLatestBackpackGiftTimeStamp takes the head of the list as
     * newest.
     */
    private static final int GIFT_SORTED_BY_DEFAULT = 0;
    private Context mContext;
    private GiftPanelComponentAdapter mGiftPanelComponentAdapter;
    public GiftDialog mGiftDialog;
    private boolean mHasAuth;
    private boolean misAdult = false;

    private PanelEventListener mPEL;

    public View redDotView;

    /**
     * Newest backpack timestamp from the last query; updateRedDot(false) stores it as the seen
     * mark.
     */
    private long latestBackpackGiftTimeStamp;

    /**
     * Tab ids that filterData keeps; built in onCreate.
     */
    private Set<Integer> presentedTabs;

    /**
     * Set in onCreate from the UI customization; it decides whether tab 6 is allowed, whether the
     * red-dot check runs and what the dialog is told.
     */
    private boolean canShowBackpackTab;

    /**
     * On first use (stored mark 0) this only records the current newest, so existing items raise
     * no dot. If something newer arrived, e.g. mark 100 and newest 150, it shows the entry dot,
     * and when the panel is opening it flags the backpack tab and every item with a timestamp
     * above 100.
     */
    private void checkBackpackGiftRedDot(TabInfo backpackTab, List<PanelGiftInfo> orderedGiftInfos,
                                         boolean isOpenPanel) {
        // A missing or empty backpack list leaves both the dot and the stored mark unchanged.
        if (orderedGiftInfos == null || CollectionsUtil.isEmpty(orderedGiftInfos)) { return; }
        latestBackpackGiftTimeStamp = findLatestBackpackGiftTimeStamp(orderedGiftInfos);
        long lastShowTimeStamp = GiftSpUtil.getLong(PREF_KEY_BACKPACK_SHOW_TIME, 0L);

        if (lastShowTimeStamp == 0L) {
            GiftSpUtil.putLong(PREF_KEY_BACKPACK_SHOW_TIME, latestBackpackGiftTimeStamp);
        } else if (lastShowTimeStamp < latestBackpackGiftTimeStamp) {
            updateRedDot(true);

            if (isOpenPanel) {
                backpackTab.mShowRedDot = true;

                long lastNeedShow = GiftSpUtil.getLong(PREF_KEY_BACKPACK_SHOW_TIME, 0L);
                for (PanelGiftInfo info: orderedGiftInfos) {
                    if (info.mTimestamp > lastNeedShow) {
                        // 只有上次展示之后新到的物品才显示红点
                        info.needShowRedDot = true;
                    }
                }
            }
        }
    }

    // 删除不需要展示的Tab及其礼物，过滤后没有Tab时返回false
    private boolean filterData(QueryAllGiftRsp queryAllGiftRsp) {
        // The response's own list and map are trimmed in place, so queryAllGiftsData and the
        // dialog later see only the kept data.
        List<TabInfo>  giftTypeList = queryAllGiftRsp.mTabList;
        HashMap<Integer, List<PanelGiftInfo>>  giftMap = queryAllGiftRsp.mGiftTypeMap;

        if (CollectionsUtil.isEmpty(giftTypeList)) { return false; }

        // Iterator.remove drops entries while looping without a ConcurrentModificationException.
        for (Iterator<TabInfo> it = giftTypeList.iterator(); it.hasNext(); ) {
            TabInfo tab = it.next();

            if (!presentedTabs.contains(tab.mTabId)) {
                it.remove();
            }
        }

        // Gift lists keyed by a tab id outside the allowed set are dropped too, so the map matches
        // the tab list.
        for (Iterator<Map.Entry<Integer, List<PanelGiftInfo>>> it =
             giftMap.entrySet().iterator(); it.hasNext(); ) {

            Map.Entry<Integer, List<PanelGiftInfo>> entry = it.next();

            if (!presentedTabs.contains(entry.getKey())) {
                it.remove();
            }
        }

        // Every tab may be gone after filtering, e.g. a reply holding only tab 6 while the
        // backpack tab is hidden.
        if (CollectionsUtil.isEmpty(giftTypeList)) { return false; }

        return true;
    }

    @Override
    public void closeGiftPanel() {
        // Cleared after dismissal so the flag setters and the query callback stop touching the
        // closed dialog.
        if (mGiftDialog != null) {
            mGiftDialog.dismiss();
            mGiftDialog = null;
        }
    }

    @Override
    public void init(GiftPanelComponentAdapter adapter) {
        mGiftPanelComponentAdapter = adapter;
    }

    @Override
    public void initBackpackGiftDot() {
        // A dot left showing is restored from preferences with no network call; otherwise a
        // background query (isOpenPanel false) only decides whether the entry dot should appear.
        if (GiftSpUtil.getBoolean(PREF_KEY_RED_DOT_SHOW, false))  {
            updateRedDot(true);
        } else {
            OpenPanelReq req = new OpenPanelReq();
            req.setRoomId(mGiftPanelComponentAdapter.getRoomId());
            req.setRoomType(mGiftPanelComponentAdapter.getRoomType());
            req.setGiftSortingMethod(mGiftPanelComponentAdapter.getGiftSortingMethod());
            queryAllGiftsData(req, false);
        }
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);

        mContext = view.getContext();

        // Set up before anything in this class reads or writes GiftSpUtil.
        GiftSpUtil.create(mContext);

        GiftPanelBossHelper.init(mGiftPanelComponentAdapter.getDataReport());
        initPresentedTabs();
        // Entry-point dot view that updateRedDot changes.
        redDotView = view.findViewById(R.id.operate_gift_red_dot);
    }

    @Override
    public void openGiftPanel(final OpenPanelReq req, PanelEventListener pel) {
        // Without a network connection a toast is shown and no dialog is created.
        if (!preCheck()) { return; }

        GiftPanelBossHelper.clickOpenPanelBtn();

        // Each open builds a new dialog and replaces any reference held before.
        mGiftDialog = new GiftDialog();

        // When the dialog reports a red-dot tab click, hiding the entry dot also stores
        // latestBackpackGiftTimeStamp as seen.
        mGiftDialog.init(mGiftPanelComponentAdapter, new RedDotListener() {
            @Override
            public void dismissRedDotByClickTab() {
                updateRedDot(false);
            }
        }, canShowBackpackTab);

        // The dialog gets the listener from setPEL and the current auth and adult flags.
        mGiftDialog.setParentPEL(mPEL);
        mGiftDialog.setHasAuth(mHasAuth);
        mGiftDialog.setIsAdult(misAdult);
        mGiftDialog.show(mContext, new DialogLifeCycleCallback() {
            @Override
            public void onCreatedDialog() {
                // Gifts are queried only once the dialog exists, so the callback can fill it
                // through initGiftData.
                queryAllGiftsData(req, true);
            }

            @Override
            public void onDismiss() { }
        });
    }

    @Override
    public void setPEL(PanelEventListener pel) {
        mPEL = pel;
    }

    @Override
    public void setUserAuthResult(boolean hasAuth) {
        mHasAuth = hasAuth;

        // An open dialog is updated at once; a later dialog gets the flag in openGiftPanel.
        if (mGiftDialog != null) {
            mGiftDialog.setHasAuth(mHasAuth);
        }
    }

    @Override
    public void setUserIsAdult(boolean isAdult) {
        misAdult = isAdult;

        if (mGiftDialog != null) {
            mGiftDialog.setIsAdult(misAdult);
        }
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public UIView getView() {
        return null;
    }

    /**
     * Needs a non-empty list, which checkBackpackGiftRedDot ensures. With default sorting the head
     * is taken as newest; otherwise a linear scan finds the maximum, e.g. timestamps 5, 9, 7 give
     * 9.
     */
    private long findLatestBackpackGiftTimeStamp(List<PanelGiftInfo> orderedBackpackList) {
        if (mGiftPanelComponentAdapter.getGiftSortingMethod() == GIFT_SORTED_BY_DEFAULT) {
            // if sorting by default, return head's time stamp
            return orderedBackpackList.get(0).mTimestamp;
        } else {
            long latestTimeStamp = orderedBackpackList.get(0).mTimestamp;

            for (int index = 1; index < orderedBackpackList.size(); ++index) {
                if (orderedBackpackList.get(index).mTimestamp > latestTimeStamp) {
                    latestTimeStamp = orderedBackpackList.get(index).mTimestamp;
                }
            }

            return latestTimeStamp;
        }
    }

    /**
     * 初始化所有需要显示的Tab
     */
    private void initPresentedTabs() {
        // Rebuilt each time onCreate runs.
        presentedTabs = new HashSet<>();

        // 基本Tab
        presentedTabs.add(1);

        // Tab 6 is allowed only when the customization is VISIBLE; INVISIBLE and GONE both hide
        // it.
        canShowBackpackTab = GiftPanelUICustoms.GIFT_BACKPACK_TAB_VISIBLE.getVisibility()
                == View.VISIBLE ? true : false;

        if (canShowBackpackTab) {
            // 背包Tab
            presentedTabs.add(6);
        }
    }

    private boolean preCheck() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            mGiftPanelComponentAdapter.getToast().showToast("当前没有网络连接", true);
            return false;
        }

        return true;
    }

    private void queryAllGiftsData(final OpenPanelReq req, final boolean isOpenPanel) {
        // Used both for background dot checks (isOpenPanel false) and for opening the panel
        // (true); only opening flags items and fills the dialog.
        mGiftPanelComponentAdapter.queryAllGifts(req, new SimpleUiServiceCallback() {
            @Override
            public void onQueryAllGifts(QueryAllGiftRsp queryAllGiftRsp) {
                // When no allowed tab remains, neither the red-dot state nor the dialog changes.
                if (!filterData(queryAllGiftRsp)) {
                    return;
                }

                if (canShowBackpackTab) {
                    TabInfo backpackTab = null;

                    if (!CollectionsUtil.isEmpty(queryAllGiftRsp.mTabList)) {
                        // Keeps the last tab with id 6, or null if none survived filtering.
                        for (TabInfo tab : queryAllGiftRsp.mTabList) {
                            backpackTab = tab.mTabId == 6 ? tab : backpackTab;
                        }
                    }

                    // The list for tab 6 may be absent from the map; checkBackpackGiftRedDot
                    // returns early on null.
                    checkBackpackGiftRedDot(backpackTab, queryAllGiftRsp.mGiftTypeMap.get(6), isOpenPanel);
                }

                // The dialog may have been closed before the reply arrived.
                if (isOpenPanel && mGiftDialog != null)  {
                    mGiftDialog.initGiftData(queryAllGiftRsp.mGiftTypeMap, queryAllGiftRsp.mTabList);
                }
            }
        });
    }

    private void updateRedDot(boolean isShow) {
        // The visible state is stored so initBackpackGiftDot can restore it later.
        redDotView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        GiftSpUtil.putBoolean(PREF_KEY_RED_DOT_SHOW, isShow);

        // Hiding the dot marks the newest known backpack item as seen, so only newer items bring
        // it back.
        if (!isShow) {
            GiftSpUtil.putLong(PREF_KEY_BACKPACK_SHOW_TIME, latestBackpackGiftTimeStamp);
        }
    }
}
