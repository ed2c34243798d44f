/*
 * Hosts the live-protocol checkbox component in protocol_slot and copies each checked-state change
 * into LivePrepareBizContext.protocolChecked. It fills the protocol text from
 * LiveStartModuleConfig and follows ChangeLiveStartOpVisibilityEvent for visibility. Once the
 * whole page is initialised, it sets the box from whether the apply-room info already carries a
 * room name.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.liveprotocolcomponent_interface.LiveProtocolComponent;
import com.tencent.ilive.liveprotocolcomponent_interface.OnCheckedChangedListener;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.events.ChangeLiveStartOpVisibilityEvent;

//直播协议模块
public class LiveProtocolModule extends LivePrepareBaseModule {
    private final String TAG = "LiveProtocolModule";
    private LiveProtocolComponent mLiveProtocolComponent;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        mLiveProtocolComponent =
                (LiveProtocolComponent) getComponentFactory().getComponent(LiveProtocolComponent.class)
                        .setRootView(getRootView().findViewById(R.id.protocol_slot))
                        .build();

        // If no component could be built, the listener, the visibility observer and the protocol
        // text are all skipped; onLivePrepare checks for null as well.
        if (mLiveProtocolComponent == null) {
            return;
        }

        mLiveProtocolComponent.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                ((LivePrepareBizContext)getBizLogicContext()).protocolChecked = isChecked;
            }
        });
        //监听开播按钮的状态
        getEvent().observe(ChangeLiveStartOpVisibilityEvent.class, new Observer<ChangeLiveStartOpVisibilityEvent>() {
            @Override
            public void onChanged(@Nullable ChangeLiveStartOpVisibilityEvent changeLiveStartOpVisibilityEvent) {
                if (mLiveProtocolComponent != null) {
                    mLiveProtocolComponent.setVisibility(changeLiveStartOpVisibilityEvent.mVisibility);
                }
            }
        });
        //设置直播协议的文案
        String liveProtocolTvContent = LiveStartModuleConfig.getLiveStartProtocolDesc();
        mLiveProtocolComponent.setTvProtocolDesc(liveProtocolTvContent);
    }

    /**
     * 页面全部初始化完毕
     */
    @Override
    public void onLivePrepare() {
        super.onLivePrepare();
        //判断如果有直播间房间名是否默认设置上协议选中
        if (mLiveProtocolComponent != null && startLiveService != null && startLiveService.getLiveApplyRoomInfo() != null) {
            // A room name such as "abc" checks the box; a null or empty name unchecks it,
            // overriding whatever state it had.
            mLiveProtocolComponent.setChecked(!TextUtils.isEmpty(startLiveService.getLiveApplyRoomInfo().roomName));
        }
    }

}
