/*
 * Hosts the live-prepare page. createFragment builds the page fragment through PageFactory and
 * registers on it the component set that LivePrepareConfig picks for simple or full mode. A back
 * press is offered first to a host click handler and finishes the activity only when nothing
 * handles it. onCreate checks for a restore without a successful login before the base activity is
 * created.
 */
package com.tencent.ilive.pages.liveprepare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.falco.base.libapi.hostproxy.ClickEventInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.page.PageFactory;
import com.tencent.ilive.base.page.PageType;
import com.tencent.ilive.base.page.activity.LiveTemplateActivity;
import com.tencent.ilive.base.page.fragment.LiveTemplateFragment;
import com.tencent.ilive.enginemanager.BizEngineMgr;

public class LivePrepareActivity extends LiveTemplateActivity {
    private final String TAG = "LiveStartActivity";

    @Override
    public LiveTemplateFragment createFragment(boolean isSimpleMode) {
        // The cast assumes PageFactory returns a LivePrepareFragment for the LIVE_PREPARE_TEMPLATE
        // value; any other fragment type throws ClassCastException here.
        LiveTemplateFragment fragment =
                (LivePrepareFragment) PageFactory.createFragment(PageType.LIVE_PREPARE_TEMPLATE.value, null);

        LivePrepareConfig config  = new LivePrepareConfig();
        ComponentConfig componentConfig = config.createComponentConfig(isSimpleMode);
        // The config goes onto the returned fragment's own component factory, so each fragment
        // carries the component set for the mode it was created in.
        fragment.getComponentFactory().addConfig(componentConfig,null);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        //基础库跳转
        ClickEventInterface clickEvent = BizEngineMgr.getInstance().getLiveEngine().getService(HostProxyInterface.class).getClickEventInterface();
        // A handler that returns true has consumed the back press and the activity stays open;
        // with no handler, or a false result, the activity finishes.
        if (clickEvent == null || !clickEvent.onLivePrepareBackPressed(this)){
            finish();
        }
    }


    public static void startPrepareActivity(Context context, Intent intent) {
        // setClass overwrites any target already on the caller's intent while keeping its extras
        // and flags.
        intent.setClass(context, LivePrepareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restored without a successful login: go back to the launcher and quit the process
        if (!BizEngineMgr.getInstance().getUserEngine().loginSuccess() && savedInstanceState != null) {
            Intent intent = new Intent("com.livesdk.launcher");
            // With CLEAR_TOP, activities above an existing launcher instance in the task are
            // removed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            System.exit(0);
            // This path never reaches super.onCreate.
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
