/*
 * Returns a new FocusComponentImpl on every build call, with no adapter attached and no services
 * read from the accessors.
 */
package com.tencent.ilive.components.focuscomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.focuscomponent.FocusComponentImpl;

/** Builds the anchor room's tap-to-focus component. */
public class FocusCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new FocusComponentImpl();
    }
}
