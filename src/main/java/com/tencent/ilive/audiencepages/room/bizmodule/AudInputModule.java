/*
 * Builds the audience chat input into operate_chat_slot with the text layout and wires it to the
 * page. When the root context is an Activity, a global layout listener is attached to the decor
 * view, and an AudLoadUiEvent is then posted so the page loads its UI. Entry "1" of hide-component
 * events enables or disables input, and screen switches hide the input view, with that observer
 * added in onInitComponentEvent and removed in onDestroy.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.AudHideCompEvent;
import com.tencent.ilive.audiencepages.room.events.SwitchScreenEvent;
import com.tencent.ilive.commonpages.room.basemodule.BaseInputModule;
import com.tencent.ilive.pages.room.events.AudLoadUiEvent;
import com.tencent.ilive.uicomponent.inputcomponent_interface.InputComponent;
import com.tencent.ilive.uicomponent.inputcomponent_interface.InputLayoutStyle;

import org.json.JSONObject;

/**
 * 输入框组件
 */

public class AudInputModule extends BaseInputModule {
    /**
     * Kept in a field so the same instance can be removed in onDestroy.
     */
    public Observer<SwitchScreenEvent> screenEventObserver = new Observer<SwitchScreenEvent>() {
        @Override
        public void onChanged(@Nullable SwitchScreenEvent switchScreenEvent) {
            if (component != null) {
                component.hideInputView();
            }
        }
    };

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // A null event, a component not yet built or a missing entry "1" leaves input unchanged.
        getEvent().observe(AudHideCompEvent.class, new Observer<AudHideCompEvent>() {
            @Override
            public void onChanged(@Nullable AudHideCompEvent audHideCompEvent) {
                if (audHideCompEvent == null) {
                    return;
                }
                if (component == null) {
                    return;
                }

                JSONObject chatObj = audHideCompEvent.state.optJSONObject("1");
                if (chatObj == null) {
                    return;
                }
                // 输入框
                boolean isShow = chatObj.optInt("show", -1) != 0;
                // Only an explicit show of 0 disables input; a missing field defaults to -1 and
                // leaves input enabled.
                if (isShow) {
                    component.setInputEnable(true);
                } else {
                    component.setInputEnable(false);
                }
            }
        });
    }

    @Override
    public void onCreateComponent() {
        component = (InputComponent) getComponentFactory().getComponent(InputComponent.class).setRootView(getStubRootView()).build();
        component.initView(landscape, InputLayoutStyle.STYLE_TEXT_LAYOUT, getInputStubView(), getInputCoverView(), getOperateContainerView());
        // With a non-Activity context, no layout listener is attached and decorView is not
        // assigned here.
        if (getRootView().getContext() instanceof Activity) {
            decorView = ((Activity)getRootView().getContext()).getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        // 通知观众页加载 UI
        AudLoadUiEvent mAudLoadUiEvent = new AudLoadUiEvent((short) 0);
        // Posted last, once the input component has been built and its views initialised.
        getEvent().post(mAudLoadUiEvent);
    }

    @Override
    public View getStubRootView() {
        return getRootView().findViewById(R.id.operate_chat_slot);
    }

    /**
     * These lookups return null when the id is absent from the root view.
     */
    public View getInputStubView() {
        return getRootView().findViewById(R.id.chat_input_slot);
    }

    public View getInputCoverView() {
        return getRootView().findViewById(R.id.chat_input_cover);
    }

    public View getOperateContainerView() {
        return getRootView().findViewById(R.id.ll_operator);
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        getEvent().observe(SwitchScreenEvent.class, screenEventObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getEvent().removeObserver(SwitchScreenEvent.class, screenEventObserver);
    }
}
