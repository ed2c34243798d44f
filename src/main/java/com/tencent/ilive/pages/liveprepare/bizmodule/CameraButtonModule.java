/*
 * Places the camera button component into the camera_slot view of the live-prepare page and gives
 * it an adapter. The adapter supplies the reporter from the live engine and the program id from
 * the page's biz context. It turns a switch request into a SwitchCameraEvent posted on the page
 * event bus, for whichever module controls the camera.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.camerabuttoncomponent_interface.CameraButtonComponent;
import com.tencent.ilive.camerabuttoncomponent_interface.CameraButtonComponentAdapter;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.room.events.SwitchCameraEvent;

public class CameraButtonModule extends LivePrepareBaseModule {
    private CameraButtonComponent mCameraButtonComponent;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        mCameraButtonComponent = (CameraButtonComponent) getComponentFactory().getComponent(CameraButtonComponent.class)
                .setRootView(getRootView().findViewById(R.id.camera_slot)).build();

        mCameraButtonComponent.init(new CameraButtonComponentAdapter() {
            @Override
            public DataReportInterface getDataReporter() {
                return BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
            }

            @Override
            public String getProgramId() {
                // Returns an empty string when no biz context is set.
                if (getBizLogicContext() != null) {
                    return ((LivePrepareBizContext) getBizLogicContext()).programId;
                } else {
                    return "";
                }
            }

            @Override
            public void needSwitchCamera() {
                // The button never touches the camera itself; it only posts this event, which
                // carries no payload.
                SwitchCameraEvent switchCameraEvent = new SwitchCameraEvent();
                getEvent().post(switchCameraEvent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
