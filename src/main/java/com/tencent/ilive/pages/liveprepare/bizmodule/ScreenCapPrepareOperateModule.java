/*
 * Builds the screen-capture notice and orientation-choice components on the live-prepare page and
 * records the anchor's orientation choice. onCreate fetches the toast service, builds both
 * components from slots in the root view, and then hands the adapter to the orientation chooser.
 * Each tab callback writes its orientation into the shared LivePrepareBizContext and shows a
 * matching toast. The toast text is read through the Context stored in onCreate, so the callbacks
 * depend on onCreate having run first.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;

import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.OrientationType;
import com.tencent.tmgp.orientationchoosecomponent_interface.OrientationChooseComponent;
import com.tencent.tmgp.orientationchoosecomponent_interface.OrientationChooseComponentAdapter;
import com.tencent.tmgp.screencapnoticecomponent_interface.ScreenCapNoticeComponent;

public class ScreenCapPrepareOperateModule extends LivePrepareBaseModule {

    /**
     * Kept only so getStringFromResId can resolve the toast text. It stays null until onCreate
     * runs.
     */
    private Context mContext;
    private ScreenCapNoticeComponent mScreenCapNoticeComponent;
    private OrientationChooseComponent mOrientationChooseComponent;
    /**
     * Toast service taken from the user engine in onCreate. Both tab callbacks call it without a
     * null check.
     */
    private ToastInterface mToast;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        mContext = context;
        mToast = BizEngineMgr.getInstance().getUserEngine().getService(ToastInterface.class);

        //注册通知提示组件
        mScreenCapNoticeComponent = (ScreenCapNoticeComponent) getComponentFactory()
                .getComponent(ScreenCapNoticeComponent.class)
                .setRootView(getRootView().findViewById(R.id.screen_cap_notice))
                .build();

        //屏幕朝向选择组件
        mOrientationChooseComponent = (OrientationChooseComponent) getComponentFactory()
                .getComponent(OrientationChooseComponent.class)
                .setRootView(getRootView().findViewById(R.id.screen_orientation_choose))
                .build();

        //注册组件
        mOrientationChooseComponent.init(mOrientationAdapter);
    }

    //设置选择面板
    private OrientationChooseComponentAdapter mOrientationAdapter = new OrientationChooseComponentAdapter() {
        // Overwrites orientationType in the shared biz context with landscape, then tells the
        // anchor by toast. Selecting a tab again repeats both steps.
        @Override
        public void onSelectLandscapeTab() {
            ((LivePrepareBizContext)getBizLogicContext()).orientationType = OrientationType.SCREEN_LANDSCAPE;
            String toastContent = getStringFromResId(R.string.screen_cap_landscape_toast);
            mToast.showToast(toastContent, 0);
        }

        // Mirror of the landscape callback. The last tab picked decides the orientationType left
        // in the biz context.
        @Override
        public void onSelectPortraitTab() {
            ((LivePrepareBizContext)getBizLogicContext()).orientationType = OrientationType.SCREEN_PORTRAIT;
            String toastContent = getStringFromResId(R.string.screen_cap_portrait_toast);
            mToast.showToast(toastContent, 0);
        }
    };

    /**
     * Returns the resource string, or an empty string while no Context has been stored, so a
     * callback that fires before onCreate does not dereference a null Context.
     */
    private String getStringFromResId(int resId) {
        if (mContext != null) {
            return mContext.getString(resId);
        }
        return "";
    }
}
