/*
 * Shows an entry button that opens the live-prediction web page in LivePredictWebActivity, but
 * only when the host SDK enables live prediction. onCreate builds the button, hides it when the
 * feature is off and resolves the page URL. That URL is the notice_page_url config value, falling
 * back to a test or production default that depends on the server environment. onLivePrepare turns
 * the red dot on or off from whether a room notice exists today, and a click clears the dot before
 * opening the page.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.anchorlivepredictbtncomponentinterface.AnchorLivePredictBtnComponent;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.activity.LivePredictWebActivity;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;

/**
 * 预告按钮
 */

public class AnchorLivePredictBtnModule extends LivePrepareBaseModule {

    /**
     * Default used when the live config has no notice_page_url; the constant below replaces it on
     * a test server.
     */
    private static final String DEFAULT_LIVE_PREDICT_URL = "https://predict.example/base/h5/live_trailer.html";
    private static final String DEFAULT_TEST_LIVE_PREDICT_URL = "https://test.predict.example/base/h5/live_trailer.html";

    private AnchorLivePredictBtnComponent predictBtnComponent;
    private boolean mIsUsePredict = false;
    /**
     * Resolved in onCreate and passed as the url extra; null if gotoLivePredictActivity runs
     * before onCreate.
     */
    public String mPredictUrl;

    private View.OnClickListener onClickPredictBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the dot is cleared here; a later onLivePrepare can turn it back on.
            predictBtnComponent.setRedDotVisible(false);
            gotoLivePredictActivity();
        }
    };

    public void gotoLivePredictActivity() {
        // Uses the context held by the base module; the web activity reads the page address from
        // the url extra.
        Intent intent = new Intent(context, LivePredictWebActivity.class);
        intent.putExtra("url", mPredictUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        mIsUsePredict = getLiveEngine().getService(HostProxyInterface.class).getSdkInfoInterface().useLivePredict();
        predictBtnComponent = (AnchorLivePredictBtnComponent) getComponentFactory().getComponent(AnchorLivePredictBtnComponent.class)
                .setRootView(getRootView().findViewById(R.id.btn_live_predict_slot))
                .build();

        predictBtnComponent.setOnClickEnterPredict(onClickPredictBtnListener);
        // The button is still built and wired when the feature is off; it is only hidden.
        predictBtnComponent.setBtnVisible(mIsUsePredict);

        boolean isTestEnv = getLiveEngine().getService(AppGeneralInfoService.class).isSvrTestEnv();
        // A configured notice_page_url overrides the environment-chosen default.
        mPredictUrl = BizEngineMgr.getInstance().getLiveEngine().getService(LiveConfigServiceInterface.class)
                .getString("notice_page_url", isTestEnv ? DEFAULT_TEST_LIVE_PREDICT_URL : DEFAULT_LIVE_PREDICT_URL);
    }

    @Override
    public void onLivePrepare() {
        super.onLivePrepare();

        //查询用户是否有预告申请
        if (startLiveService != null) {
            if (startLiveService.getLiveApplyRoomInfo() == null) {
                return;
            }

            // With the feature off, the red dot is left untouched.
            if (!mIsUsePredict) {
                return;
            }

            LiveApplyRoomInfo liveApplyRoomInfo = startLiveService.getLiveApplyRoomInfo();
            // The red dot directly mirrors todayHasRoomNotice.
            predictBtnComponent.setRedDotVisible(liveApplyRoomInfo.todayHasRoomNotice);
        }
    }
}
