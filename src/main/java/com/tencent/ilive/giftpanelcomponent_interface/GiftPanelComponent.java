package com.tencent.ilive.giftpanelcomponent_interface;

import com.tencent.ilive.giftpanelcomponent_interface.callback.PanelEventListener;
import com.tencent.ilive.giftpanelcomponent_interface.model.OpenPanelReq;
import com.tencent.ilive.uicomponent.UIOuter;

/**
 * Gift panel entry point. openGiftPanel sets the listener together with the request, while setPEL
 * replaces only the listener. The two keys name stored values for backpack show time and red dot.
 */
public interface GiftPanelComponent extends UIOuter {
    /**
     * 背包礼物展示时间的key
     */
    String GIFT_BACKPACK_SHOW_TIME_KEY = "gift_backpack_show_time_key";

    /**
     * 全站背包小红点显示key
     */
    String GIFT_RED_DOT_SHOW_KEY = "gift_red_dot_show_key";

    /**
     * 注入适配策略
     *
     * @param adapter 接口
     */
    void init(GiftPanelComponentAdapter adapter);

    /**
     * 关闭礼物面板
     */
    void closeGiftPanel();

    /**
     * 打开礼物面板，同时设置面板回调
     *
     * @param req 面板请求
     * @param pel 面板回调
     */
    void openGiftPanel(OpenPanelReq req, PanelEventListener pel);

    /**
     * 用户鉴权信息变更
     *
     * @param authResult 鉴权结果
     */
    void setUserAuthResult(boolean authResult);

    /**
     * 设置用户是否成年
     *
     * @param isAdult 是否成年
     */
    void setUserIsAdult(boolean isAdult);

    /**
     * 设置面板回调
     *
     * @param pel 面板回调
     */
    void setPEL(PanelEventListener pel);

    /**
     * 背包礼物红点初始化
     */
    void initBackpackGiftDot();
}
