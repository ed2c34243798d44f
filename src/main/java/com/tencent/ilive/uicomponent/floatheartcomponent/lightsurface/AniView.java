/*
 * Holds the sprites of the UI-thread animation engine. Its update, called by the engine's frame
 * thread, applies queued additions and removals, advances every sprite's animators to the current
 * AniTime and notes whether a redraw is needed; onDraw then draws the visible sprites on the UI
 * thread. The sprite collections are ConcurrentLinkedQueues because both threads touch them at
 * once, and their iterators tolerate concurrent changes instead of throwing
 * ConcurrentModificationException. Each view owns an AniTime started at construction, so animation
 * times count from view creation.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani.Animator;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AniView extends View {
    private static final String TAG = "AniView";
    private Paint paint;
    private ConcurrentLinkedQueue<Sprite> sprites = new ConcurrentLinkedQueue<>();
    private int clearColor = 0xffffffff;
    private ConcurrentLinkedQueue<Sprite> mAddSprites = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<Sprite> mRemoveSprites = new ConcurrentLinkedQueue<>();
    /**
     * Set by update when a visible sprite is invalidated and cleared by doDraw; the frame thread
     * reads it to decide whether to post an invalidate.
     */
    private boolean needDrawScreen = false;
    private AniTime mAniTime = null;
    /**
     * Copy of the clock's direction, taken at the start of each update before the clock advances.
     */
    public int direct = AniTime.DIRECT_FORWARD;

    public AniView(Context context) {
        super(context);
        init();
    }

    public AniView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void doDraw(Canvas canvas) {
        if (sprites != null && sprites.size() > 0) {
            for (Sprite sprite : sprites) {
                // Sprites are not drawn until a paint is set, but their invalidate flag is still
                // cleared.
                if (sprite.visible && paint != null) {
                    sprite.drawSpriteSpecial(canvas, paint);
                }
                sprite.isInvalidate = false;
            }
        }

        needDrawScreen = false;
    }

    private void init() {
        if (mAniTime == null) {
            mAniTime = new AniTime();
            mAniTime.start();
        }
    }

    public void addSprite(Sprite sprite) {
        List<Animator> animators = sprite.getAnimators();
        for (Animator ai : animators) {
            // Animators start here, at queue time, before the sprite joins the drawn set on the
            // next update.
            ai.start();
        }
        mAddSprites.add(sprite);
    }

    public void cancelSprite(Sprite sprite) {
        mRemoveSprites.add(sprite);
    }

    public void clearAll() {
        // Only pending requests are dropped; sprites already in the drawn set stay.
        mAddSprites.clear();
        mRemoveSprites.clear();
    }

    public boolean needDrawScreen() {
        return needDrawScreen;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDraw(canvas);
    }

    public void resume() {
        if (mAniTime != null) {
            mAniTime.resume();
        }
    }

    public void setClearColor(int color) {
        clearColor = color;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void update() {
        direct = mAniTime.direct();
        mAniTime.update();
        long currentTime = mAniTime.currentTime();

        List<Sprite> toRemove = new ArrayList<>();
        Sprite queued;
        // Removals are collected before additions are applied, and removeAll runs after both, so a
        // sprite added and cancelled before the same update ends up removed.
        while ((queued = mRemoveSprites.poll()) != null) {
            toRemove.add(queued);
        }
        while ((queued = mAddSprites.poll()) != null) {
            sprites.add(queued);
        }
        if (toRemove.size() > 0) {
            sprites.removeAll(toRemove);
        }

        if (sprites != null && sprites.size() > 0) {
            for (Sprite sprite : sprites) {
                // Each sprite is guarded on its own, so when one throws, the rest still update in
                // this frame.
                try {
                    List<Animator> animators = sprite.getAnimators();
                    if (animators != null && animators.size() > 0) {

                        for (Animator ai : animators) {

                            // Each animator sets the sprite's state for the given time, in
                            // milliseconds since the view's clock started.
                            ai.workAnimation(sprite, currentTime);
                        }

                    }

                    if (sprite.isInvalidate && sprite.visible) {
                        needDrawScreen = true;
                    }
                } catch (RuntimeException e) {
                    if (QLog.isColorLevel()) {
                        QLog.d("lightsurface", 5, "cache exception", e);
                    }
                }
            }

        }
    }
}
