/*
 * Tells the inherited soft-keyboard adjustment logic which view to move: the anchor portrait
 * layout, looked up under the root view each time it is requested.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.view.View;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.commonpages.room.basemodule.SoftKeyBoardAdjustModule;

/**
 * 业务逻辑,通过键盘弹出状态的改变，来调整主播界面View的位置
 */
public class AnchorSoftAdjustModule extends SoftKeyBoardAdjustModule {

    @Override
    public View getNormalLayout() {
        return rootView.findViewById(R.id.anchor_portrait_layout);
    }
}
