/*
 * Lyric view variant that inflates its drag layout into itself and binds the inherited scroll and
 * internal view fields from it.
 */
package com.tencent.tavcam.ui.camera.view.lyric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.tavcam.ui.R;

public class LyricViewDrag extends LyricView {

    public LyricViewDrag(Context context,
        AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context)
            .inflate(R.layout.tavcam_module_widget_layout_lyric_drag, this);
        mScrollView = rootView.findViewById(R.id.widget_lyric_scroll);
        mLyricViewInternal = rootView.findViewById(R.id.widget_lyric_internal);
        // Initialised with the inherited attributes, and scrolling is enabled according to the
        // inherited scrollable flag.
        mLyricViewInternal.init(mLyricAttrs);
        mScrollView.setScrollEnable(mIsScrollable);
    }

    public AbstractLyricViewInternal getInternal() {
        return mLyricViewInternal;
    }
}
