/*
 * Supplies the prepare page's three layers to the LivePrepareBootBizModules base. Each
 * onCreate*Layout inflates its layout with no parent, and each onCreate*BizModules registers that
 * layer's modules through the matching add call. The bottom layer holds only TRTCPreviewModule,
 * the normal layer gets the page's buttons, entries, tabs and banners, and the top layer gets the
 * loading module. The landscape set subclasses this one and overrides only the reported screen
 * orientation, so any module added here appears in both orientations.
 */
package com.tencent.ilive.pages.liveprepare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.pages.liveprepare.bizmodule.AnchorLivePredictBannerModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.AnchorLivePredictBtnModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.AnchorTagModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.BeautyButtonModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.CameraButtonModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.CommodityModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.CoverModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.FilterButtonModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.LivePrepareTypeTabModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.LiveProtocolModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.LoadingModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.LocationModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.MagicButtonModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.MirrorButtonModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.OrientationButtonModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.PrepareModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.PrepareUpperLeftModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.RoomDescModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.ScreenCapPrepareOperateModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.StartLiveModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.SubjectModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.SwitchGiftModule;
import com.tencent.ilive.pages.liveprepare.bizmodule.TRTCPreviewModule;

/**
 * The prepare page in portrait: the camera preview below, the page's entries and buttons over it, the loading cover
 * on top. A host's set (RIJLivePreparePortraitBootModules) replaces the normal modules.
 */
public class LivePreparePortraitBootModules extends LivePrepareBootBizModules {

    @Override
    public ViewGroup onCreateBottomLayout() {
        // With a null parent, the root's layout_ attributes are not applied, and the returned view
        // is not attached here.
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.live_prepare_av_layout, null);
    }

    @Override
    public void onCreateBottomBizModules() {
        // The preview is the only module on the bottom layer, beneath every normal-layer view.
        addBottomLayoutBizModules(new TRTCPreviewModule());
    }

    @Override
    public ViewGroup onCreateNormalLayout() {
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.live_prepare_layout, null);
    }

    @Override
    public void onCreateNormalBizModules() {
        // A new instance of each module is registered, in this sequence; the base receives them in
        // this order, so keep the order in mind when inserting.
        addNormalLayoutBizModules(new PrepareModule());
        addNormalLayoutBizModules(new StartLiveModule());
        addNormalLayoutBizModules(new BeautyButtonModule());
        addNormalLayoutBizModules(new FilterButtonModule());
        addNormalLayoutBizModules(new CameraButtonModule());
        addNormalLayoutBizModules(new MirrorButtonModule());
        // Listed for both orientations, because the landscape set inherits this list.
        addNormalLayoutBizModules(new OrientationButtonModule());
        addNormalLayoutBizModules(new PrepareUpperLeftModule());
        addNormalLayoutBizModules(new CommodityModule());
        addNormalLayoutBizModules(new LocationModule());
        addNormalLayoutBizModules(new SubjectModule());
        addNormalLayoutBizModules(new CoverModule());
        addNormalLayoutBizModules(new RoomDescModule());
        addNormalLayoutBizModules(new LiveProtocolModule());
        addNormalLayoutBizModules(new AnchorTagModule());
        addNormalLayoutBizModules(new MagicButtonModule());
        addNormalLayoutBizModules(new LivePrepareTypeTabModule());
        addNormalLayoutBizModules(new ScreenCapPrepareOperateModule());
        addNormalLayoutBizModules(new AnchorLivePredictBannerModule());
        addNormalLayoutBizModules(new AnchorLivePredictBtnModule());
        addNormalLayoutBizModules(new SwitchGiftModule());
    }

    /**
     * The loading cover over the page, which starts the prepare request once the media SDK is ready: a host's set
     * replaces the normal modules and keeps it.
     */
    @Override
    public void onCreateTopBizModules() {
        addTopLayoutBizModules(new LoadingModule());
    }
}
