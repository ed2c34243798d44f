package com.tencent.ilive.components.livepredictbtncomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.anchorlivepredictbtncomponent.AnchorLivePredictBtnComponentImpl;

public class AnchorLivePredictBtnComponentBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new AnchorLivePredictBtnComponentImpl();
    }
}
