/*
 * Contract for the swiped-screen restore button: init with its adapter, show or hide it, and one
 * click listener for its taps.
 */
package com.tencent.ilive.screenswipedrestorebtncomponent_interface;

import android.view.View;
import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (ScreenSwipedRestoreBtnComponentImpl). */
public interface ScreenSwipedRestoreBtnComponent extends UIOuter {
    void init(ScreenSwipedRestoreBtnComponentAdapter adapter);
    void hide();
    void setOnClickListener(View.OnClickListener onClickListener);
    void show();
}
