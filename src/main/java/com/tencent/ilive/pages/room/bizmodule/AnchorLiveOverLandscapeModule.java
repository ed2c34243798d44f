/*
 * Runs the anchor's end-of-live page in landscape. initComponent builds the finish-page component
 * and routes its clicks here. showLiveOver then fills the page with anchor info, starts an
 * asynchronous query for live statistics, sends an exposure report, hides the logic layer, shows
 * the notice and applies host switches that hide parts of the page. Both close buttons go through
 * the base close handling and then send a click report. "More history" opens a web page whose
 * configured URL gets the program and room ids appended. While the page is shown, a back press
 * also notifies the host. initComponent must run before any show or hide method, because those
 * methods use component without a null check.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.ClickEventInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.SdkInfoInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.anchorfinishpagecomponentinterface.AnchorFinishPageComponent;
import com.tencent.ilive.anchorfinishpagecomponentinterface.FinishData;
import com.tencent.ilive.anchorfinishpagecomponentinterface.NameNumItem;
import com.tencent.ilive.anchorfinishpagecomponentinterface.UiClickListener;
import com.tencent.ilive.commonpages.room.basemodule.BaseLiveOverModule;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.room.events.ShowLiveOverEvent;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.AnchorFinishPageServiceInterface;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.FinishDataCallBack;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.FinishInfoReq;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.FinishInfoRsp;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.ListItem;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;
import com.tencent.ilivesdk.webcomponent.activity.TransparentTitleWebActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 直播结束页业务逻辑 Module
 */
public class AnchorLiveOverLandscapeModule extends BaseLiveOverModule {

    /**
     * Built in initComponent and used directly by every show and hide method.
     */
    public AnchorFinishPageComponent component;
    /**
     * Kept from onCreate so that onBackPressed can cast it to Activity.
     */
    public Context mContext;


    /**
     * Looked up from the room engine on each call; nothing is cached.
     */
    private DataReportInterface getDataReporter() {
        return getRoomEngine().getService(DataReportInterface.class);
    }

    /**
     * Reads the live info in roomBizContext and the app id from the live engine. The fixed values
     * room_mode 0, state 4 and zt_int1 1 match those sent by reportLiveOverShow.
     */
    private void reportCloseBtnClick() {
        AppGeneralInfoService appGeneralInfoService = BizEngineMgr.getInstance().getLiveEngine().getService(AppGeneralInfoService.class);
        String appid = appGeneralInfoService.getAppId();
        getDataReporter().newTask().setPage("complete_page").setPageDesc("结束页")
                .setModule("close_button").setModuleDesc("关闭按钮")
                .setActType("click").setActTypeDesc("关闭按钮点击一次")
                .addKeyValue("room_type", roomBizContext.mLiveInfo.roomInfo.roomType)
                .addKeyValue("room_mode", 0)
                .addKeyValue("state", 4)
                .addKeyValue("appid_anchor", appid)
                .addKeyValue("anchor", roomBizContext.mLiveInfo.anchorInfo.uid)
                .addKeyValue("roomid", roomBizContext.mLiveInfo.roomInfo.roomId)
                .addKeyValue("program_id", roomBizContext.mLiveInfo.roomInfo.programId)
                .addKeyValue("zt_int1", 1)
                .send();
    }

    @Override
    public int getViewSlotId() {
        // Tells the base module which slot view hosts this page.
        return R.id.live_over_slot;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        mContext = context;
    }

    /**
     * 初始化Component
     */
    @Override
    public void initComponent(View rootView) {
        // Both close buttons share one handler, so they produce the same base behaviour and the
        // same report.
        component = (AnchorFinishPageComponent) getComponentFactory().getComponent(AnchorFinishPageComponent.class).setRootView(rootView).build();
        component.setUiClickListener(new UiClickListener() {
            @Override
            public void onClickTopClose() {
                onCloseClick();
            }

            @Override
            public void onClickBottomClose() {
                onCloseClick();
            }

            @Override
            public void onClickMoreHistory() {
                handleMoreHistoryClick();
            }
        });
    }

    @Override
    public void onCloseClick() {
        // The base close logic runs first, and the click report is sent after it.
        super.onCloseClick();
        reportCloseBtnClick();
    }

    /**
     * 展示直播结束页
     */
    @Override
    public void showLiveOver(String notifyMsg, ShowLiveOverEvent.Source source) {
        // The source is stored on the base before anything else. User info is shown at once, while
        // statistics come later through the query callback, after the remaining steps here have
        // run.
        this.source = source;
        // This flag decides whether onBackPressed notifies the host.
        mIsShowLiveOver = true;
        showUserInfo();
        queryLiveOverInfo();
        reportLiveOverShow(source.value);
        hideLogicLayer();
        showNotify(notifyMsg);
        shouldHideMoreDetail();
        shouldHideAllData();
    }

    /**
     * 点击系统返回键时，若结束页已展示则通知宿主结束页关闭
     */
    @Override
    public boolean onBackPressed() {
        // The host is notified only when the page is showing, but the call always falls through to
        // the base handling.
        if (mIsShowLiveOver) {
            Activity activity = (Activity) mContext;
            HostProxyInterface hostProxy = BizEngineMgr.getInstance().getLiveEngine().getService(HostProxyInterface.class);
            ClickEventInterface iClickEvent = hostProxy == null ? null : hostProxy.getClickEventInterface();
            // If the host proxy or its click interface is missing, the back press is not reported
            // to the host.
            if (iClickEvent != null) iClickEvent.onClickLiveOverClose(activity);
        }
        return super.onBackPressed();
    }

    /**
     * 展示主播相关信息
     */
    public void showUserInfo() {
        // Only the head image, nickname and cover are set here; statistics are filled in
        // separately by showLiveOverInfo.
        FinishData data = new FinishData();
        data.headUrl = (roomBizContext.getAnchorInfo().headUrl);
        data.nikeName = (roomBizContext.getAnchorInfo().nickName);
        data.coverUrl = (roomBizContext.getRoomInfo().roomLogo);
        component.showUserInfo(data);
    }

    /**
     * 读取直播结束页的结果
     */
    public void queryLiveOverInfo() {
        // The request is keyed by the anchor's uid and the current program id.
        AnchorFinishPageServiceInterface finishInfoService =
                getRoomEngine().getService(AnchorFinishPageServiceInterface.class);

        FinishInfoReq req = new FinishInfoReq();
        req.anchorUid = getRoomBizContext().getAnchorInfo().uid;
        req.programId = getRoomBizContext().getRoomInfo().programId;
        finishInfoService.queryLiveData(req, new FinishDataCallBack() {
            @Override
            public void onCallback(FinishInfoRsp resp) {
                showLiveOverInfo(resp);
            }

            // A failure is ignored, so the page keeps the user info and shows no statistics.
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * 展示直播结束页的结果
     */
    public void showLiveOverInfo(FinishInfoRsp resp) {
        FinishData data = new FinishData();
        // liveTime is narrowed to int before the base getTimeString formats it.
        data.liveTime = getTimeString((int) resp.liveTime);

        data.list = new ArrayList<>();
        // Each value is passed through formatNum; the names are copied unchanged.
        for (ListItem li : resp.listItems) {
            NameNumItem item = new NameNumItem();
            item.name = li.name;
            item.num = formatNum(li.num);
            data.list.add(item);
        }

        component.showLiveOverInfo(data);

    }

    /**
     * Values below 10000, negatives included, come back as plain digits. Values from 10000 to just
     * under 100000000 are given in units of 10000 with one decimal. Larger values are given in
     * units of 100000000. For example, 12345 becomes "1.2万", and 99999 gives 9.9999, which rounds
     * to "10.0万" and is then trimmed to "10万".
     */
    public String formatNum(long dataNum) {
        if (dataNum < 10000) {
            return String.valueOf(dataNum);
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        double sourceNum = dataNum * 1.0;
        String formatStr;

        if (dataNum >= 100000000) {
            formatStr = decimalFormat.format(sourceNum / 100000000) + "亿";
            // Drops a trailing ".0", so 200000000 shows as "2亿" instead of "2.0亿".
            formatStr = formatStr.replace(".0亿", "亿");
        } else {
            formatStr = decimalFormat.format(sourceNum / 10000) + "万";
            formatStr = formatStr.replace(".0万", "万");
        }

        return formatStr;
    }

    /**
     * Hides the detail area when the host says not to show it. Without host SDK info, the area is
     * left visible.
     */
    public void shouldHideMoreDetail() {
        SdkInfoInterface sdk = getSdkInfoInterface();
        if (sdk == null) {
            return;
        }
        if (!sdk.showDataArea()) {
            component.hideMoreDetail();
        }
    }

    /**
     * Returns null when the live engine has no host proxy service.
     */
    public SdkInfoInterface getSdkInfoInterface() {
        HostProxyInterface hostProxyInterface = BizEngineMgr.getInstance().getLiveEngine().getService(HostProxyInterface.class);
        if (hostProxyInterface == null) {
            return null;
        }
        return hostProxyInterface.getSdkInfoInterface();
    }

    /**
     * Hides all data only when the host asks for it; without host SDK info nothing is hidden.
     */
    public void shouldHideAllData() {
        SdkInfoInterface sdk = getSdkInfoInterface();
        if (sdk == null) {
            return;
        }
        if (sdk.hideAllDataInFinishPage()) {
            component.hideAllData();
        }
    }

    /**
     * Adds the two parameters after any query the URL already has, and the builder encodes their
     * values. For example, "panel?a=1" with program "p1" and room 42 gives
     * "panel?a=1&programID=p1&roomID=42".
     */
    public String buildUrl(String url, String programId, long roomId) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("programID", programId);
        builder.appendQueryParameter("roomID", String.valueOf(roomId));
        return builder.toString();
    }

    public void handleMoreHistoryClick() {
        // An empty string is the default when data_panel_url is not configured, and in that case
        // the click does nothing.
        String url = BizEngineMgr.getInstance().getLiveEngine().getService(LiveConfigServiceInterface.class).getString("data_panel_url", "");

        if (!TextUtils.isEmpty(url)) {
            // Uses the base module's context field rather than mContext.
            Intent intent = new Intent(context, TransparentTitleWebActivity.class);
            long roomId = getRoomBizContext().getRoomInfo().roomId;
            String programId = getRoomBizContext().getRoomInfo().programId;
            intent.putExtra("hide_title_left", true);
            intent.putExtra("needskey", true);
            intent.putExtra("url", buildUrl(url, programId, roomId));
            StartWebViewHelper.startInnerWebView(context, intent);
        }
    }

    @Override
    public void reportLiveOverShow(int source) {
        // Sends the page exposure with the same keys as the close report, under module
        // "completeness" and action "view".
        AppGeneralInfoService appGeneralInfoService = BizEngineMgr.getInstance().getLiveEngine().getService(AppGeneralInfoService.class);
        String appid = appGeneralInfoService.getAppId();
        getRoomEngine().getService(DataReportInterface.class).newTask().setPage("complete_page").setPageDesc("结束页")
                .setModule("completeness").setModuleDesc("结束页")
                .setActType("view").setActTypeDesc("结束页曝光一次")
                .addKeyValue("room_type", roomBizContext.mLiveInfo.roomInfo.roomType)
                .addKeyValue("room_mode", 0)
                .addKeyValue("state", 4)
                .addKeyValue("appid_anchor", appid)
                .addKeyValue("anchor", roomBizContext.mLiveInfo.anchorInfo.uid)
                .addKeyValue("roomid", roomBizContext.mLiveInfo.roomInfo.roomId)
                .addKeyValue("program_id", roomBizContext.mLiveInfo.roomInfo.programId)
                .addKeyValue("zt_int1", 1)
                .send();
    }

}
