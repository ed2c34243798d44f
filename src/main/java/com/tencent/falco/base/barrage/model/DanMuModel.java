package com.tencent.falco.base.barrage.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One danmaku: what it shows (text, and optionally a background, the sender's avatar and level badge), how it
 * looks, and where it stands on the danmaku view. It comes in at the right edge of its channel and moves left by
 * {@link #speed} pixels a frame until it has left the view.
 */
public class DanMuModel {
    public CharSequence text;
    public float textSize;
    public int textColor = Color.WHITE;
    /** The text is cut with an ellipsis past this width. */
    public int textMaxWidth = Integer.MAX_VALUE;
    /** The text's glow colour; -1 for the default dark glow. */
    public int testStrokeColor = -1;
    public int textMarginLeft;
    public int marginLeft;
    public int marginTop;

    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingRight;

    public Bitmap avatar;
    public int avatarWidth;
    public int avatarHeight;

    public Bitmap levelBitmap;
    public int levelBitmapWidth;
    public int levelBitmapHeight;

    /** Pixels moved to the left each frame. */
    public float speed;
    /** The width the danmaku takes on the view (set by its painter). */
    public int width;

    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
