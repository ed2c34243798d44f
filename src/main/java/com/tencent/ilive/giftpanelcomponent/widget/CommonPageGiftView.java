/*
 * Wraps PageGiftView, a paged gift grid, in a LinearLayout and keeps a RadioGroup page indicator
 * in step with it. The constructor builds the inner view and registers two listeners that redraw
 * the indicator: one fires when the page count changes, the other when the pager selects a page.
 * fillData fills the pager and adds it to this layout, and most other methods just pass calls on
 * to the inner view. The auth and adult flags are cached here and passed on whenever they are set.
 * Nested interfaces carry scroll-to-start events and combo-gift click and send events for the gift
 * panel.
 */
package com.tencent.ilive.giftpanelcomponent.widget;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.tencent.falco.utils.CollectionsUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.giftpanelcomponent.R;
import com.tencent.ilive.giftpanelcomponent.utils.LogUtil;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter;
import com.tencent.ilive.giftpanelcomponent_interface.callback.PanelEventListener;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelGiftInfo;

import java.util.ArrayList;
import java.util.List;

public class CommonPageGiftView extends LinearLayout {

    private final String TAG = "CommonPageGiftView";

    public static final int INVALID_INDEX = -1;

    private RadioGroup mRadioGroup;

    private PageGiftView mPageGiftView;
    /**
     * init runs inside the constructor, so the inner view first receives these default false
     * values; the setters pass on later changes.
     */
    private boolean hasAuth = false;
    private boolean isAdult = false;
    private GiftPanelComponentAdapter mGiftComponentAdapter;

    /**
     * PageGiftView calls this when its page count changes, so the indicator dots are rebuilt to
     * match.
     */
    public interface onPageNumChange {
        void onChange();
    }

    /**
     * 滑动到起始位置的监听器
     */
    public interface OnScrollOverListener {
        void onScrollOverToStart(boolean isEnable);
    }

    /**
     * 礼包ITEM连击交互监听
     */
    public interface OnClickCombGiftListener {

        void onLeftBalanceLow(int balance);

        boolean onClickSendCombGift(PointF point);

        boolean onSendSpecialNumCombGift(PanelGiftInfo gift, PointF point, int giftNum, long giftDeckId, boolean isInlineGift);

        void onSendCombGiftOver(int totalCount, long giftId, long giftDeckid, boolean success);

        void onAllGiftOver();

        void onSelectedItem(AdapterView<?> parent, View view, int position, long id, PanelGiftInfo gift);
    }

    /**
     * totalView and panelType are passed straight to PageGiftView.
     */
    public CommonPageGiftView(Activity context, GiftPanelComponentAdapter adapter, View totalView,
                              RadioGroup radioGroup, int panelType) {
        super(context);
        mGiftComponentAdapter = adapter;
        init(context, totalView, radioGroup, panelType);
    }

    private void init(Activity context, View totalView, RadioGroup radioGroup, int panelType) {

        mRadioGroup = radioGroup;

        mPageGiftView = new PageGiftView(context, mGiftComponentAdapter, totalView, panelType);
        mPageGiftView.setHasAuth(hasAuth);
        mPageGiftView.setIsAdult(isAdult);
        mPageGiftView.setOnPageChangeListener(new onPageNumChange() {
            @Override
            public void onChange() {
                showIndicator();
            }
        });

        mPageGiftView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against selecting a dot that does not exist, e.g. with one page the group
                // holds no buttons.
                if (position < mRadioGroup.getChildCount()) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                    showIndicator();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void selectPosition(int position) {
        mPageGiftView.selectPosition(position);
    }


    public void resetSelectedView() {
        if (mPageGiftView != null) {
            mPageGiftView.resetSelectedView();
        }
    }

    public void setParentPEL(PanelEventListener parentPEL) {
        mPageGiftView.setParentPEL(parentPEL);
    }


    public void setOnScrollOverListener(OnScrollOverListener mScrollOverListener) {
        mPageGiftView.setOnScrollOverListener(mScrollOverListener);
    }

    public void updateSingleGift(PanelGiftInfo data) {
        mPageGiftView.updateSingleGift(data);
    }


    public void onDestroy() {
        mPageGiftView.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window also tears down the inner view.
        onDestroy();
    }

    public void notifyDataSetChanged() {
        if (mPageGiftView != null) {
            mPageGiftView.notifyDataSetChanged();
        }
    }

    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
        if (mPageGiftView != null) {
            mPageGiftView.setHasAuth(hasAuth);
        }
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
        if (mPageGiftView != null) {
            mPageGiftView.setIsAdult(isAdult);
        }
    }

    public boolean isInnerMovePage() {
        // True only when the pager exists and has moved past page 0.
        return mPageGiftView != null && mPageGiftView.getCurrentItem() != 0;
    }

    /**
     * Call once per instance: it adds mPageGiftView as a child each time, and Android throws when
     * a view that already has a parent is added again.
     */
    public void fillData(List<PanelGiftInfo> giftInfoList) {
        // Null and empty lists both count as 0 gifts.
        if (CollectionsUtil.isEmpty(giftInfoList)) {
            dataSize = 0;
        } else {
            dataSize = giftInfoList.size();
        }
        mPageGiftView.fillData(giftInfoList);
        // Keeps every page alive off-screen, e.g. 3 pages give a limit of 3.
        mPageGiftView.setOffscreenPageLimit(mPageGiftView.getPageNum());
        addView(mPageGiftView);
    }

    public int getDataSize() {
        return dataSize;
    }

    public int getRealAdapterIndex(long giftId) {
        return mPageGiftView.getRealAdapterIndex(giftId);
    }

    public int dataSize = 0;

    /**
     * Rebuilds all indicator dots from scratch, so it can be called repeatedly.
     */
    public void showIndicator() {
        mRadioGroup.removeAllViews();
        int pageNum = 0;
        if (mPageGiftView != null) {
            pageNum = mPageGiftView.getPageNum();
        }
        LogUtil.e(TAG, "pageNum  =" + pageNum);
        // With 0 or 1 pages the group becomes INVISIBLE, which still holds its layout space, and
        // no dots are added.
        if (pageNum <= 1) {
            mRadioGroup.setVisibility(INVISIBLE);
            return;
        } else {
            mRadioGroup.setVisibility(VISIBLE);
        }
        List<RadioButton> pageList = new ArrayList<>();
        for (int i = 0; i < pageNum; i++) {
            RadioButton indicatorBtn = new RadioButton(getContext());
            // With no button drawable, only the selector background shows the checked state.
            indicatorBtn.setButtonDrawable(null);
            indicatorBtn.setBackgroundResource(R.drawable.selector_gift_indicator_bg);

            pageList.add(indicatorBtn);
            int defaultMarginLeft = 2;// 界面要求默认为2DP
            int selectSize = 2;
            int unSelectedWidth = 5;
            int mainSize = selectSize;
            int defaultMarginWidth = defaultMarginLeft;
            // Each unselected dot is 5 dp wide and 2 dp high with a 2 dp right margin, converted
            // to pixels with dp2px.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(UIUtil.dp2px(getContext(), unSelectedWidth), UIUtil.dp2px(getContext(), mainSize));
            params.setMargins(0, 0, UIUtil.dp2px(getContext(), defaultMarginWidth), 0);//4个参数按顺序分别是左上右下
            mRadioGroup.addView(indicatorBtn, params);
        }
        if (pageList.size() > 0) {
            // Clamped to the last dot, e.g. a current item of 4 with 3 pages checks index 2.
            int defaultCheckedIndex = mPageGiftView.getCurrentItem();
            if (defaultCheckedIndex >= pageList.size()) {
                defaultCheckedIndex = pageList.size() - 1;
            }
            pageList.get(defaultCheckedIndex).setChecked(true);

            int selectSize = 14;
            int mainSize = selectSize;
            // The checked dot is widened to 14 dp by 2 dp, with the same 2 dp right margin.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(UIUtil.dp2px(getContext(), mainSize), UIUtil.dp2px(getContext(), 2));
            params.setMargins(0, 0, UIUtil.dp2px(getContext(), 2), 0);//4个参数按顺序分别是左上右下
            pageList.get(defaultCheckedIndex).setLayoutParams(params);

        }
    }
}
