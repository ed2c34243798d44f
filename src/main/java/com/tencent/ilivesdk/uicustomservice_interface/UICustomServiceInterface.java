package com.tencent.ilivesdk.uicustomservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilive.uicomponent.UIOuter;
import com.tencent.ilive.uicomponent.custom.ability.BaseUICustom;

import java.util.List;

/**
 * The host's customisations of the SDK's UI components, by component and view name.
 */
public interface UICustomServiceInterface extends ServiceBaseInterface {
    <T extends BaseUICustom> T getUICustom(Class<? extends UIOuter> outer, String tag, Class<T> type);

    List<BaseUICustom> getUICustoms(Class<? extends UIOuter> outer);
}
