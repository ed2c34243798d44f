/*
 * Audience-side share module that keeps the share component hidden in the room and opens its
 * dialog only on request. The component's view sits in the operate_share_slot of the root view and
 * is hidden on each room entry. It is shown as a dialog when another module posts an
 * OpenShareDialogEvent. On destroy, the module clears the event outputs of the QQ, WeChat and
 * Weibo SDK services.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.qqsdk.QQSdkInterface;
import com.tencent.falco.base.libapi.weibosdk.WeiboSdkInterface;
import com.tencent.falco.base.libapi.wxsdk.WxSdkInterface;
import com.tencent.ilive.audiencepages.room.events.OpenShareDialogEvent;
import com.tencent.ilive.commonpages.room.basemodule.BaseShareModule;
import com.tencent.ilive.live_base.R;

public class AudShareModule extends BaseShareModule {
    @Override
    public View getRootStubView() {
        return getRootView().findViewById(R.id.operate_share_slot);
    }

    @Override
    public void onEnterRoom(boolean isReLogin) {
        super.onEnterRoom(isReLogin);
        // Hiding is skipped when no component exists yet.
        if (component != null) {
            component.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInitComponentEvent() {
        listenOpenShareFromOperateMore();
    }

    private void listenOpenShareFromOperateMore() {
        getEvent().observe(OpenShareDialogEvent.class, new Observer<OpenShareDialogEvent>() {
            @Override
            public void onChanged(@Nullable OpenShareDialogEvent event) {
                if (event == null || component == null) {
                    return;
                }
                // The base module's context must be a FragmentActivity to host the share dialog.
                component.showDialog((FragmentActivity) context);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SDK outputs are cleared after the base teardown has run.
        removeAllShareListener();
    }

    private void removeAllShareListener() {
        getRoomEngine().getService(QQSdkInterface.class).clearEventOutput();
        getRoomEngine().getService(WxSdkInterface.class).clearEventOutput();
        getRoomEngine().getService(WeiboSdkInterface.class).clearEventOutput();
    }
}
