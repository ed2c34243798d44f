/*
 * Returns a new room-close component from build() without setting up an adapter or services.
 */
package com.tencent.ilive.components.roomclose;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.roomclosecomponent.RoomCloseComponentImpl;

public class RoomCloseBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new RoomCloseComponentImpl();
    }
}
