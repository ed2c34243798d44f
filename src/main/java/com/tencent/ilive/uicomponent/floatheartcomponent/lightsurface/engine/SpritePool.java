package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.engine;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.ImageSprite;

import java.util.ArrayDeque;

/** Reuses the float-heart sprites: getObject hands out a released sprite, or a new one when none is free. */
public class SpritePool {
    private final ArrayDeque<ImageSprite> mFree = new ArrayDeque<>();

    public synchronized ImageSprite getObject() {
        ImageSprite sprite = mFree.poll();
        return sprite != null ? sprite : new ImageSprite();
    }

    public synchronized void releaseObject(ImageSprite sprite) {
        if (sprite != null) {
            mFree.push(sprite);
        }
    }

    public synchronized void clear() {
        mFree.clear();
    }
}
