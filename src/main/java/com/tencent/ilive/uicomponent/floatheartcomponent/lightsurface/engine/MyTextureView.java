/*
 * Makes a TextureView draw transparently over other views. An exception thrown while it detaches
 * from the window is caught and reported through a listener instead of propagating.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.engine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

/**
 * Compat for TextureView
 */
public class MyTextureView extends TextureView {
    private static final String TAG = "MyTextureView";

    public MyTextureView(Context context) {
        this(context, null);
    }

    public MyTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0
        );
    }

    public MyTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setWillNotDraw(false);
        // On API levels up to M a transparent background drawable is set as well as making the
        // view non-opaque.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            this.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        this.setOpaque(false);
    }

    @Override
    public void onDetachedFromWindow() {
        Log.i(TAG, "onDetachedFromWindow");
        // If the superclass throws here, the listener is told so its owner can stop drawing; with
        // no listener the error is only printed.
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onTextureException();
            }
        }
    }

    private TextureExceptionListener mListener;

    public void setListener(TextureExceptionListener listener) {
        this.mListener = listener;
    }

    public interface TextureExceptionListener {
        void onTextureException();
    }

}
