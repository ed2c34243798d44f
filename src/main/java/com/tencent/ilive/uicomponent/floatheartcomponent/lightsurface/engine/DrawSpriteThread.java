/*
 * Runs a render loop on its own thread that, about every 30 ms, animates sprites and redraws them
 * onto a Surface. Other threads hand sprites in through addSprite and removeSprite, which only
 * queue them in two locked lists. At the start of each frame the loop moves those queues into its
 * working list and returns removed sprites to the pool that getImageSprite draws from.
 * pauseThread, resumeThread and stopThread share mPauseLock with the loop. After threadClear the
 * pool is gone, so getImageSprite returns null.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.engine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani.Animator;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.ImageSprite;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

import java.util.LinkedList;
import java.util.List;

public class DrawSpriteThread extends Thread implements IDrawTask {

    private static final String TAG = "DrawSpriteThread";

    private Paint mPaint;
    private Surface mSurface;
    private Rect mSurfaceRect;
    private SpritePool mSpritePool;
    /**
     * Working list walked by updateSprites and drawSprites each frame; outside threads reach it
     * only through the two queues below or through clear.
     */
    private List<Sprite> tmpSprites = new LinkedList<>();

    private volatile boolean mRun = true;
    private volatile boolean isPause = false;


    //为了线程安全操作
    private final LinkedList<Sprite> mAddSprites = new LinkedList<>();
    private final LinkedList<Sprite> mRemoveSprites = new LinkedList<>();

    /**
     * Guards changes to isPause and is the monitor the loop waits on while paused.
     */
    private final Object mPauseLock = new Object();

    public DrawSpriteThread() {}

    public DrawSpriteThread(String tag, Paint paint, Surface surface,
            Rect surfaceRect) {
        super(tag);
        this.mPaint = paint;
        this.mSurface = surface;
        this.mSurfaceRect = surfaceRect;
        mSpritePool = new SpritePool();
        clear();
    }

    /**
     * Locks only mSurfaceRect and wipes it to transparent before drawing. The canvas is posted in
     * finally whenever it was locked, so an exception while drawing still releases the surface.
     */
    private void drawSprites(boolean invalidate) {
        Canvas c = null;
        try {
            if (mSurface != null) {
                c = mSurface.lockCanvas(mSurfaceRect);
            }
            if (null != c) {
                c.drawColor(0, PorterDuff.Mode.CLEAR);
                // Every listed sprite that is not over is drawn again each frame, even when no
                // visible sprite was invalidated.
                if (mRun) {
                    for (int i = 0, size = tmpSprites.size(); i < size; i++) {
                        Sprite s = tmpSprites.get(i);
                        if (!s.getDrawOver()) {
                            if (s.visible) {
                                s.drawSprite(c, mPaint);
                            }
                            // Reset after drawing. updateSprites reads this flag on the next
                            // frame.
                            s.isInvalidate = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "draw exception", e);
            e.printStackTrace();
        } finally {
            if (c != null) {
                try {
                    mSurface.unlockCanvasAndPost(c);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every queued removal must be an ImageSprite, because each one is cast before it is reset and
     * returned to the pool; the caller holds the mRemoveSprites lock.
     */
    private void releaseSprite() {
        int size = mRemoveSprites.size();
        if (size == 0) {
            return;
        }
        ImageSprite s;
        for (int i = 0; i < size; i++) {
            s = (ImageSprite) mRemoveSprites.get(i);
            s.setDrawOver(false);
            if (mSpritePool != null) {
                mSpritePool.releaseObject(s);
            }
        }

        mRemoveSprites.clear();
    }

    /**
     * Applies queued removals, then queued additions, then runs every animator of every sprite.
     * Returns whether any visible sprite is invalidated. A RuntimeException from an animator skips
     * only the rest of that sprite's work for this frame.
     */
    private boolean updateSprites(long frameTime) {
        boolean invalidate = false;
        if (mRemoveSprites.size() > 0) {
            synchronized (mRemoveSprites) {
                //删除标记精灵
                tmpSprites.removeAll(mRemoveSprites);

                releaseSprite();

            }
        }

        if (mAddSprites.size() > 0) {
            synchronized (mAddSprites) {
                tmpSprites.addAll(mAddSprites);
                mAddSprites.clear();
            }
        }

        if (tmpSprites != null && tmpSprites.size() > 0) {
            try {
                for (Sprite s : tmpSprites) {
                    if (s == null) {
                        continue;
                    }

                    try {
                        List<Animator> ams = s.getAnimators();
                        if (ams != null && ams.size() > 0) {
                            for (int i = 0, am = ams.size(); i < am; i++) {
                                Animator a = ams.get(i);
                                a.workAnimation(s, frameTime);
                            }
                        }

                        // Only a sprite that is both invalidated and visible sets invalidate.
                        if (s.isInvalidate) {
                            if (s.visible) {
                                invalidate = true;
                            }
                        }
                    } catch (RuntimeException e) {
                        Log.d(TAG, "animator exception", e);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return invalidate;
    }

    /**
     * Returns false while paused, since the paused loop clears the queues before it waits.
     * Animators start on the caller's thread before the sprite is queued, and the sprite joins the
     * working list on the next frame.
     */
    @Override
    public boolean addSprite(Sprite s) {
        if (isPause) {
            Log.d(TAG, "don't add, Thread pause");
            return false;
        }

        List<Animator> ams = s.getAnimators();

        for (Animator animator : ams) {
            animator.start();
        }

        synchronized (mAddSprites) {
            mAddSprites.add(s);
            return true;
        }
    }

    /**
     * Locks the hand-over lists. Called from the constructor and from the render thread while paused.
     */
    @Override
    public void clear() {
        synchronized (mAddSprites) {
            mAddSprites.clear();
        }
        synchronized (mRemoveSprites) {
            mRemoveSprites.clear();
        }
        tmpSprites.clear();
    }

    @Override
    public ImageSprite getImageSprite() {
        return mSpritePool == null ? null : mSpritePool.getObject();
    }

    @Override
    public boolean isPause() {
        return isPause;
    }

    /**
     * Only sets the flag; the loop notices it at the top of its next pass, clears everything and
     * waits.
     */
    @Override
    public void pauseThread() {
        synchronized (mPauseLock) {
            this.isPause = true;
        }
    }

    @Override
    public void removeSprite(Sprite s) {
        synchronized (mRemoveSprites) {
            mRemoveSprites.add(s);
        }
    }

    /**
     * The notify wakes the loop waiting in run.
     */
    @Override
    public void resumeThread() {
        synchronized (mPauseLock) {
            this.isPause = false;
            mPauseLock.notify();
        }
    }

    /**
     * Target frame period in milliseconds.
     */
    private static final int DRAW_FRAME_DELAY = 30;

    @Override
    public void run() {
        Log.i(TAG, "thread start");
        while (mRun) {
            // Sprites added before the pause are dropped, because the lists are cleared before
            // waiting. The while rechecks isPause after every wake-up, including an interrupted
            // wait.
            while (isPause) {
                synchronized (mPauseLock) {
                    try {
                        Log.i(TAG, "thread wait");
                        clear();

                        mPauseLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            long startTime = SystemClock.uptimeMillis();
            boolean invalidate = updateSprites(0);
            drawSprites(invalidate);
            // Sleeps only for what is left of the period. A frame that took 12 ms sleeps 18 ms;
            // one that took 35 ms gives diff -5, so the next frame starts at once.
            long targetTime = startTime + DRAW_FRAME_DELAY;
            long currentTime = SystemClock.uptimeMillis();


            long diff = targetTime - currentTime;
            if (diff <= 0L || !mRun) {
                continue;
            }
            try {
                Thread.sleep(diff);
            } catch (InterruptedException e) {
                // An interrupt during the sleep ends the loop; stopEngine relies on this to wake
                // the thread.
                break;
            }
        }
        Log.d(TAG, "Thread run finished");
    }

    /**
     * The pause is cleared and the notify sent before mRun is set, but the woken loop cannot leave
     * wait until this lock is released, so it then sees mRun false. It runs one more pass in which
     * drawSprites only clears the canvas, skips the sleep and exits.
     */
    @Override
    public void stopThread() {
        synchronized (mPauseLock) {
            if (isPause) {
                this.isPause = false;
                mPauseLock.notify();
            }
            mRun = false;
        }
    }

    /**
     * Afterwards the pool is null, so getImageSprite returns null and removed sprites are no
     * longer pooled.
     */
    public void threadClear() {
        this.clear();
        this.mSpritePool.clear();
        this.mSpritePool = null;
    }
}
