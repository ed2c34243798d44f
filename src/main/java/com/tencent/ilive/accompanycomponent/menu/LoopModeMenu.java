/*
 * Two-state menu item that swaps its icon and label between a loop mode and a single-track mode.
 * The constructors taking an AttributeSet start it in loop mode, and callers switch state by
 * calling onLoopMode or onSingleMode.
 */
package com.tencent.ilive.accompanycomponent.menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tencent.ilive.accompanycomponent.R;

public class LoopModeMenu extends BaseAccompanyMenu {

    public LoopModeMenu(Context context) {
        super(context);
    }

    public LoopModeMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoopModeMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        onLoopMode();
    }

    /**
     * Sets icon and label in one call so the two always show the same mode.
     */
    public void onLoopMode() {
        this.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_mode_loop));
        this.setMenuText("循环");
    }

    public void onSingleMode() {
        this.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_mode_single));
        this.setMenuText("单曲");
    }

}
