/*
 * Abstracts an image view that callers update from a url together with a resource id or a
 * drawable, and whose Android view they reach through getView.
 */
package com.tencent.tavcam.ui.common.view.imageview;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 图片控件的抽象接口
 */
public interface IImageView {

    void updateImg(@Nullable String url, @Nullable int resId);

    void updateImg(@Nullable String url, @Nullable Drawable drawable);//使用本地Drawable

    @NonNull
    View getView();
}
