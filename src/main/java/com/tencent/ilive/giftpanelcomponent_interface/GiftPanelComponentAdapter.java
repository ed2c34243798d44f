package com.tencent.ilive.giftpanelcomponent_interface;

import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.giftpanelcomponent_interface.callback.BackpackDetailQueryCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.BackpackSingleGiftQueryCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.ChargeCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.GiftPanelResProvider;
import com.tencent.ilive.giftpanelcomponent_interface.callback.UiServiceCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callbacksimple.SimpleUiServiceCallback;
import com.tencent.ilive.giftpanelcomponent_interface.model.BackpackDetailGiftReq;
import com.tencent.ilive.giftpanelcomponent_interface.model.BackpackSingleGiftReq;
import com.tencent.ilive.giftpanelcomponent_interface.model.GiftUserInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.OpenPanelReq;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelSendGiftEvent;

/**
 * 礼物面板依赖适配
 */
public interface GiftPanelComponentAdapter {
    /**
     * 查询所有礼物
     *
     * @param openPanelReq
     * @param callback
     */
    void queryAllGifts(OpenPanelReq openPanelReq, UiServiceCallback callback);

    /**
     * 查询背包礼物
     *
     * @param backpackDetailGiftReq
     * @param callback
     */
    void queryBackpackDetailGifts(BackpackDetailGiftReq backpackDetailGiftReq, final BackpackDetailQueryCallback callback);

    /**
     * 查单个礼物信息
     *
     * @param singleGiftReq
     * @param callback
     */
    void queryBackpackSingleGift(BackpackSingleGiftReq singleGiftReq, final BackpackSingleGiftQueryCallback callback);

    /**
     * 发送钻石礼物
     *
     * @param event
     * @param callback
     */
    void sendGift(PanelSendGiftEvent event, SimpleUiServiceCallback callback);

    /**
     * 查询钻石余额
     *
     * @param callback 回调
     */
    void queryTBalance(UiServiceCallback callback);

    /**
     * 充值跳转
     *
     * @param cb 充值回调
     */
    void onChargeJump(ChargeCallback cb);

    /**
     * 礼物图标
     *
     * @param giftIcon 默认url
     * @param giftId   礼物id
     * @return 礼物图标url
     */
    String getGiftLogoUrl(String giftIcon, long giftId);

    /**
     * @return 用户信息
     */
    GiftUserInfo getGiftUserInfo();

    /**
     * 获取资源提供者
     *
     * @return
     */
    GiftPanelResProvider getResProvider();

    /**
     * 直播间类型
     *
     * @return
     */
    int getRoomType();

    /**
     * 直播间房间号
     *
     * @return
     */
    long getRoomId();

    /**
     * @return 用于礼物图标下载, 图标样式等配置
     */
    ImageLoaderInterface getImageLoaderInterface();

    /**
     * @return 用于domain/http接口调用
     */
    HttpInterface getHttp();

    /**
     * @return 用于打日志
     */
    LogInterface getLogger();

    /**
     * @return 数据上报接口
     */
    DataReportInterface getDataReport();

    /**
     * @return 面板toast
     */
    ToastInterface getToast();

    /**
     * 获取Activity生命周期服务
     *
     * @return
     */
    ActivityLifeService getActivityLifeService();

    /**
     * 获取app通用数据
     *
     * @return
     */
    AppGeneralInfoService getAppGeneralInfoService();

    /**
     * 获取channel
     *
     * @return
     */
    ChannelInterface getChannel();

    /**
     * 获取礼物面板的礼物排序方式
     *
     * @return
     */
    int getGiftSortingMethod();
}
