/*
 * Contract for the live sticker panel UI component: the host supplies services through init,
 * registers a PanelComponentListener through bind, and can open the panel or empty the edit
 * basket. The listener supplies the category-to-stickers map and checks sticker texts for
 * compliance, returning the result as an RxJava Observable.
 */
package com.tencent.ilive.livestickercomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;
import com.tencent.ilivesdk.livebroadcastserviceinterface.bean.LiveWordComplianceResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface LiveStickerPanelComponent extends UIOuter {

    /**
     * 初始化参数
     */
    void init(LiveStickerPanelAdapter adapter);

    /**
     * 绑定面板交互事件
     */
    void bind(PanelComponentListener listener);

    /**
     * 打开直播道具面板
     */
    void openStickerPanel();

    /**
     * 清空道具篮子
     */
    void clearEditSticker();

    interface PanelComponentListener {

        /**
         * 加载道具资源回调
         */
        Map<String,List<StickerItem>> loadStickerResource();


        /**
         * 直播道具文案检测
         */
        Observable<LiveWordComplianceResponse> checkLiveWordCompliance(List<String> textList);
    }
}
