/*
 * Two-state menu item that swaps its icon and label between a with-lyrics and a no-lyrics look.
 * The constructors taking an AttributeSet start it in the with-lyrics state, and callers switch
 * with onHasLyric or onNoLyric.
 */
package com.tencent.ilive.accompanycomponent.menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tencent.ilive.accompanycomponent.R;

public class LyricMenu extends BaseAccompanyMenu {

    public LyricMenu(Context context) {
        super(context);
    }

    public LyricMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LyricMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        onHasLyric();
    }

    public void onNoLyric() {
        this.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_no_lyric));
        this.setMenuText("无词");
    }

    /**
     * Sets icon and label together so they never disagree.
     */
    public void onHasLyric() {
        this.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_lyric));
        this.setMenuText("有词");
    }
}
