/*
 * An AppCompatImageView that serves as its own IImageView and shows only local images. Both
 * updateImg overloads ignore the url: one loads the drawable for a resource id through
 * ContextCompat, and the other sets the given drawable directly. getView returns the view itself.
 */
package com.tencent.tavcam.ui.common.view.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

public class DefaultImageView extends AppCompatImageView implements IImageView {
    public DefaultImageView(Context context) {
        super(context);
    }

    public DefaultImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void updateImg(@Nullable String url, int resId) {
        // The resource is resolved with this view's context, so themed drawables follow that
        // theme.
        setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void updateImg(@Nullable String url, @Nullable Drawable drawable) {
        setImageDrawable(drawable);
    }
}
