/*
 * Keeps the base landscape widget behaviour, and after each hide or show also posts a
 * LandScapeEvent, with show set to false or true, so listeners on the event bus learn of the
 * change.
 */
package com.tencent.ilive.screenswipe.module;

import com.tencent.ilive.audiencepages.room.bizmodule.LandscapeModule;
import com.tencent.ilive.audiencepages.room.events.LandScapeEvent;

public class LandScapeSwipeModule extends LandscapeModule {

    @Override
    public void hideLandscapeWidget(boolean b) {
        super.hideLandscapeWidget(b);
        LandScapeEvent event = new LandScapeEvent();
        event.show = false;
        getEvent().post(event);
    }


    @Override
    public void showLandscapeWidget() {
        super.showLandscapeWidget();
        LandScapeEvent event = new LandScapeEvent();
        event.show = true;
        getEvent().post(event);
    }

}
