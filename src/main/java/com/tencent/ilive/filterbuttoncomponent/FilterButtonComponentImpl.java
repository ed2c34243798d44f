package com.tencent.ilive.filterbuttoncomponent;

import android.view.View;
import android.view.ViewStub;

import com.tencent.ilive.filterbuttoncomponent_interface.FilterButtonComponent;
import com.tencent.ilive.filterbuttoncomponent_interface.FilterButtonComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/** The 滤镜 button on its slot, written like MagicButtonComponentImpl: a click is reported, then handed to the adapter. */
public class FilterButtonComponentImpl extends UIBaseComponent implements FilterButtonComponent {
    private FilterButtonComponentAdapter mAdapter;
    private View mRootView;

    @Override
    public void init(FilterButtonComponentAdapter adapter) {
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
            stub.setLayoutResource(R.layout.filter_button_layout);
            mRootView = stub.inflate();
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter != null) {
                        mAdapter.getDataReporter().newTask()
                                .setPage("setting_page")
                                .setPageDesc("开播准备页面")
                                .setModule("filter")
                                .setModuleDesc("滤镜")
                                .setActType("click")
                                .setActTypeDesc("主播点击滤镜")
                                .addKeyValue("program_id", mAdapter.getProgramId())
                                .send();
                        mAdapter.needShowFilterPanel();
                    }
                }
            });
        }
    }
}
