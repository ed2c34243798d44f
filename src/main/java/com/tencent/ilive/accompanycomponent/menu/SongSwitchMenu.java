/*
 * Two-state menu item that shows which track is playing: the original recording or the
 * accompaniment. The constructors taking an AttributeSet start in the accompaniment state, and
 * callers switch with onOriginMusicPlaying or onAccompanyMusicPlaying.
 */
package com.tencent.ilive.accompanycomponent.menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tencent.ilive.accompanycomponent.R;

public class SongSwitchMenu extends BaseAccompanyMenu {

    public SongSwitchMenu(Context context) {
        super(context);
    }

    public SongSwitchMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SongSwitchMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        onAccompanyMusicPlaying();
    }

    public void onOriginMusicPlaying() {
        this.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_origin_music));
        this.setMenuText("原唱");
    }

    /**
     * Initial state; also called by init.
     */
    public void onAccompanyMusicPlaying() {
        this.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_accompany_music));
        this.setMenuText("伴奏");
    }
}
