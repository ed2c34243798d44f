/*
 * Builds the anchor rank component and initializes it with an adapter that hands out the logger
 * and the data reporter from the live accessor. Both getters look up their service on each call.
 */
package com.tencent.ilive.components.anchorrankcomponent;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.anchorrankcomponent.AnchorRankComponentImpl;
import com.tencent.ilive.anchorrankcomponent_interface.AnchorRankComponent;
import com.tencent.ilive.anchorrankcomponent_interface.AnchorRankComponentAdapter;
import com.tencent.ilive.base.component.BaseComponentBuilder;

public class AnchorRankBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        AnchorRankComponent component = new AnchorRankComponentImpl();
        AnchorRankComponentAdapter adapter = new AnchorRankComponentAdapter() {
            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public DataReportInterface getDataReporter() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }
        };
        // The adapter is attached through init before the component is returned to the caller as a
        // plain Object.
        component.init(adapter);

        return component;
    }
}
