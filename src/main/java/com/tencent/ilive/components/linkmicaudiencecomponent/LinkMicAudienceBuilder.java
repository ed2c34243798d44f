/*
 * Builds the link-mic audience component: each build call returns a new
 * LinkMicAudienceComponentImpl, with no adapter or further setup.
 */
package com.tencent.ilive.components.linkmicaudiencecomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.linkmicaudiencecomponent.LinkMicAudienceComponentImpl;

public class LinkMicAudienceBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new LinkMicAudienceComponentImpl();
    }
}
