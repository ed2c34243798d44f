/*
 * Fixed menu item for volume; its icon and label are set once by the constructors that take an
 * AttributeSet and are not changed afterwards by this class.
 */
package com.tencent.ilive.accompanycomponent.menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tencent.ilive.accompanycomponent.R;

public class VolumeMenu extends BaseAccompanyMenu {

    public VolumeMenu(Context context) {
        super(context);
    }

    public VolumeMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VolumeMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the base init, so the image and text views exist.
     */
    private void init() {
        this.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_volumn));
        this.setMenuText("音量");
    }

}
