/*
 * Shows a "关联商品" (linked goods) entry on the live prepare page, but only when the user engine's
 * start-live customer config enables commodities. onCreate builds the component into the
 * commodity_slot view, registers a local broadcast receiver for the "com.tencent.ilive.commodity"
 * action, and sets the click callback. The broadcast carries a goods count, which is shown on the
 * component and copied into the shared prepare context and LiveStartResultReport. A click sends a
 * report event with anchor, room and program ids, then opens the configured goods URL in an inner
 * web view. onDestroy unregisters the receiver only if onCreate registered it.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.commoditycomponent_interface.CommodityCallback;
import com.tencent.ilive.commoditycomponent_interface.CommodityComponent;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.activity.CommodityWebActivity;
import com.tencent.ilive.pages.liveprepare.report.LiveStartResultReport;
import com.tencent.ilivesdk.livestartcustomerconfigservice_interface.LiveStartCusConfServiceInterface;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;
import com.tencent.livesdk.accountengine.UserEngine;

/**
 * 关联商品模块
 */

public class CommodityModule extends LivePrepareBaseModule {
    private static final String TAG = "CommodityModule";

    // 上报页面参数
    private static final String KEY_ANCHOR = "anchor";
    private static final String KEY_ROOMID = "roomid";
    private static final String KEY_PROGRAM_ID = "program_id";

    private CommodityComponent mCommodityComponent;
    private boolean commodityEnabled;
    private Context mContext;
    private String mJumpUrl;
    private LocalBroadcastManager localBroadcastManager;
    private LivePrepareBizContext mPrepareBizContext;

    private LiveStartCusConfServiceInterface liveStartCustomerConfigServiceInterface;
    /**
     * Set only after registration succeeds, so onDestroy skips unregistering when the module was
     * disabled or had no context.
     */
    private boolean isBroadcastReceiverRegistered = false;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a "num" extra gives 0, which setGoodsNum shows as the default
            // label.
            int num =  intent.getIntExtra("num", 0);
            setGoodsNum(num);
            // Stored in the shared prepare context so other prepare-page code can read the current
            // goods count.
            mPrepareBizContext.goodsNum = num;
        }
    };

    /**
     * Returns the logged-in user's uid as a string, or "" when the user engine, login service or
     * login info is absent.
     */
    private String getAnchor() {
        UserEngine userEngine = BizEngineMgr.getInstance().getUserEngine();
        String anchor = "";
        if (userEngine != null && userEngine.getService(LoginServiceInterface.class) != null && userEngine.getService(LoginServiceInterface.class).getLoginInfo() != null) {
            anchor = String.valueOf(userEngine.getService(LoginServiceInterface.class).getLoginInfo().uid);
        }
        return anchor;
    }
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // When disabled, returns before any field is set, so no component is built and no receiver
        // is registered.
        commodityEnabled = BizEngineMgr.getInstance().getUserEngine().getService(LiveStartCusConfServiceInterface.class).getCommodityEnabled();
        if (!commodityEnabled) {
            return;
        }
        mPrepareBizContext = (LivePrepareBizContext) getBizLogicContext();
        mContext = context;
        mCommodityComponent = (CommodityComponent) getComponentFactory().getComponent(CommodityComponent.class)
                .setRootView(getRootView().findViewById(R.id.commodity_slot)).build();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.ilive.commodity");
        if(mContext != null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
            localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
            isBroadcastReceiverRegistered = true;
        }
        mCommodityComponent.setCallback(new CommodityCallback() {
            @Override
            public void onClick() {
                DataReportInterface reportor = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
                // Read on every click rather than at creation, so the latest configured URL is
                // used.
                mJumpUrl = BizEngineMgr.getInstance().getUserEngine().getService(LiveStartCusConfServiceInterface.class).getGoodsUrl();
                reportor.newTask()
                        .setPage("setting_page")
                        .setPageDesc("开播准备页面")
                        .setModule("goods")
                        .setModuleDesc("关联商品")
                        .setActType("click")
                        .setActTypeDesc("主播点击关联商品")
                        .addKeyValue(KEY_ANCHOR, getAnchor())
                        .addKeyValue(KEY_ROOMID, getRoomID())
                        .addKeyValue(KEY_PROGRAM_ID, getProgramID())
                        .send();

                LiveLogger.onlineLog().d("开播准备页点击关联商品", TAG, "click setting goods, jump url = " + mJumpUrl);
                // With an empty or null URL, the click is still reported and logged, but nothing
                // is opened.
                if (TextUtils.isEmpty(mJumpUrl)) {
                    return;
                }
                Intent i = new Intent(mContext, CommodityWebActivity.class);
                // CommodityWebActivity receives the target address through the "url" extra.
                i.putExtra("url", mJumpUrl);
                StartWebViewHelper.startInnerWebView(mContext, i, "");
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBroadcastReceiverRegistered) {
            localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * A count of zero or less resets the label to "关联商品" with the default color. A positive count,
     * for example 3, fills the goods_number resource format with 3 and uses the selected color. In
     * both cases the raw count is recorded as a string, so -1 is stored as "-1".
     */
    @SuppressLint("StringFormatInvalid")
    public void setGoodsNum(int num) {
        if (num <= 0) {
            mCommodityComponent.setText("关联商品");
            mCommodityComponent.setTextDefaultColor();
        } else {
            mCommodityComponent.setText(String.format(mContext.getResources().getString(R.string.goods_number), num));
            mCommodityComponent.setTextSelectedColor();
        }
        LiveStartResultReport.commodityNum = String.valueOf(num);
    }
}
