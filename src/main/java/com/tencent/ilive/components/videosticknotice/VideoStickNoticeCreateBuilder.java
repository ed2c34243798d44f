/*
 * Builds the video stick notice component with no adapter or init call; the component is returned
 * as constructed.
 */
package com.tencent.ilive.components.videosticknotice;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.videosticknoticecomponent.VideoStickNoticeComponentImpl;

public class VideoStickNoticeCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {

        VideoStickNoticeComponentImpl component = new VideoStickNoticeComponentImpl();

        return component;
    }
}
