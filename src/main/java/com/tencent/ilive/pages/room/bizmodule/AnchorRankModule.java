/*
 * Shows the anchor's rank entries and opens a half-size web page when one is tapped. onCreate
 * builds the rank component. On entering the room, the module registers a service listener,
 * requests rank data, and converts each reply into the component's model before adding it. A tap
 * opens the rank's URL in a portrait or landscape web dialog, chosen by the orientation last
 * passed to setOrientation, and sends a click report carrying the rank's activity and module IDs.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.anchorrankcomponent_interface.AnchorRankComponent;
import com.tencent.ilive.anchorrankcomponent_interface.AnchorRankListener;
import com.tencent.ilive.anchorrankcomponent_interface.model.ComponentAnchorRankData;
import com.tencent.ilive.anchorrankcomponent_interface.model.ComponentRankData;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilivesdk.anchorrankservice_interface.AnchorRankServiceInterface;
import com.tencent.ilivesdk.anchorrankservice_interface.AnchorRankServiceListener;
import com.tencent.ilivesdk.anchorrankservice_interface.model.RankData;
import com.tencent.ilivesdk.anchorrankservice_interface.model.ServiceAnchorData;
import com.tencent.ilivesdk.webcomponent.dialog.HalfSizeWebviewDialog;
import com.tencent.ilivesdk.webcomponent.dialog.LandscapeHalfWebDialog;

public class AnchorRankModule extends RoomBizModule  {

    private static final String TAG = "AnchorRankModule";

    private AnchorRankServiceInterface anchorRankService;
    private AnchorRankComponent anchorRankComponent;
    /**
     * Set by setOrientation and read each time a dialog opens; false until the first call.
     */
    private boolean mIsLandscape;


    /**
     * Copies each service rank entry field by field into a new component entry, keeping list
     * order. An empty list gives empty rank data.
     */
    private ComponentAnchorRankData getAnchorRankData(ServiceAnchorData serviceAnchorData) {

        ComponentAnchorRankData componentAnchorRankData = new ComponentAnchorRankData();
        for(RankData serviceRankData : serviceAnchorData.rankDataList) {
            ComponentRankData componentRankData = new ComponentRankData();
            componentRankData.rankId = serviceRankData.rankId;
            componentRankData.rankStr = serviceRankData.rankStr;
            componentRankData.rankUrl = serviceRankData.rankUrl;
            componentRankData.hasColor = serviceRankData.hasColor;
            componentRankData.rankActId = serviceRankData.rankActId;
            componentRankData.rankModuleId = serviceRankData.rankModuleId;
            componentAnchorRankData.rankDataList.add(componentRankData);
        }

        return componentAnchorRankData;
    }

    /**
     * The arguments are shared by both orientations; only portrait adds a height.
     */
    private void openAnchorRankWeb(String url) {
        HalfSizeWebviewDialog halfSizeDialog;
        Bundle bundle = new Bundle();
        bundle.putBoolean("showTitleBar", false);

        bundle.putString("url", url);
        bundle.putBoolean("isLandscape", mIsLandscape);
        bundle.putFloat("dimAmount", 0);
        bundle.putBoolean("leftClickClose", true);
        bundle.putBoolean("plantCookieWhenResume", true);

        if (!mIsLandscape) {
            int height = UIUtil.getScreenHeight(context);
            // The height is two thirds of the screen, with integer division first: 1920 gives 640
            // times 2 = 1280, and 2000 gives 666 times 2 = 1332.
            bundle.putInt("height", ((height / 3) * 2));
            halfSizeDialog = new HalfSizeWebviewDialog();
        } else {
            halfSizeDialog = new LandscapeHalfWebDialog();
        }
        halfSizeDialog.setArguments(bundle);
        // The cast needs the module's context to be a FragmentActivity.
        halfSizeDialog.show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(Context context) {

        super.onCreate(context);

        anchorRankComponent = (AnchorRankComponent) getComponentFactory().getComponent(AnchorRankComponent.class)
                .setRootView(getRootView().findViewById(R.id.anchor_rank_slot))
                .build();
    }

    @Override
    public void onEnterRoom(boolean success) {

        super.onEnterRoom(success);

        anchorRankService = getRoomEngine().getService(AnchorRankServiceInterface.class);

        // The listener is set before the data request, so a reply delivered during the request
        // still reaches it. Null replies are dropped.
        anchorRankService.setAnchorRankListener(new AnchorRankServiceListener() {
            @Override
            public void onGetServiceRankData(ServiceAnchorData serviceAnchorData) {

                if (serviceAnchorData == null) {
                    return;
                }

                ComponentAnchorRankData componentAnchorRankData = getAnchorRankData(serviceAnchorData);

                anchorRankComponent.addRank(componentAnchorRankData);
            }
        });

        anchorRankService.getAnchorRankData();

        // Each tap opens the tapped rank's URL, logs, and sends a click report keyed by that
        // rank's activity and module IDs.
        anchorRankComponent.setRankViewListener(new AnchorRankListener() {
            @Override
            public void onClickRankView(View view, ComponentRankData componentRankData) {
                openAnchorRankWeb(componentRankData.rankUrl);
                getLog().i(TAG, "onClickRankView report task zt_str1 = " + componentRankData.rankActId + " zt_str2 = " + componentRankData.rankModuleId);

                BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class)
                        .newTask().setPage("room_page").setPageDesc("直播间").setModule("anchor_list").setModuleDesc("主播榜单")
                        .setActType("click").setActTypeDesc("主播榜入口点击")
                        .addKeyValue("zt_str1", componentRankData.rankActId).addKeyValue("zt_str2", componentRankData.rankModuleId)
                        .send();
            }
        });
    }

    @Override
    public void setOrientation(boolean isLand) {
        super.setOrientation(isLand);
        mIsLandscape = isLand;
    }

    /**
     * Only delegates to the base class; there is no rank-specific handling for first frame or play
     * over.
     */
    @Override
    public void onFirstFrame() {
        super.onFirstFrame();
    }

    @Override
    public void onPlayOver() {
        super.onPlayOver();
    }
}
