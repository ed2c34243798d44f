package com.tencent.tavcam.light.model;

import android.graphics.RectF;

/**
 * The bounds of one tracked placeholder in a frame.
 */
public class BoundData {

    private RectF bound;

    public RectF getBound() {
        return bound;
    }

    public void setBound(RectF bound) {
        this.bound = bound;
    }
}
