/*
 * Builds the mirror button in its slot and posts a new CameraMirrorEvent on the page event bus on
 * each press. The module keeps no mirror state of its own, so whatever observes that event decides
 * what a press does.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.mirrorbuttoncomponent_interface.MirrorButtonComponent;
import com.tencent.ilive.mirrorbuttoncomponent_interface.MirrorButtonComponentAdapter;
import com.tencent.ilive.pages.room.events.CameraMirrorEvent;

public class MirrorButtonModule extends LivePrepareBaseModule {

    private MirrorButtonComponent mMirrorButtonComponent;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        mMirrorButtonComponent = (MirrorButtonComponent) getComponentFactory().getComponent(MirrorButtonComponent.class)
                .setRootView(getRootView().findViewById(R.id.mirror_slot))
                .build();

        mMirrorButtonComponent.init(new MirrorButtonComponentAdapter() {
            @Override
            public void switchMirrorStatus() {
                // A new event is created for every press, with no fields set here.
                CameraMirrorEvent mirrorEvent = new CameraMirrorEvent();
                getEvent().post(mirrorEvent);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
