package com.tencent.ilivesdk.ecommerceservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.ecommerceservice_interface.model.GoodOnsaleBean;

/**
 * The room's goods: how many the live sells and the one recommended now, asked for or pushed.
 */
public interface ECommerceServiceInterface extends ServiceBaseInterface {

    void addGoodsPushListener(GoodsPushListener listener);

    void removeGoodsPushListener(GoodsPushListener listener);

    /** isAudience: asked by the audience's room (else the anchor's). */
    void getCurrentGoodInfo(ECommerceServiceCallBack callBack, boolean isAudience);

    interface GoodsPushListener {
        void onPushGoodsNumber(int liveGoodNum);

        void onPushGoodsRecommend(GoodOnsaleBean goodOnsaleBean);
    }

    interface ECommerceServiceCallBack {
        void onGetSelectedGoodsNum(long selectedGoodsNum);

        void onGetCurrentGoodInfo(long liveGoodNum, String goodsUrl, GoodOnsaleBean goodInfo);

        void onError(boolean timeout, int errorCode, String message);
    }
}
