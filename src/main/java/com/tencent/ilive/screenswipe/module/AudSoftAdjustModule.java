/*
 * Tells the keyboard-adjust base module that its normal layout is the audience portrait business
 * layout found under the root view.
 */
package com.tencent.ilive.screenswipe.module;

import android.view.View;

import com.tencent.ilive.commonpages.room.basemodule.SoftKeyBoardAdjustModule;
import com.tencent.ilive.live_base.R;

public class AudSoftAdjustModule extends SoftKeyBoardAdjustModule {

    @Override
    public View getNormalLayout() {
        return rootView.findViewById(R.id.aud_biz_normal_portrait_layout);
    }
}
