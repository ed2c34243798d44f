/*
 * Puts a text button into a ViewStub slot. A click sends a click report with the programme id,
 * then asks the adapter to switch orientation. init and onCreate can come in either order: each
 * stores its half (the adapter or the view) and calls refreshText, which sets the label only once
 * both exist. The label shows the orientation a click leads to: the portrait text while the
 * adapter reports landscape, the landscape text otherwise.
 */
package com.tencent.ilive.orientationbuttoncomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tencent.ilive.orientationbuttoncomponent_interface.OrientationButtonComponent;
import com.tencent.ilive.orientationbuttoncomponent_interface.OrientationButtonComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The orientation switch on its slot, written like MagicButtonComponentImpl: a click is reported, then the adapter
 * turns the page. The label names the orientation a click goes to.
 */
public class OrientationButtonComponentImpl extends UIBaseComponent implements OrientationButtonComponent {
    /**
     * Null until init runs; while it is null, the click handler and refreshText both skip their
     * work.
     */
    private OrientationButtonComponentAdapter mAdapter;
    private TextView mRootView;

    @Override
    public void init(OrientationButtonComponentAdapter adapter) {
        mAdapter = adapter;
        refreshText();
    }

    /** Only a ViewStub root is inflated; any other root leaves the button without a view. */
    @Override
    public void onCreate(View root) {
        super.onCreate(root);
        if (root instanceof ViewStub) {
            ViewStub stub = (ViewStub) root;
            stub.setLayoutResource(R.layout.orientation_button_layout);
            // The inflated layout is cast to TextView, so the layout's root must be one.
            mRootView = (TextView) stub.inflate();
            refreshText();
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter != null) {
                        mAdapter.getDataReporter().newTask()
                                .setPage("setting_page")
                                .setPageDesc("开播准备页面")
                                .setModule("orientation")
                                .setModuleDesc("横竖屏")
                                .setActType("click")
                                .setActTypeDesc("主播点击横竖屏切换")
                                .addKeyValue("program_id", mAdapter.getProgramId())
                                .send();
                        mAdapter.switchOrientation();
                    }
                }
            });
        }
    }

    private void refreshText() {
        if (mRootView != null && mAdapter != null) {
            mRootView.setText(mAdapter.isLandscape() ? R.string.orientation_portrait_text : R.string.orientation_landscape_text);
        }
    }
}
