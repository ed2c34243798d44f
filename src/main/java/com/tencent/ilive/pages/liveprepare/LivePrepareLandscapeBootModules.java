package com.tencent.ilive.pages.liveprepare;

import android.content.res.Configuration;

/** The prepare page in landscape: the portrait page's layers and modules, with the screen reported as landscape. */
public class LivePrepareLandscapeBootModules extends LivePreparePortraitBootModules {

    @Override
    public int getScreenOrientation() {
        return Configuration.ORIENTATION_LANDSCAPE;
    }
}
