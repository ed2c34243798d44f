/*
 * Creates the anchor live monitor component and gives it an adapter whose only service is the
 * toast, fetched from the live accessor each time getToast is called.
 */
package com.tencent.ilive.components.anchorlivemonitorcomponent;

import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.anchorlivemonitorcomponent.AnchorLiveMonitorComponentImpl;
import com.tencent.ilive.anchorlivemonitorcomponentinterface.AnchorLiveMonitorAdapter;
import com.tencent.ilive.base.component.BaseComponentBuilder;

public class AnchorLiveMonitorCreateBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        AnchorLiveMonitorComponentImpl anchorLiveMonitorComponent = new AnchorLiveMonitorComponentImpl();
        anchorLiveMonitorComponent.setAdapter(new AnchorLiveMonitorAdapter(){
            @Override
            public ToastInterface getToast() {
                return getLiveAccessor().getService(ToastInterface.class);
            }
        });
        // The adapter is attached with setAdapter rather than an init call, before the instance is
        // handed back.
        return anchorLiveMonitorComponent;
    }
}
