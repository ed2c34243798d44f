/*
 * Animation engine that draws sprites on a transparent SurfaceView it adds on top of a given
 * FrameLayout; the surface, pending add and remove lists, paint, clear colour, ready flag and
 * listener are inherited from BaseAniEngine. initView creates the surface and empties both pending
 * lists. resume registers the engine as the surface holder callback and marks it ready, and only
 * after that does startSprite accept sprites. startSprite and cancelSprite only queue sprites in
 * the shared lists under each list's lock, and updateSpriteTasks runs a sprite's tasks for a given
 * time and drops the finished ones.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani.Animator;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

import java.util.List;

/**
 * 在非UI线程上通过SurfaceView绘制精灵的动画引擎
 */
public class AniEngine extends BaseAniEngine {
    private Context mContext;
    private FrameLayout mRootView;
    public AniEngine (FrameLayout rootView){
        Log.i("lightsurface", "Animate engine is running on non-ui thread");
        mContext = rootView.getContext();
        mRootView = rootView;
    }

    /**
     * 删除
     */
    @Override
    public void cancelSprite(Sprite sprite) {
        // Cancellation is only queued; the sprite stays where it is until the remove list is
        // consumed.
        synchronized (mRemoveSprites){
            mRemoveSprites.add(sprite);
        }
    }

    @Override
    public void fireEngineEnd(){
        if(engineListener != null)
            engineListener.onEngineStop(AniEngine.this);
        Log.d("lightsurface","5 AniEngine run finished");
    }

    @Override
    public void fireEngineStart(){
        if(engineListener != null) {
            engineListener.onEngineStart(AniEngine.this);
        }
    }

    @Override
    public void initView(){
        initView(null);
    }

    @Override
    public void removeViews(){
        if(mSurfaceView != null){
            mRootView.removeView(mSurfaceView);
        }
    }

    @Override
    public void resume(){
        if(mSurfaceView != null){
            // The holder callback is registered here rather than in initView, so surface events
            // reach the engine only after resume.
            mSurfaceView.getHolder().addCallback(this);
            mIsReady = true;
        }
    }

    /**
     * 设置默认清屏颜色
     */
    @Override
    public void setClearColor(int color){
        clearColor = color;
    }

    @Override
    public void setPaint(Paint paint){
        this.paint = paint;
    }

    @Override
    public boolean startSprite(Sprite sprite){

        // Layer types are set before the readiness check, so they apply even when the call returns
        // false; mSurfaceView must already exist from initView.
        mRootView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        mSurfaceView.setLayerType(View.LAYER_TYPE_HARDWARE,this.paint);

        if(!mIsReady){
            return false;
        }

        List<Animator> animators = sprite.getAnimators();
        // Animators start at queue time, so their timing begins when the sprite is submitted.
        for(Animator ai : animators){
            ai.start();
        }
        synchronized (mAddSprites){
            mAddSprites.add(sprite);
        }

        return true;
    }

    @Override
    public void stopEngine(){
        super.stopEngine();
        mContext = null;
    }

    @Override
    public void updateSpriteTasks(Sprite sprite, long currentTime){
        List<Task> tasks = sprite.getTasks();
        if (tasks != null && tasks.size() > 0) {
            // Walking from the end lets tasks.remove(t) drop a finished task without shifting
            // entries not yet visited.
            for (int t = tasks.size()-1; t > -1; t--) {
                Task task = tasks.get(t);
                task.task(AniEngine.this, sprite, currentTime);
                if (task.shouldClear()) {
                    tasks.remove(t);
                }
            }
        }
    }

    @Override
    public void initView(FrameLayout.LayoutParams lp) {
        mSurfaceView = new SurfaceView(mContext);
        // Placed above the window and made translucent so the sprites show over the other views,
        // with transparent areas left see-through.
        mSurfaceView.setZOrderOnTop(true);
        mSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        if (lp == null) {
            mRootView.addView(mSurfaceView);
        } else {
            mRootView.addView(mSurfaceView,lp);
        }
        // A new surface starts with empty queues, so sprites queued for an earlier surface are
        // dropped.
        mAddSprites.clear();
        mRemoveSprites.clear();
    }

    @Override
    public boolean isSpecialVersion(){
        // Returns false, unlike AniEngineOnUIThread, which lets callers tell the two engines
        // apart.
        return false;
    }

}
