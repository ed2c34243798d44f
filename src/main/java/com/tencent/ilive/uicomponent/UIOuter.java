package com.tencent.ilive.uicomponent;

import android.view.View;

/**
 * The face a UI component shows to the pages that place it: the component interfaces extend it, and the page's
 * component factory creates the component on its slot view and destroys it with the page.
 */
public interface UIOuter {
    void onCreate(View rootView);

    void onDestroy();
}
