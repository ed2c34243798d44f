/*
 * Returns a new RoomlikeComponentImpl on each build call, with no adapter attached and no services
 * read.
 */
package com.tencent.ilive.components.roomlikecomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.roomlikecomponent.RoomlikeComponentImpl;

/** The anchor room's like count component. */
public class RoomlikeBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new RoomlikeComponentImpl();
    }
}
