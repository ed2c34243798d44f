package com.tencent.ilive.components.recordscreen;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.recordcomponent.RecordComponentImpl;

/** The anchor room's screen record component; its module hands it the adapter (RecordScreenComponent.init). */
public class RecordScreenBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new RecordComponentImpl();
    }
}
