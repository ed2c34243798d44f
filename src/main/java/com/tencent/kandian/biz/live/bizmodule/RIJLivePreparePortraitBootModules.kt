/*
 * Supplies the portrait boot module set for the live-prepare page. It overrides the parent's
 * normal-module hook to register its own fixed list of modules in one sequence, ending with the
 * gift switch module defined in this package.
 */
package com.tencent.kandian.biz.live.bizmodule

import com.tencent.ilive.pages.liveprepare.LivePreparePortraitBootModules
import com.tencent.ilive.pages.liveprepare.bizmodule.AnchorLivePredictBannerModule
import com.tencent.ilive.pages.liveprepare.bizmodule.AnchorLivePredictBtnModule
import com.tencent.ilive.pages.liveprepare.bizmodule.AnchorTagModule
import com.tencent.ilive.pages.liveprepare.bizmodule.BeautyButtonModule
import com.tencent.ilive.pages.liveprepare.bizmodule.CameraButtonModule
import com.tencent.ilive.pages.liveprepare.bizmodule.CommodityModule
import com.tencent.ilive.pages.liveprepare.bizmodule.CoverModule
import com.tencent.ilive.pages.liveprepare.bizmodule.FilterButtonModule
import com.tencent.ilive.pages.liveprepare.bizmodule.LivePrepareTypeTabModule
import com.tencent.ilive.pages.liveprepare.bizmodule.LiveProtocolModule
import com.tencent.ilive.pages.liveprepare.bizmodule.LocationModule
import com.tencent.ilive.pages.liveprepare.bizmodule.MagicButtonModule
import com.tencent.ilive.pages.liveprepare.bizmodule.OrientationButtonModule
import com.tencent.ilive.pages.liveprepare.bizmodule.PrepareModule
import com.tencent.ilive.pages.liveprepare.bizmodule.PrepareUpperLeftModule
import com.tencent.ilive.pages.liveprepare.bizmodule.RoomDescModule
import com.tencent.ilive.pages.liveprepare.bizmodule.ScreenCapPrepareOperateModule
import com.tencent.ilive.pages.liveprepare.bizmodule.StartLiveModule
import com.tencent.ilive.pages.liveprepare.bizmodule.SubjectModule

class RIJLivePreparePortraitBootModules : LivePreparePortraitBootModules() {

    /**
     * Does not call super, so modules added by the parent's version of this hook are not added
     * here. To keep a parent module, list it explicitly below.
     */
    override fun onCreateNormalBizModules() {
        // Each call registers one new instance, and registration follows call order, so inserting
        // a module means placing its call at the intended position.
        addNormalLayoutBizModules(PrepareModule())
        addNormalLayoutBizModules(StartLiveModule())
        addNormalLayoutBizModules(BeautyButtonModule())
        addNormalLayoutBizModules(FilterButtonModule())
        addNormalLayoutBizModules(CameraButtonModule())
        addNormalLayoutBizModules(OrientationButtonModule())
        // The prepare and start modules and the camera-control buttons come first. The feature
        // modules such as goods, location, topic, cover and description follow.
        addNormalLayoutBizModules(PrepareUpperLeftModule())
        // 带货
        addNormalLayoutBizModules(CommodityModule())
        // 位置信息
        addNormalLayoutBizModules(LocationModule())
        // 话题
        addNormalLayoutBizModules(SubjectModule())
        addNormalLayoutBizModules(CoverModule())
        addNormalLayoutBizModules(RoomDescModule())
        addNormalLayoutBizModules(LiveProtocolModule())
        addNormalLayoutBizModules(AnchorTagModule())
        // A fresh instance is created each time this hook runs, so no module object is shared
        // between separate builds.
        addNormalLayoutBizModules(MagicButtonModule())
        //顶部的互动类型tab
        addNormalLayoutBizModules(LivePrepareTypeTabModule())

        // 屏幕捕获直播准备页底部操作区模块
        addNormalLayoutBizModules(ScreenCapPrepareOperateModule())
        // 预告直播-开播用户引导-入口
        addNormalLayoutBizModules(AnchorLivePredictBannerModule())
        // 预告弹窗 开播页添加
        addNormalLayoutBizModules(AnchorLivePredictBtnModule())
        // 打赏开关module(For RIJ)
        addNormalLayoutBizModules(RIJSwitchGiftModule())
    }
}
