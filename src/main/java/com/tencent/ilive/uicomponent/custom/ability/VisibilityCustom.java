package com.tencent.ilive.uicomponent.custom.ability;

import com.tencent.ilive.uicomponent.UIOuter;

/** Shows or hides a view: visibility is View.VISIBLE, INVISIBLE or GONE. */
public class VisibilityCustom extends BaseUICustom {

    private final int visibility;

    public VisibilityCustom(String resName, Class<? extends UIOuter> outerClass, int visibility) {
        super(resName, outerClass);
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
