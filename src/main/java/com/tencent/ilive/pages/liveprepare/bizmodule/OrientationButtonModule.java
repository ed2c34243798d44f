/*
 * Builds the orientation button and gives it an adapter. The adapter flips the Activity between
 * portrait and landscape and reads the current orientation from the screen. It also supplies the
 * data reporter and program id. The same adapter is kept in a field so the component can be
 * initialised with it again when the page's orientation changes.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.orientationbuttoncomponent_interface.OrientationButtonComponent;
import com.tencent.ilive.orientationbuttoncomponent_interface.OrientationButtonComponentAdapter;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;

public class OrientationButtonModule extends LivePrepareBaseModule {

    private OrientationButtonComponent mOrientationButtonComponent;
    /**
     * Kept so setOrientation can pass the same instance to init again.
     */
    private OrientationButtonComponentAdapter mAdapter;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        mOrientationButtonComponent = (OrientationButtonComponent) getComponentFactory().getComponent(OrientationButtonComponent.class)
                .setRootView(getRootView().findViewById(R.id.switch_orientation_slot))
                .build();

        mAdapter = new OrientationButtonComponentAdapter() {
            @Override
            public void switchOrientation() {
                // Reads the live screen state on each press, so it always requests the opposite of
                // what is showing. The cast requires the context to be an Activity.
                if (UIUtil.isScreenPortrait(context)) {
                    // 竖屏切横屏
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // 横屏切竖屏
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            @Override
            public DataReportInterface getDataReporter() {
                return BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
            }

            @Override
            public boolean isLandscape() {
                // Uses the same portrait check, so it is true whenever the screen is not portrait.
                return !UIUtil.isScreenPortrait(context);
            }

            @Override
            public String getProgramId() {
                if (getBizLogicContext() != null) {
                    return ((LivePrepareBizContext) getBizLogicContext()).programId;
                }
                // Empty string rather than null when no biz context is attached.
                return "";
            }
        };
        mOrientationButtonComponent.init(mAdapter);
    }

    /** The page turned in place: the button's label names the orientation the next press goes to. */
    @Override
    public void setOrientation(boolean land) {
        super.setOrientation(land);
        // init runs again with the same adapter after the base handler, so the component can query
        // isLandscape afresh.
        mOrientationButtonComponent.init(mAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
