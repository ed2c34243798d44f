package com.tencent.ilivesdk.uicustomservice_interface;

import java.util.List;

import com.tencent.ilive.linkmiccomponent_interface.LinkMicComponent;
import com.tencent.ilive.uicomponent.custom.ability.VisibilityCustom;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTypeTabComponent;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface UICustomServiceInterface extends ServiceBaseInterface {
    VisibilityCustom getUICustom(Class<LivePrepareTypeTabComponent> arg0, String arg1, Class<VisibilityCustom> arg2);  // LivePrepareTopTabComponentImpl.java:41
    List<BaseUICustom> getUICustoms(Class<LinkMicComponent> arg0);  // LinkMicComponentImpl.java:104
}
