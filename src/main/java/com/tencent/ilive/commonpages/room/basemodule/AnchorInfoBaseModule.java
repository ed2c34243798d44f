package com.tencent.ilive.commonpages.room.basemodule;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoComponent;

/**
 * The room's anchor header (head picture, name, likes): the subclass builds the component in its slot.
 */
public class AnchorInfoBaseModule extends RoomBizModule {
    protected AnchorInfoComponent anchorInfoComponent;
}
