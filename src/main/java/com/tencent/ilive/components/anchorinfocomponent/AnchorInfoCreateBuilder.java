/*
 * Creates the anchor-info component and initializes it with an adapter that exposes the data
 * reporter, logger, toast and login services. Each getter resolves its service when it is called,
 * not during build, and the component receives the adapter through init before it is returned.
 */
package com.tencent.ilive.components.anchorinfocomponent;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.anchorinfocomponent.AnchorInfoComponentImpl;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoAdapter;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoComponent;

public class AnchorInfoCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        AnchorInfoComponent component = new AnchorInfoComponentImpl();
        AnchorInfoAdapter adapter = new AnchorInfoAdapter() {
            @Override
            public DataReportInterface getDataReporter() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public ToastInterface getToast() {
                return getLiveAccessor().getService(ToastInterface.class);
            }

            @Override
            public LoginServiceInterface getLoginService() {
                // Unlike the other three getters, this one takes the login service from the user
                // accessor rather than the live accessor.
                return getUserAccessor().getService(LoginServiceInterface.class);
            }
        };
        // init runs before the return, so callers always get a component that already has its
        // adapter.
        component.init(adapter);

        return component;
    }
}
