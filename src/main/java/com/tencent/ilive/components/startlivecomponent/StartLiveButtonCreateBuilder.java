/*
 * Component builder whose build returns a new StartLiveButtonComponentImpl on every call,
 * configuring nothing on it.
 */
package com.tencent.ilive.components.startlivecomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.startlivebuttoncomponent.StartLiveButtonComponentImpl;

public class StartLiveButtonCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new StartLiveButtonComponentImpl();
    }
}
