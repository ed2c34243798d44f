/*
 * Supplies the builder hook that creates a new lite luxury gift component instance.
 */
package com.tencent.ilive.components.luxurygift;

import com.tencent.ilive.base.component.BaseComponentBuilder;

public class LiteLuxuryGiftCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new LiteLuxuryGiftComponentImpl();
    }
}
