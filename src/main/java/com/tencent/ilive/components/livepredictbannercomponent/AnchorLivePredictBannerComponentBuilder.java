package com.tencent.ilive.components.livepredictbannercomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.anchorlivepredictbannercomponent.AnchorLivePredictBannerComponentImpl;

public class AnchorLivePredictBannerComponentBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new AnchorLivePredictBannerComponentImpl();
    }
}
