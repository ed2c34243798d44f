/*
 * Builds the chat input component and hooks the activity's decor view for layout changes. When the
 * host SDK reports accompany-watch support, the input icon is hidden and an InputModeEvent
 * switches the component to its comment-input mode.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.ilive.commonpages.room.basemodule.BaseInputModule;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.events.InputModeEvent;
import com.tencent.ilive.uicomponent.inputcomponent_interface.InputComponent;
import com.tencent.ilive.uicomponent.inputcomponent_interface.InputLayoutStyle;

public class InputModule extends BaseInputModule {
    private static final String TAG = "InputModule";

    /**
     * Does nothing when no component exists; each call hides the icon and adds one more
     * InputModeEvent observer.
     */
    public void hideComponent() {
        if (component != null) {
            component.goneInputIcon();
            getEvent().observe(InputModeEvent.class, new Observer<InputModeEvent>() {
                @Override
                public void onChanged(@Nullable InputModeEvent commentInfo) {
                    if(component != null) {
                        component.showInputCommentMode();
                    }
                }
            });
        }
    }

    public void maybeHideComponent() {

        // A null SDK info object, or one reporting no accompany-watch support, leaves the input
        // icon visible.
        HostProxyInterface hostProxyInterface = getRoomEngine().getService(HostProxyInterface.class);
        if(hostProxyInterface.getSdkInfoInterface() != null && hostProxyInterface.getSdkInfoInterface().supportAccompanyWatch()) {
            hideComponent();
        }
    }

    @Override
    public void onCreateComponent() {
        // 输入框对象
        component = (InputComponent) getComponentFactory().getComponent(InputComponent.class).setRootView(getRootView()
                .findViewById(R.id.operate_chat_slot)).build();
        // landscape comes from the base module and sets the layout the component is built for.
        component.initView(landscape, InputLayoutStyle.STYLE_SINGLE_ICON,
                getRootView().findViewById(R.id.chat_input_slot),
                getRootView().findViewById(R.id.chat_input_cover),
                getRootView().findViewById(R.id.ll_operator));

        // The global-layout listener is attached only when the root view belongs to an Activity;
        // otherwise decorView is left unset here.
        if (getRootView().getContext() instanceof Activity) {
            decorView = ((Activity) getRootView().getContext()).getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        // Runs last because hideComponent works on the component built above.
        maybeHideComponent();
    }
}
