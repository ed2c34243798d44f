package com.tencent.ilive.uicomponent.ecommercecomponent_interface;

import android.view.ViewStub;

import com.tencent.ilive.uicomponent.UIOuter;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.model.CommodityBean;

/**
 * The room's goods entry: shown while the live sells goods (with their number), it opens the live's goods page;
 * a recommended commodity shows in a bubble until its recommendation is cancelled.
 */
public interface ECommerceComponent extends UIOuter {
    void init(ECommerceAdapter adapter, boolean landscape);

    void setGoodsBubbleView(ViewStub bubbleStub);

    void setOnRecommendBubbleListener(RecommendBubbleListener listener);

    void setProgramId(String programId);

    void setJumpUrl(String jumpUrl);

    void setGoodNum(int goodNum);

    void recommendCommodity(CommodityBean commodity);

    void cancelRecommend();

    /** The component is in an audience's room. */
    void setIsAudience();

    /** A locked screen disables the goods entry. */
    void setECommerceEnable(boolean enable);
}
