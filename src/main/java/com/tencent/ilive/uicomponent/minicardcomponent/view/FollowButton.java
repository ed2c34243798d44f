/*
 * Horizontal compound view that inflates an icon and a label into itself. setFollowStatus sets the
 * icon, the label text and the label color in one call.
 */
package com.tencent.ilive.uicomponent.minicardcomponent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.tencent.ilive.uicomponent.minicardcomponent.R;

public class FollowButton extends LinearLayout {
    public FollowButton(Context context) {
        super(context);
        init(context);
    }

    public FollowButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FollowButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private ImageView mPlusImg;
    private TextView mFollowTv;

    /**
     * All three constructors share this setup. The layout is attached to this view.
     * setFollowStatus depends on both id lookups finding their views.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.follow_button_layout, this, true);
        mPlusImg = findViewById(R.id.plus_img);
        mFollowTv = findViewById(R.id.follow_text);
    }

    /**
     * fontColor is a packed ARGB int, not a resource id, so pass a value such as Color.BLACK
     * rather than an R.color id.
     */
    public void setFollowStatus(@DrawableRes int plusImgResId, String text, @ColorInt int fontColor) {
        mPlusImg.setImageResource(plusImgResId);
        mFollowTv.setText(text);
        mFollowTv.setTextColor(fontColor);
    }
}
