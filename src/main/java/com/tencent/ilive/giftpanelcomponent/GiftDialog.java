/*
 * Runs a bottom-anchored gift panel as a dialog fragment. init supplies the component adapter,
 * red-dot listener and backpack flag; onCreateDialog then builds one CommonPageGiftView per tab id
 * (1 always, 6 only when the backpack is allowed) and binds them to a ViewPager and tab strip.
 * initGiftData later replaces the tab list, fills the views and picks the starting page. Send
 * events from the views pass through an inner listener that forwards them to the parent listener,
 * asks the adapter to send, and refreshes the balance text or backpack counts from the result.
 */
package com.tencent.ilive.giftpanelcomponent;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.falco.utils.CollectionsUtil;
import com.tencent.falco.utils.StringUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.giftpanelcomponent.utils.GiftPanelBossHelper;
import com.tencent.ilive.giftpanelcomponent.utils.LogUtil;
import com.tencent.ilive.giftpanelcomponent.widget.BackpackDetailDialog;
import com.tencent.ilive.giftpanelcomponent.widget.BaseDialogFragment;
import com.tencent.ilive.giftpanelcomponent.widget.CommonPageGiftView;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter;
import com.tencent.ilive.giftpanelcomponent_interface.callback.BackpackSingleGiftQueryCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.ChargeCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.DialogLifeCycleCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.GiftPanelResProvider;
import com.tencent.ilive.giftpanelcomponent_interface.callback.PanelEventListener;
import com.tencent.ilive.giftpanelcomponent_interface.callback.RedDotListener;
import com.tencent.ilive.giftpanelcomponent_interface.callbacksimple.SimplePanelEventListener;
import com.tencent.ilive.giftpanelcomponent_interface.callbacksimple.SimpleUiServiceCallback;
import com.tencent.ilive.giftpanelcomponent_interface.model.BackpackSingleGiftReq;
import com.tencent.ilive.giftpanelcomponent_interface.model.BalanceInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.GiftIconInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelGiftInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelSendGiftEvent;
import com.tencent.ilive.giftpanelcomponent_interface.model.TabInfo;
import com.tencent.ilive.pagerslidingtabstrip.NewPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All panel state lives in fields. init must run before the dialog is created, because
 * onCreateDialog reads the adapter, resource provider and backpack flag at once.
 */
public class GiftDialog extends BaseDialogFragment implements ThreadCenter.HandlerKeyable {

    public static final String TAG = "GiftDialog";
    /**
     * Sentinel meaning "nothing chosen" for selectedGiftType and mSelectedGiftTypeFromOuter; it is
     * also passed to getRealAdapterIndex.
     */
    public static final int INVALID_ID = Integer.MIN_VALUE;
    private boolean isAdult;
    private boolean hasAuth;
    /**
     * Null until init runs; onCreate dismisses the panel when it is still null.
     */
    GiftPanelComponentAdapter mGiftComponentAdapter;
    /**
     * 当前选中的礼物tab
     */
    private int selectedGiftType = INVALID_ID;
    /**
     * Index reported by the tab-1 view in initGiftData; while it stays -1, selectedGiftType is
     * left at INVALID_ID.
     */
    private int realAdapterIndex = -1;
    /**
     * Ordered tab list: pager position i shows the view registered in mGiftMap under
     * mTabsInfo.get(i).mTabId. It starts as one default tab and is replaced by relayoutTabs.
     */
    private List<TabInfo> mTabsInfo;
    /**
     * The inner adapter reads mTabsInfo on every call, so it always sees whichever list is
     * currently stored.
     */
    private PagerAdapter mPagerAdapter = new GiftTabAdapter();
    /**
     * Made invisible whenever the tab with id 1 is selected.
     */
    private View mTtptYtTx;
    private NewPagerSlidingTabStrip mTabs;
    private ViewPager mGiftViewPager;
    /**
     * Tab id to page view, filled by initCommonGiftView; instantiateItem looks pages up here, so a
     * tab id with no entry gets no page.
     */
    private Map<Integer, View> mGiftMap = new HashMap<>();
    /**
     * Set by show and told once onCreateDialog has built the views.
     */
    private DialogLifeCycleCallback mLifeCycleCallback;

    // pager 选中页，从外面指定
    private int mSelectedGiftTypeFromOuter = INVALID_ID;

    /**
     * 余额
     */
    private TextView mTvBalance;
    /**
     * 充值
     */
    private TextView mTvCharge;
    /**
     * Taken from the adapter in init; when it is null, applyCustomizeTheme keeps the layout
     * defaults.
     */
    private GiftPanelResProvider mResProvider;

    /**
     * Outer listener that gets each event the inner listener forwards; it may be null, and each
     * forward checks it.
     */
    PanelEventListener mParentPEL;// for pass back
    /**
     * Inner listener handed to every page view; it is built before any view is created, so each
     * view gets a non-null one.
     */
    private PanelEventListener commonGiftPEL;

    // backpack
    private boolean canShowBackpackTab;
    /**
     * Detail dialog opened from the backpack button; kept so onDismiss can close it with the
     * panel.
     */
    private BackpackDetailDialog backpackDetailDialog;
    /**
     * Called without a null check when a tab-6 page is selected.
     */
    private RedDotListener redDotListener;
    /**
     * Covers the whole window; a tap on it closes the panel. It is also the parent given to page
     * views and the place the detail button is looked up.
     */
    private FrameLayout mRootContainer;
    /**
     * Stays null unless canShowBackpackTab was true when the dialog was created.
     */
    CommonPageGiftView backpackGiftView;
    /**
     * Looked up only once backpack gifts arrive, so it is null before then; users of it check for
     * null.
     */
    private TextView backpackDetailButton;

    private CommonPageGiftView boutiqueGiftView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the fragment manager, the panel has lost what init set, so it closes.
        if (mGiftComponentAdapter == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The panel is built here as a plain Dialog with its own inflated content, instead of
        // through a fragment view.
        Dialog animDialog = new Dialog(getActivity(), R.style.Actionsheet_Theme);
        animDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so its size comes from the window attributes set in
        // initWindow.
        View content = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_give_gift, null, false);
        animDialog.setContentView(content);
        animDialog.setCanceledOnTouchOutside(true);

        // Window setup and views come before the lifecycle callback, so the callback can rely on
        // both.
        initWindow(animDialog);
        initViews(content);

        if (mLifeCycleCallback != null) {
            mLifeCycleCallback.onCreatedDialog();
        }

        return animDialog;
    }

    private void initWindow(Dialog animDialog) {
        Window window = animDialog.getWindow();
        if (window != null) {
            // A fully transparent background, so only the layout itself is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Bottom gravity with full width and height makes the root container cover the screen,
            // so a tap above the panel lands on it and dismisses the dialog.
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setAttributes(lp);

            window.setWindowAnimations(R.style.DialogAnimationStyle);
        }
    }

    private void initViews(View content) {
        mRootContainer = content.findViewById(R.id.give_gift_dialog_root_layout);
        // dismissAllowingStateLoss lets the tap close the panel even after the activity has saved
        // its state.
        mRootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mTvBalance = content.findViewById(R.id.left_balance);
        mTvCharge = content.findViewById(R.id.charge);
        mTabs = content.findViewById(R.id.gift_classify);
        mTtptYtTx = content.findViewById(R.id.dgg_ttpt_yt_word_tx);

        mGiftViewPager = content.findViewById(R.id.gift_view_pager);
        // Must run after mRootContainer is set, since the page views receive it as their parent.
        initGiftViewPagers(content);

        // The balance text is set both by the query result and by applyCustomizeTheme; whichever
        // runs last wins.
        initBalance();
        applyCustomizeTheme();
    }

    private void applyCustomizeTheme() {
        // Each provider value is applied only when non-empty or non-zero, so a 0 color means "keep
        // the default"; a fully transparent color therefore cannot be requested.
        if (mResProvider == null) {
            return;
        }
        CharSequence str = mResProvider.getBalanceText();
        if (!TextUtils.isEmpty(str)) {
            mTvBalance.setText(str);
        }
        int color = mResProvider.getBalanceTvColor();
        if (color != 0) {
            mTvBalance.setTextColor(color);
        }
        str = mResProvider.getChargeText();
        if (!TextUtils.isEmpty(str)) {
            mTvCharge.setText(str);
        }
        color = mResProvider.getChargeTvColor();
        if (color != 0) {
            mTvCharge.setTextColor(color);
        }
        // initPagerAndTabs has already set the default indicator color; because this runs
        // afterwards, a provider color overrides it.
        color = mResProvider.getTabIndicatorColor();
        if (color != 0) {
            mTabs.setIndicatorColor(color);
        }
    }

    private void initGiftViewPagers(View content) {
        // The inner listener must exist before initCommonGiftView passes it to each view.
        initCommonGiftPEL();
        // 设置指示器的容器
        RadioGroup indicatorContainer = content.findViewById(R.id.dgg_indicator_container);

        // Both views share one indicator container; tab id 1 is always built, tab id 6 only when
        // the backpack flag is set.
        this.boutiqueGiftView = initCommonGiftView(indicatorContainer, 1);

        if (canShowBackpackTab) {
            this.backpackGiftView =
                    initCommonGiftView(indicatorContainer, 6);
        }
        // Resets the tabs to a single id-1 tab, so until initGiftData delivers a list the pager
        // shows one page even if the backpack view exists.
        initDefaultTabsInfo();
        initPagerAndTabs();
    }

    private CommonPageGiftView initCommonGiftView(RadioGroup indicatorContainer,
            final int tabId) {
        // The current auth and adult flags are copied in now; later changes reach the view through
        // setHasAuth and setIsAdult.
        final CommonPageGiftView boutiqueGiftView =
                new CommonPageGiftView(getActivity(), mGiftComponentAdapter, mRootContainer,
                        indicatorContainer, tabId);
        boutiqueGiftView.setHasAuth(hasAuth);
        boutiqueGiftView.setIsAdult(isAdult);
        boutiqueGiftView.setParentPEL(commonGiftPEL);

        // When the view scrolls past its own first or last inner page, the outer pager moves to
        // the neighbouring tab; fromStartScroll is used as the toLeft direction.
        boutiqueGiftView.setOnScrollOverListener(new CommonPageGiftView.OnScrollOverListener() {
            @Override
            public void onScrollOverToStart(boolean fromStartScroll) {
                scroll(fromStartScroll, tabId);
            }
        });
        // Registering the view here is what lets the pager adapter show it; a second view with the
        // same tab id would replace the first.
        mGiftMap.put(tabId, boutiqueGiftView);

        return boutiqueGiftView;
    }

    /**
     * Runs each time non-empty backpack data arrives, and each run sets a fresh click listener.
     */
    private void initBackpackDetailButton() {
        backpackDetailButton =
                mRootContainer.findViewById(R.id.give_gift_dialog_backpack_detail_btn);
        backpackDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden, not dismissed, so this fragment and its state stay alive;
                // the detail dialog's onDismiss shows it again.
                getDialog().hide();
                backpackDetailDialog = new BackpackDetailDialog();
                backpackDetailDialog.show(getContext(), mGiftComponentAdapter, new DialogLifeCycleCallback() {
                    @Override
                    public void onCreatedDialog() {
                        // Data is requested from the creation callback, so the query starts only
                        // once the detail dialog has been created.
                        if (backpackDetailDialog != null) {
                            backpackDetailDialog.queryData();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // getDialog can be null if this panel was dismissed meanwhile; onDismiss
                        // here also closes the detail dialog, which leads back to this callback.
                        if (getDialog() != null) {
                            getDialog().show();
                        }
                    }
                });
            }
        });

        // The button is shown only when the backpack page is current; with tabs [1, 6] and current
        // item 1, position 1 matches and it becomes visible. Otherwise showBackpackTab reveals it
        // later.
        if (mGiftViewPager.getCurrentItem() == getPositionByTabId(6)) {
            backpackDetailButton.setVisibility(View.VISIBLE);
        }
    }

    private void initCommonGiftPEL() {
        commonGiftPEL = new SimplePanelEventListener() {
            @Override
            public void sendComboGiftEvent(PanelSendGiftEvent panelSendGiftEvent) {
                // update via PEL
                updatePreCalcLeftBalance(panelSendGiftEvent.preCalcLeftBalance);

                // The pre-calculated balance is shown without touching the BalanceHelper cache,
                // then the event goes to the parent.
                if (mParentPEL != null) {
                    mParentPEL.sendComboGiftEvent(panelSendGiftEvent);
                }
            }

            @Override
            public void sendGift(final PanelSendGiftEvent event) {
                // The parent sees the event before the adapter is asked to send the gift.
                if (mParentPEL != null) {
                    mParentPEL.sendGift(event);
                }

                // The adapter's callback decides what to refresh, by the mFromType of the event it
                // returns.
                mGiftComponentAdapter.sendGift(event, new SimpleUiServiceCallback() {
                    @Override
                    public void onPresentGift(final PanelSendGiftEvent panelSendGiftEvent) {
                        if (panelSendGiftEvent.mFromType == 0) {
                            // 判断是否是余额刷新
                            if (panelSendGiftEvent.mBalance < BalanceHelper.getLeftTBalance()) {
                                // Only a lower balance is shown: with a cached 100, a reported 80
                                // shows 80, while a reported 120 changes nothing.
                                updateLeftBalance(panelSendGiftEvent.mBalance);
                            }
                        } else if (panelSendGiftEvent.mFromType == 4) {
                            // 判断是否是sum of remained gift in backpack reach zero
                            if (event.mLeftCount <= panelSendGiftEvent.mComboCurrSendCount) {
                                // The remaining count comes from the original event and the sent
                                // count from the result. When sending used up the rest (e.g. 3
                                // left, 3 sent), the gift is updated with an info carrying only
                                // its id, with no server query; otherwise the new count is
                                // queried.
                                PanelGiftInfo panelGiftInfo = new PanelGiftInfo();
                                panelGiftInfo.mGiftId = event.mGiftId;
                                backpackGiftView.updateSingleGift(panelGiftInfo);
                            } else {
                                queryBackpackSingleGift(panelSendGiftEvent);
                            }
                        }
                    }

                    @Override
                    public void onPresentGiftFail(PanelSendGiftEvent panelSendGiftEvent) {
                        if (panelSendGiftEvent.mFromType == 0) {
                            // Re-shows the cached balance, undoing any pre-calculated value set by
                            // sendComboGiftEvent.
                            updateLeftBalance(BalanceHelper.getLeftTBalance());
                        }

                        // Called on every failure; showSendGiftErrorToast decides whether anything
                        // is shown.
                        showSendGiftErrorToast(panelSendGiftEvent);
                    }
                });
            }

            @Override
            public void sendGiftOver(PanelSendGiftEvent event) {
                if (mParentPEL != null) {
                    mParentPEL.sendGiftOver(event);
                }
            }

            @Override
            public void onSendGiftNeedAuth() {
                if (mParentPEL != null) {
                    mParentPEL.onSendGiftNeedAuth();
                }
            }

            @Override
            public void onLeftBalanceLow(int tipsType) {
                if (mParentPEL != null) {
                    mParentPEL.onLeftBalanceLow(tipsType);
                }
                showRechargeDialog();
            }

            // A failed query is ignored, so the backpack view keeps its old count.
            private void queryBackpackSingleGift(PanelSendGiftEvent panelSendGiftEvent) {
                BackpackSingleGiftReq backpackSingleGiftReq = new BackpackSingleGiftReq();
                backpackSingleGiftReq.setGiftId(panelSendGiftEvent.mGiftId);
                mGiftComponentAdapter.queryBackpackSingleGift(backpackSingleGiftReq,
                        new BackpackSingleGiftQueryCallback() {
                            @Override
                            public void onQuerySingleGift(PanelGiftInfo panelGiftInfo) {
                                // A null result leaves the view unchanged.
                                if (panelGiftInfo != null) {
                                    backpackGiftView.updateSingleGift(panelGiftInfo);
                                    backpackGiftView.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFail() {
                            }
                        });
            }
        };
    }

    /**
     * Must be called before show, with a non-null adapter, since its resource provider is read at
     * once. The backpack flag is read when the dialog is created, so setting it later has no
     * effect on an open panel.
     */
    public void init(GiftPanelComponentAdapter componentAdapter, RedDotListener redDotListener,
            boolean canShowBackpackTab) {
        this.mGiftComponentAdapter = componentAdapter;
        this.mResProvider = mGiftComponentAdapter.getResProvider();
        this.redDotListener = redDotListener;
        this.canShowBackpackTab = canShowBackpackTab;
    }

    final void showSendGiftErrorToast(PanelSendGiftEvent panelSendGiftEvent) {
        // Only error code 22 can produce a toast, and only with a non-empty message; other codes
        // show nothing.
        if (panelSendGiftEvent.sendGiftErrorCode == 22) {
            String giftMessage = panelSendGiftEvent.sendGiftErrorMsg;
            if (!StringUtil.isEmpty(giftMessage)) {
                mGiftComponentAdapter.getLogger().i(TAG, "onPresentGiftFail msg = " + giftMessage);
                mGiftComponentAdapter.getToast().showToast(giftMessage, 1);
            } else {
                mGiftComponentAdapter.getLogger().i(TAG, "StringUtil.isEmpty(giftMessage)");
            }
        }
    }


    /**
     * giftData is keyed by tab id; a missing key passes null to fillData.
     */
    private void setGiftsData(Map<Integer, List<PanelGiftInfo>> giftData) {

        // common gift
        setGiftViewData(boutiqueGiftView, giftData.get(1));
        // set backpack gift
        if (canShowBackpackTab) {
            List<PanelGiftInfo> backpackGiftData = giftData.get(6);
            // The detail button is wired only when the backpack list has items, but the view is
            // filled even when it is empty.
            if (!CollectionsUtil.isEmpty(backpackGiftData)) {
                initBackpackDetailButton();
            }
            setGiftViewData(backpackGiftView, backpackGiftData);
        }

    }


    /**
     * fillData is followed by notifyDataSetChanged so the view redraws with the new list.
     */
    private void setGiftViewData(CommonPageGiftView giftView, List<PanelGiftInfo> list) {
        giftView.fillData(list);
        giftView.notifyDataSetChanged();
    }


    /**
     * One tab with id 1, named from entry 1 of TabInfo.TAB_NAME_ARRAY.
     */
    public void initDefaultTabsInfo() {
        mTabsInfo = new ArrayList<TabInfo>();
        mTabsInfo.add(new TabInfo(1, TabInfo.TAB_NAME_ARRAY[1]));
    }

    /**
     * Tabs are replaced first so that tab-id positions are correct, then data is filled, then the
     * starting page is chosen. The views must already exist, so this runs only after
     * onCreateDialog.
     */
    public void initGiftData(Map<Integer, List<PanelGiftInfo>> panelGiftInfo, List<TabInfo> tabs) {

        // re-layout tabInfo
        relayoutTabs(tabs);
        // set gift data
        setGiftsData(panelGiftInfo);

        realAdapterIndex = boutiqueGiftView.getRealAdapterIndex(INVALID_ID);
        // 初始化selectedGiftType

        if (realAdapterIndex != -1) {
            // selectedGiftType holds a pager position, not a tab id, even though it shares the
            // INVALID_ID sentinel.
            this.selectedGiftType = getPositionByTabId(1);
        }
        // A tab chosen from outside wins. The > 0 check skips position 0, leaving the current page
        // as it is.
        if (mSelectedGiftTypeFromOuter != INVALID_ID) {
            int positionByTabId = getPositionByTabId(mSelectedGiftTypeFromOuter);
            if (positionByTabId > 0) {
                mGiftViewPager.setCurrentItem(positionByTabId, false);
            }
        } else if (mGiftViewPager.getCurrentItem() == getPositionByTabId(1) && boutiqueGiftView.isInnerMovePage()
                ||selectedGiftType != getPositionByTabId(1)
        ) {
            // && binds before ||, so the pager moves when (tab 1's page is current and its view
            // reports an inner move) or when selectedGiftType differs from tab 1's position. For
            // example, with realAdapterIndex -1, selectedGiftType stays INVALID_ID, differs, and
            // the pager goes to tab 1's position.
            mGiftViewPager.setCurrentItem(selectedGiftType == INVALID_ID
                    ? getPositionByTabId(1) : selectedGiftType);
        }

        // 设置tab效果
        if (selectedGiftType == getPositionByTabId(1)) {

            // With tab 1 selected, the remembered item is highlighted; otherwise only the
            // indicator is shown, and only if there is data.
            boutiqueGiftView.selectPosition(realAdapterIndex);
            boutiqueGiftView.showIndicator();
        } else if (boutiqueGiftView.getDataSize() > 0) {
            boutiqueGiftView.showIndicator();
        }
    }

    /**
     * 获得下一个tab的位置
     *
     * @param toLeft 向右划  向左获取下一个
     */
    private int getNextPosition(boolean toLeft, int currTabType) {
        // Returns -1 for no tabs, which scroll ignores.
        if (CollectionsUtil.isEmpty(mTabsInfo)) {
            return -1;
        }
        // Moves are clamped at the ends: with tabs [1, 6], going right from tab 6 stays at 1, and
        // going left from it gives 0.
        int nextPosition = getPositionByTabId(currTabType);
        if (toLeft) {
            if (nextPosition == 0) {
                return nextPosition;
            }
            nextPosition--;
        } else {
            if (nextPosition == mTabsInfo.size() - 1) {
                return nextPosition;
            }
            nextPosition++;
        }
        return nextPosition;
    }

    /**
     * Moves to the neighbouring tab with an animation.
     */
    private void scroll(boolean toLeft, int currTabType) {
        int newPosition = getNextPosition(toLeft, currTabType);
        if (newPosition >= 0) {
            mGiftViewPager.setCurrentItem(newPosition, true);
        }
    }

    /**
     * Returns 0 when there are no tabs and the list size when the id is absent. With tabs [1, 6],
     * id 6 gives 1 and id 3 gives 2, which matches no page.
     */
    private int getPositionByTabId(int tabId) {
        if (CollectionsUtil.isEmpty(mTabsInfo)) {
            return 0;
        }
        int index = 0;
        for (TabInfo tabInfo : mTabsInfo) {
            if (tabInfo.mTabId == tabId) {
                return index;
            }
            index++;
        }
        return index;
    }

    public void initPagerAndTabs() {
        // The adapter is set before the strip is bound, since setViewPager reads the pager's
        // pages.
        mGiftViewPager.setAdapter(mPagerAdapter);

        // ARGB values: opaque white for the selected tab, half-transparent white for the others.
        mTabs.setTextColor(0xFFFFFFFF);
        mTabs.setUnSelectedTextColor(0x80FFFFFF);

        Context context = getContext();
        // Without a context, the dp-based sizes are skipped and the strip keeps its own.
        if (context != null) {
            mTabs.setIndicatorHeight(UIUtil.dp2px(context, 3));
            mTabs.setIndictorTopMargin(UIUtil.dp2px(context, 1));
            mTabs.setTextSize(UIUtil.dp2px(context, 14));
        }
        mTabs.setIndicatorColor(0xFF00E0A0);
        mTabs.setTabBackground(0);
        mTabs.setTypeface(null, Typeface.NORMAL);

        mTabs.setViewPager(mGiftViewPager);

        // The page listener is registered on the strip rather than on the pager.
        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int page) {
                LogUtil.i(TAG, "page selected is " + page);

                // Ignores positions beyond the current tab list.
                if (mTabsInfo == null || mTabsInfo.size() - 1 < page) {
                    return;
                }
                int tabId = mTabsInfo.get(page).mTabId;
                // Only tab ids 1 and 6 change visibility; other ids leave the views as they are.
                if (tabId == 1) {
                    boutiqueGiftView.setVisibility(View.VISIBLE);
                    boutiqueGiftView.showIndicator();
                    mTtptYtTx.setVisibility(View.INVISIBLE);
                    hideBackpackTab();
                } else if (tabId == 6) {
                    showBackpackTab();
                    boutiqueGiftView.setVisibility(View.INVISIBLE);
                    boutiqueGiftView.resetSelectedView();
                    mTabs.showRedPoint(false, findBackpackTabPosition());
                    // Assumes a non-null red-dot listener whenever a tab-6 page exists.
                    redDotListener.dismissRedDotByClickTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Lets page content draw outside the pager's bounds.
        mGiftViewPager.setClipChildren(false);
    }

    private void showBackpackTab() {
        // The backpack view exists only when allowed, and the button only after backpack data has
        // arrived, hence both null checks.
        if (backpackGiftView == null) {
            return;
        }
        backpackGiftView.setVisibility(View.VISIBLE);
        backpackGiftView.showIndicator();
        if (backpackDetailButton != null) {
            backpackDetailButton.setVisibility(View.VISIBLE);
        }
    }

    private void hideBackpackTab() {
        // Uses the flag instead of a null check; the flag was true when the backpack view was
        // built.
        if (canShowBackpackTab) {
            backpackGiftView.setVisibility(View.INVISIBLE);
            backpackGiftView.resetSelectedView();
            if (backpackDetailButton != null) {
                backpackDetailButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Linear search; returns -1 when there is no backpack tab.
     */
    private int findBackpackTabPosition() {
        for (int i = 0; i < mTabsInfo.size(); i++) {
            if (mTabsInfo.get(i).mTabId == 6) {
                return i;
            }
        }
        return -1;
    }

    private void relayoutTabs(List<TabInfo> tabs) {
        // A null or empty list is ignored, so the current tabs stay.
        if (CollectionsUtil.isEmpty(tabs)) {
            return;
        }
        boolean notify = false;
        // Views are refreshed only when the count or the order of ids changes. [1, 6] against [1,
        // 6] does not refresh, even if names differ, though the new list is still stored.
        if (mTabsInfo == null || tabs.size() != mTabsInfo.size()) {
            notify = true;
        } else {
            int index = 0;
            for (TabInfo tabInfo : tabs) {
                if (tabInfo.mTabId != mTabsInfo.get(index).mTabId) {
                    notify = true;
                    break;
                }
                index++;
            }
        }
        // The list is kept by reference, so later changes by the caller reach the adapter.
        mTabsInfo = tabs;
        if (notify) {
            mTabs.notifyDataSetChanged();
            mPagerAdapter.notifyDataSetChanged();
        }

        int position = findBackpackTabPosition();
        if (position != -1) {
            TabInfo backpackTab = mTabsInfo.get(position);
            // The backpack red dot always follows the flag in the newest tab list.
            mTabs.showRedPoint(backpackTab.mShowRedDot, position);
        }
    }


    /**
     * Stored for views created later and pushed to any that already exist; setIsAdult follows the
     * same pattern.
     */
    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
        if (boutiqueGiftView != null) {
            boutiqueGiftView.setHasAuth(hasAuth);
        }
        if (backpackGiftView != null) {
            backpackGiftView.setHasAuth(hasAuth);
        }
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
        if (boutiqueGiftView != null) {
            boutiqueGiftView.setIsAdult(isAdult);
        }
        if (backpackGiftView != null) {
            backpackGiftView.setIsAdult(isAdult);
        }
    }

    /**
     * Read on each event, so it can be set or replaced at any time.
     */
    public void setParentPEL(PanelEventListener panelEventListener) {
        this.mParentPEL = panelEventListener;
    }


    @Override
    public String getNameTag() {
        return TAG;
    }

    /**
     * Pages are the prebuilt views from mGiftMap, reused rather than created per position.
     */
    public class GiftTabAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mTabsInfo == null ? 0 : mTabsInfo.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are the views themselves, so identity is the match.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the container but stays in mGiftMap, so it can be added
            // again later.
            if (mTabsInfo == null || !(object instanceof View)) {
                return;
            }
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mTabsInfo == null) {
                return null;
            }
            // getCount uses the same list, so this throws only when the list changed without
            // notifyDataSetChanged.
            if (mTabsInfo.size() - 1 < position) {
                throw new RuntimeException("instantiateItem error " + (mTabsInfo.size() - 1) + ", pos " + position);
            }
            int tabId = mTabsInfo.get(position).mTabId;
            // A tab id with no view, such as 6 when the backpack flag was off, returns null and
            // leaves the container unchanged.
            View view = mGiftMap.get(tabId);
            if (view == null) {
                return null;
            }
            container.addView(view);
            return view;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (mTabsInfo == null) {
                return "";
            }
            // No bounds check; the position is expected to come from getCount.
            return mTabsInfo.get(position).mTabName;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After GiftIconInfo.clear(), the detail dialog is closed so it cannot outlive the panel.
        GiftIconInfo.clear();
        if (backpackDetailDialog != null) {
            backpackDetailDialog.dismiss();
        }
    }

    /**
     * 更新余额，同时刷新 BalanceHelper 中缓存的余额
     */
    final void updateLeftBalance(long balance) {
        // A negative balance is stored and shown as 0; for example -5 becomes 0.
        if (balance < 0) {
            // force clear when error occur
            balance = 0;
        }
        BalanceHelper.refreshLeftBalance(balance);

        // The text is a fixed prefix followed by the number.
        String balanceStr = "\u4f59\u989d:" + balance;
        mTvBalance.setText(balanceStr);
    }

    /**
     * 预计算更新余额，不更新 BalanceHelper 中缓存的余额
     */
    final void updatePreCalcLeftBalance(long preCalcLeftBalance) {
        // Same clamping as updateLeftBalance, but the cache is untouched, so a failed send can
        // restore the cached value.
        if (preCalcLeftBalance < 0) {
            // force clear when error occur
            preCalcLeftBalance = 0;
        }

        String balanceStr = "\u4f59\u989d:" + preCalcLeftBalance;
        mTvBalance.setText(balanceStr);
    }

    final void showRechargeDialog() {
        // Needs an activity both for the dialog and for its fragment manager.
        if (getActivity() == null) {
            return;
        }
        // 充值弹窗已存在并在显示时，不再重复弹出
        Fragment targetFragment = getFragmentManager().findFragmentByTag("need_pay");
        // A recharge dialog under the same tag that is resumed or visible blocks a second one.
        if (targetFragment != null && (targetFragment.isResumed() || targetFragment.isVisible())) {
            return;
        }

        // Cancel does nothing; confirm starts the charge flow.
        DialogUtil.createDialog(getContext(), null, "\u4f59\u989d\u4e0d\u8db3\uff0c\u5feb\u53bb\u5145\u503c", "\u53d6\u6d88", "\u5145\u503c",
                new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                    }
                },
                new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                        onChargeJump();
                    }
                }).show(getActivity().getSupportFragmentManager(), "need_pay");
    }

    private void onChargeJump() {
        // After a successful charge the new balance is shown and cached.
        mGiftComponentAdapter.onChargeJump(new ChargeCallback() {
            @Override
            public void onChargeOk(long leftTBalanceNow) {
                updateLeftBalance(leftTBalanceNow);
            }

            @Override
            public void onChargeError(int errorCode, String message) {
                // 充值失败不处理
            }
        });
    }

    private void initBalance() {
        // The query result goes through updateLeftBalance, so it is clamped at 0 and cached.
        mGiftComponentAdapter.queryTBalance(new SimpleUiServiceCallback() {
            @Override
            public void onQueryTBalance(BalanceInfo balanceInfo) {
                long balance = balanceInfo.mBalance;
                updateLeftBalance(balance);
            }
        });

        // 跳转充值页面
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChargeJump();
                GiftPanelBossHelper.clickChargeBtn();
            }
        };
        // Both the balance and the charge text open the charge flow and report the click.
        mTvBalance.setOnClickListener(listener);
        mTvCharge.setOnClickListener(listener);
    }

    public boolean show(Context context, DialogLifeCycleCallback mLifeCycleCallback) {
        // The callback is stored before super.show, so onCreateDialog can find it; the return
        // value is the base class's result.
        this.mLifeCycleCallback = mLifeCycleCallback;
        return super.show(context);
    }
}
