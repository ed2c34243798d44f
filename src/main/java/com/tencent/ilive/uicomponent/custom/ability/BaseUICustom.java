package com.tencent.ilive.uicomponent.custom.ability;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * One UI customisation a host registers for a component: the component's outer interface, and the name
 * (android:tag) of the view in the component's layout that it changes.
 */
public abstract class BaseUICustom {

    private final String resName;
    private final Class<? extends UIOuter> outerClass;

    public BaseUICustom(String resName, Class<? extends UIOuter> outerClass) {
        this.resName = resName;
        this.outerClass = outerClass;
    }

    public String getResName() {
        return resName;
    }

    public Class<? extends UIOuter> getOuterClass() {
        return outerClass;
    }
}
