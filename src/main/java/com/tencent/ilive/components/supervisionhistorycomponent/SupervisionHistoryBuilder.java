/*
 * Component builder whose build returns a new SupervisionHistoryComponentImpl on every call, with
 * no adapter or init call here.
 */
package com.tencent.ilive.components.supervisionhistorycomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.supervisionhistorycomponent.SupervisionHistoryComponentImpl;

public class SupervisionHistoryBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new SupervisionHistoryComponentImpl();
    }
}
