/*
 * Compound menu item that inflates an icon-plus-label layout into itself and exposes setters for
 * the icon, the label and a two-level opacity. Subclasses call these setters from their own
 * constructors, which run after init here has looked up the two child views.
 */
package com.tencent.ilive.accompanycomponent.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.ilive.accompanycomponent.R;

public class BaseAccompanyMenu extends LinearLayout {

    private TextView mTextView;
    private ImageView mImageView;

    private View rootView;

    public BaseAccompanyMenu(Context context) {
        super(context);
    }

    public BaseAccompanyMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseAccompanyMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates item_accompany_menu with this view as the parent, so the layout's views become
     * children of this LinearLayout and the lookups below find them. Only the two constructors
     * that take an AttributeSet reach this.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.item_accompany_menu, this);
        mTextView = rootView.findViewById(R.id.menu_text);
        mImageView = rootView.findViewById(R.id.menu_image);
    }

    /**
     * Passing true sets both icon and label to full opacity (1.0); passing false dims both to 0.5.
     */
    public void halfAlpha(boolean need) {
        if (need) {
            mImageView.setAlpha(1.0f);
            mTextView.setAlpha(1.0f);
        } else {
            mImageView.setAlpha(0.5f);
            mTextView.setAlpha(0.5f);
        }
    }

    public void setImageDrawable(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
    }

    public void setMenuText(String text) {
        mTextView.setText(text);
    }

}
