package com.tencent.ilive.camerabuttoncomponent;

import android.view.View;
import android.view.ViewStub;

import com.tencent.ilive.camerabuttoncomponent_interface.CameraButtonComponent;
import com.tencent.ilive.camerabuttoncomponent_interface.CameraButtonComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/** The 翻转 button on its slot, written like MagicButtonComponentImpl: a click is reported, then handed to the adapter. */
public class CameraButtonComponentImpl extends UIBaseComponent implements CameraButtonComponent {
    private CameraButtonComponentAdapter mAdapter;
    private View mRootView;

    @Override
    public void init(CameraButtonComponentAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Only a ViewStub root is inflated. Any other root leaves mRootView null and no click handler
     * is attached.
     */
    @Override
    public void onCreate(View root) {
        super.onCreate(root);
        if (root instanceof ViewStub) {
            ViewStub stub = (ViewStub) root;
            stub.setLayoutResource(R.layout.camera_button_layout);
            mRootView = stub.inflate();
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter != null) {
                        mAdapter.getDataReporter().newTask()
                                .setPage("setting_page")
                                .setPageDesc("开播准备页面")
                                .setModule("camera")
                                .setModuleDesc("翻转")
                                .setActType("click")
                                .setActTypeDesc("主播点击翻转摄像头")
                                .addKeyValue("program_id", mAdapter.getProgramId())
                                .send();
                        mAdapter.needSwitchCamera();
                    }
                }
            });
        }
    }
}
