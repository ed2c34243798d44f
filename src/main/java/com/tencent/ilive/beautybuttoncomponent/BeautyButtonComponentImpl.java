package com.tencent.ilive.beautybuttoncomponent;

import android.view.View;
import android.view.ViewStub;

import com.tencent.ilive.beautybuttoncomponent_interface.BeautyButtonComponent;
import com.tencent.ilive.beautybuttoncomponent_interface.BeautyButtonComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/** The 美颜 button on its slot, written like MagicButtonComponentImpl: a click is reported, then handed to the adapter. */
public class BeautyButtonComponentImpl extends UIBaseComponent implements BeautyButtonComponent {
    private BeautyButtonComponentAdapter mAdapter;
    private View mRootView;

    @Override
    public void init(BeautyButtonComponentAdapter adapter) {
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
            stub.setLayoutResource(R.layout.beauty_button_layout);
            mRootView = stub.inflate();
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter != null) {
                        mAdapter.getDataReporter().newTask()
                                .setPage("setting_page")
                                .setPageDesc("开播准备页面")
                                .setModule("beauty")
                                .setModuleDesc("美颜")
                                .setActType("click")
                                .setActTypeDesc("主播点击美颜")
                                .addKeyValue("program_id", mAdapter.getProgramId())
                                .send();
                        mAdapter.needShowBeautyPanel();
                    }
                }
            });
        }
    }
}
