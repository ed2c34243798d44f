/*
 * Drives the anchor header in the room: it shows the anchor's avatar and name, the room's total
 * like count and a core-data panel, and it reacts to taps on the header. onCreate fetches the like
 * and core-data services and reads the host flag for the data entry. onInflateComponent builds
 * anchorInfoComponent, which every later step writes to, so the component must be built before the
 * component-event and enter-room steps run. onEnterRoom first fills the header from cached room
 * data, then refreshes it through the anchor-info case and subscribes to likes and core data.
 * Click handlers rely on state saved there: anchorUidInfo and showDataArea.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.SdkInfoInterface;
import com.tencent.ilive.commonpages.room.basemodule.AnchorInfoBaseModule;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.RoomBizContext;
import com.tencent.ilive.pages.room.datamodel.UidInfo;
import com.tencent.ilive.pages.room.events.ClickUserHeadEvent;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoCallback;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoComponent;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.CoreDataItem;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardClickFrom;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceInterface;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceItem;
import com.tencent.ilivesdk.coredataserviceinterface.OnGetCoreDataListener;
import com.tencent.ilivesdk.domain.factory.BaseObserver;
import com.tencent.ilivesdk.domain.factory.LiveCaseType;
import com.tencent.ilivesdk.domain.factory.LiveUseCase;
import com.tencent.ilivesdk.floatheartservice_interface.FloatHeartServiceInterface;
import com.tencent.ilivesdk.floatheartservice_interface.model.FloatHeartMessage;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveAnchorInfo;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;
import com.tencent.ilivesdk.webcomponent.activity.TransparentTitleWebActivity;

import java.util.ArrayList;

public class AnchorInfoModule extends AnchorInfoBaseModule {
    private static final String TAG = "anchorinfo";
    /**
     * Stays null until the anchor-info case delivers a result, so head taps before that post
     * nothing.
     */
    private UidInfo anchorUidInfo;
    /**
     * Created in onCreateCases and released in onDestroy, so onDestroy needs onCreateCases to have
     * run first or this is still null.
     */
    private LiveUseCase getAnchorInfoCase;
    private FloatHeartServiceInterface roomLikeServiceInterface;
    private CoreDataServiceInterface coreDataServiceInterface;
    /**
     * The default is true, so the data entry stays enabled when the host proxy or its SDK info is
     * unavailable.
     */
    private boolean showDataArea = true;  //是否展示“数据”入口

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        roomLikeServiceInterface = getRoomEngine().getService(FloatHeartServiceInterface.class);
        coreDataServiceInterface = getRoomEngine().getService(CoreDataServiceInterface.class);
        initShowDataArea();
    }

    @Override
    public void onInflateComponent() {
        anchorInfoComponent = getComponentFactory()
                .getComponent(AnchorInfoComponent.class)
                .setRootView(getRootView().findViewById(R.id.anchor_info_slot))
                .build();
    }

    @Override
    public void onCreateCases() {
        super.onCreateCases();
        getAnchorInfoCase = getLiveCaseFactory().getCase(LiveCaseType.GET_ANCHOR_INFO);
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        // Routes head and data-area taps to the public handlers; follow taps are ignored here.
        anchorInfoComponent.setCallback(new AnchorInfoCallback() {
            @Override
            public void onClickUserHead() {
                handleUserHeadClick();
            }

            @Override
            public void onDataShowAreaClick() {
                handleDataShowAreaClick();
            }

            @Override
            public void onFollowClick() {

            }
        });
    }

    /**
     * 初始化主播端是否开启“数据”显示按钮
     */
    public void initShowDataArea() {
        // Either lookup returning null exits early and leaves showDataArea at its default.
        HostProxyInterface hostProxyInterface = BizEngineMgr.getInstance().getLiveEngine().getService(HostProxyInterface.class);
        if (hostProxyInterface == null) {
            return;
        }
        SdkInfoInterface sdkInfoInterface = hostProxyInterface.getSdkInfoInterface();
        if (sdkInfoInterface == null) {
            return;
        }
        showDataArea = sdkInfoInterface.showDataArea();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getAnchorInfoCase.onDestroy();
    }

    @Override
    public void onEnterRoom(boolean sameRoom) {
        super.onEnterRoom(sameRoom);

        RoomBizContext roomBizContext = getRoomBizContext();

        // Fills the header at once from the room context so it is not blank while the anchor-info
        // request is in flight.
        LiveAnchorInfo anchorInfo = roomBizContext.getAnchorInfo();
        anchorInfoComponent.fillAnchorHeadImg(anchorInfo.getHeadUrl());
        anchorInfoComponent.fillAnchorName(anchorInfo.getNickName());

        // Asks for fresh anchor info for the entered room; each result overwrites the avatar and
        // name and rebuilds the uid info used for mini-card clicks.
        getAnchorInfoCase.roomExecute(getRoomEngine(), mLifecycleOwner, roomBizContext.getEnterRoomInfo().roomId,
                new BaseObserver<LiveAnchorInfo>(){
                    @Override
                    public void onChanged(@Nullable LiveAnchorInfo info) {
                        updateAnchorInfo(info);
                        anchorUidInfo = new UidInfo();
                        anchorUidInfo.uid = info.uid;
                        anchorUidInfo.businessUid = info.businessUid;
                        anchorUidInfo.initialClientType = info.initialClientType;
                    }
                });

        initUserLikeListener();

        // The anchor page shows the core-data row in place of the name row.
        anchorInfoComponent.setAnchorNameLayoutVisibility(View.GONE);
        anchorInfoComponent.setCoreDataLayoutVisibility(View.VISIBLE);

        initCoreDataService();
    }

    private void initCoreDataService() {
        // The listener is registered before getCoreData is called so the result of that request
        // reaches the component.
        coreDataServiceInterface.addOnGetCoreDataListener(new OnGetCoreDataListener() {
            @Override
            public void onGetCoreDataList(ArrayList<CoreDataServiceItem> coreDataServiceItemList) {
                ArrayList<CoreDataItem> comList = transToComDataItem(coreDataServiceItemList);
                anchorInfoComponent.updateCoreData(comList);
            }
        });
        coreDataServiceInterface.getCoreData();
    }

    private void initUserLikeListener() {
        // Only the total count is used; room-like pushes and float-heart batches are ignored here.
        roomLikeServiceInterface.addOnReceiveFloatHeartListener(new FloatHeartServiceInterface.OnReceiveFloatHeartListener() {
            @Override
            public void onReceiveRoomLikePush(String description, int totalLikeNumDiff) {

            }

            @Override
            public void onFloatHeartReceive(ArrayList<FloatHeartMessage> arrayList) {

            }

            @Override
            public void onGetRoomLikeTotalCount(long count) {
                anchorInfoComponent.updateTotalRoomLike(count);
            }
        });
    }

    /**
     * 将获取的CoreDataServiceItem转为CoreDataItem
     */
    private ArrayList<CoreDataItem> transToComDataItem(ArrayList<CoreDataServiceItem> serviceItemList) {
        // A null or empty list yields null rather than an empty list, and that null is passed on
        // to updateCoreData.
        if (serviceItemList == null || serviceItemList.size() == 0) {
            return null;
        }
        ArrayList<CoreDataItem> comList = new ArrayList<>();
        // Copies the four fields item by item and keeps the order, so a two-item service list
        // becomes a two-item component list in the same order.
        for (CoreDataServiceItem serviceItem : serviceItemList) {
            CoreDataItem comItem = new CoreDataItem();
            comItem.itemType = serviceItem.itemType;
            comItem.itemName = serviceItem.itemName;
            comItem.isShow = serviceItem.isShow;
            comItem.itemValue = serviceItem.itemValue;
            comList.add(comItem);
        }
        return comList;
    }

    private void updateAnchorInfo(LiveAnchorInfo info) {
        anchorInfoComponent.fillAnchorHeadImg(info.getHeadUrl());
        anchorInfoComponent.fillAnchorName(info.getNickName());
    }

    /**
     * @return build后的url
     */
    public String buildUrl(String baseUrl, String programId, long roomId) {
        // Adds to any query the base URL already has; for example, programId "p1" and roomId 42
        // add programID=p1 and roomID=42, with values encoded by Uri.Builder.
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendQueryParameter("programID", programId);
        builder.appendQueryParameter("roomID", String.valueOf(roomId));
        return builder.toString();
    }

    /**
     * 展示主播数据
     */
    public void handleDataShowAreaClick() {

        // Does nothing when the host has turned the data entry off.
        if (!showDataArea) {
            return;
        }

        LiveConfigServiceInterface liveConfigServiceInterface = BizEngineMgr.getInstance().getLiveEngine().getService(LiveConfigServiceInterface.class);
        // The panel URL comes from live config; an empty or missing value means no page is opened.
        String url = liveConfigServiceInterface.getString("data_panel_url", "");
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, TransparentTitleWebActivity.class);
            long roomId = getRoomBizContext().getRoomInfo().roomId;
            String programId = getRoomBizContext().getRoomInfo().programId;
            // These extras hide the web page's left title button, ask for the key to be supplied,
            // and pass the room-specific panel URL.
            intent.putExtra("hide_title_left", true);
            intent.putExtra("needskey", true);
            intent.putExtra("url", buildUrl(url, programId, roomId));

            StartWebViewHelper.startInnerWebView(context, intent);
        }
    }

    public void handleUserHeadClick() {
        if (null != anchorUidInfo) {
            getEvent().post(new ClickUserHeadEvent(anchorUidInfo, MiniCardClickFrom.ANCHOR));
        }
    }

}
