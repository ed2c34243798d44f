/*
 * Turns a ViewStub into the magic button and wires its click. On a click, the adapter set by init
 * supplies a data reporter and the program id for a click event, and is then asked to show the
 * beauty panel. The adapter is read when the click happens, so init may run before or after
 * onCreate, but clicks before init do nothing.
 */
package com.tencent.ilive.magicbuttoncomponent;

import android.view.View;
import android.view.ViewStub;

import com.tencent.ilive.magicbuttoncomponentinterface.MagicButtonComponent;
import com.tencent.ilive.magicbuttoncomponentinterface.MagicButtonComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

public class MagicButtonComponentImpl extends UIBaseComponent implements MagicButtonComponent {
    private MagicButtonComponentAdapter mAdapter;
    private View mRootView;

    @Override
    public void init(MagicButtonComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(View root) {
        super.onCreate(root);
        // A root that is not a ViewStub is neither inflated nor given a listener, and mRootView
        // stays null.
        if (root instanceof ViewStub) {
            ViewStub stub = (ViewStub) root;
            stub.setLayoutResource(R.layout.magic_button_layout);
            mRootView = stub.inflate();
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter != null) {
                        mAdapter.getDataReporter().newTask()
                                .setPage("setting_page")
                                .setPageDesc("开播准备页面")
                                .setModule("magic")
                                .setModuleDesc("美颜")
                                .setActType("click")
                                .setActTypeDesc("主播点击魔法")
                                .addKeyValue("program_id", mAdapter.getProgramId())
                                .send();
                        mAdapter.needShowBeautyPanel();
                    }
                }
            });
        }
    }
}
