/*
 * Builds the video control panel and gives it an adapter whose only job is to create Lottie
 * animation views. The adapter looks the Lottie service up through the global engine manager's
 * live engine rather than the builder's accessor, each time a view is requested for the given
 * context.
 */
package com.tencent.ilive.components.videocontrol;

import android.content.Context;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.base.libapi.lottie.LottieServiceInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.videocontrolpanelcomponent.VideoControlPanelComponentImpl;
import com.tencent.ilive.videocontrolpanelcomponentinterface.VideoControlPanelAdapter;

public class VideoControlComponentBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        VideoControlPanelComponentImpl component = new VideoControlPanelComponentImpl();
        component.setAdapter(new VideoControlPanelAdapter() {
            @Override
            public LottieAnimationViewInterface getLottieView(Context context) {
                return BizEngineMgr.getInstance().getLiveEngine().getService(LottieServiceInterface.class).getLottieView(context);
            }
        });
        return component;
    }
}
