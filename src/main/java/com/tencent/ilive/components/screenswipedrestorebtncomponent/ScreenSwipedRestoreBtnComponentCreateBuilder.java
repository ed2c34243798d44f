/*
 * Component builder whose build returns a new ScreenSwipedRestoreBtnComponentImpl on every call,
 * configuring nothing on it here.
 */
package com.tencent.ilive.components.screenswipedrestorebtncomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.screenswipedrestorebtncomponent.ScreenSwipedRestoreBtnComponentImpl;

public class ScreenSwipedRestoreBtnComponentCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new ScreenSwipedRestoreBtnComponentImpl();
    }
}
