/*
 * Builds the accompany-watch component and gives it an adapter with one method that supplies
 * Lottie animation views. The component gets these views from the live engine's Lottie service
 * without holding the engine itself.
 */
package com.tencent.ilive.components.accompanywatch;

import android.content.Context;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.base.libapi.lottie.LottieServiceInterface;
import com.tencent.ilive.accompanywatchcomponent.AccompanyWatchComponentImpl;
import com.tencent.ilive.accompanywatchcomponentinterface.AccompanyWatchComponentAdapter;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;

/**
 * 实例创建器
 * 组装adapter
 */
public class AccompanyWatchComponentBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        AccompanyWatchComponentImpl accompanyWatchComponent = new AccompanyWatchComponentImpl();
        accompanyWatchComponent.setAdapter(new AccompanyWatchComponentAdapter() {
            @Override
            public LottieAnimationViewInterface getLottieView(Context context) {
               // The service is looked up on every call, not captured at build time, so each call
               // goes through whatever live engine the singleton holds at that moment.
               return  BizEngineMgr.getInstance().getLiveEngine().getService(LottieServiceInterface.class).getLottieView(context);
            }
        });
        return accompanyWatchComponent;
    }
}
