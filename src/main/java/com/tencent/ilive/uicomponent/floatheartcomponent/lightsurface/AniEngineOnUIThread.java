/*
 * Animation engine that advances sprite state on a background frame thread and leaves drawing to
 * an AniView, which draws in onDraw on the UI thread. initView adds a new AniView to the root
 * layout and starts MyThread. About every 30 ms, that thread calls update on the current view and
 * posts an invalidate when the view reports something to draw. resume hands the paint to the view
 * and marks the engine ready, after which startSprite passes sprites to the view. stopEngine ends
 * the loop and waits briefly for the thread. The run and pause flags are volatile because they are
 * written on one thread and read by the frame thread.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface;

import android.graphics.Paint;
import android.os.SystemClock;
import android.util.Log;
import android.widget.FrameLayout;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

/**
 * 通过AniView在UI线程上绘制精灵的动画引擎
 */
public class AniEngineOnUIThread implements IAniEngine {
    private MyThread myThread;
    private volatile boolean mRun = true;
    private volatile boolean isPause = false;
    private volatile boolean isFromResume = false;
    private boolean mIsReady = false;
    /**
     * Target frame period in milliseconds; the loop sleeps whatever part of it a frame leaves
     * unused.
     */
    private long mTimePerFrame = 30;
    public EngineListener engineListener = null;
    public Paint mPaint;
    private FrameLayout mRootView;
    public AniView mView;
    private static final String TAG = "lightsurface";
    public static boolean isDebug = true;

    public AniEngineOnUIThread(FrameLayout rootView){
        Log.i("lightsurface", "animate engine is running on ui thread");
        mRootView = rootView;
        // The engine is not paused on construction, so this call changes nothing here.
        init();
    }

    public void addAniView(AniView view){
        mView = view;
    }

    /**
     * 删除
     */
    @Override
    public void cancelSprite(Sprite sprite) {
        // Needs initView first, since the request goes straight to mView.
        mView.cancelSprite(sprite);
    }

    public class MyThread extends Thread{

        @Override
        public void run() {
            // Listener callbacks come from this thread, which is why fireEngineStart and
            // fireEngineEnd are empty.
            if(engineListener != null)
                engineListener.onEngineStart(AniEngineOnUIThread.this);

            while (mRun){

                // While isPause is set, the thread waits on its own monitor; an interrupt during
                // the wait is logged and the pause check repeats.
                while (isPause) {
                    synchronized (this) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                long now = SystemClock.uptimeMillis();
                if(mRun)
                {
                    // Reading mView once keeps update and the needDrawScreen check on the same
                    // view even if initView replaces mView during the frame.
                    AniView view = mView;

                    try {
                        view.update();
                    } catch (Exception e){
                        if(QLog.isColorLevel()){
                            QLog.d(TAG,5,"cache exception", e);
                        }
                    } finally {
                        // Done in finally, so a view whose update threw still gets redrawn when it
                        // has pending changes.
                        if(view.needDrawScreen()){
                            view.postInvalidate();
                        }
                    }
                }

                //保持稳定的帧处理速度，end没超过之前的话，让他sleep
                long end = now+mTimePerFrame;
                now = SystemClock.uptimeMillis();
                // Example: a frame that began at 1000 with its work done by 1012 sleeps 18 ms
                // until 1030; if the work ran past 1030, the result is not positive and the next
                // frame starts at once.
                now = end - now;
                if(now > 0 && mRun){
                    try {
                        Thread.sleep(now);
                    } catch (InterruptedException e) {
                        // interrupted while sleeping: leave the loop
                        break;
                    }
                }
            }

            if(engineListener != null)
                engineListener.onEngineStop(AniEngineOnUIThread.this);

            if(QLog.isColorLevel()){
                QLog.d(TAG,5,"AniEngine run finished");
            }
        }
    }

    /**
     * Clears isPause, sets isFromResume and calls notifyAll; when the engine is not paused it does
     * nothing.
     */
    public void init(){
        //继续动画
        if (isPausedEngine())
        {
            synchronized(this)
            {
                if(QLog.isColorLevel())
                {
                    QLog.d(TAG,5,"resumeEngine");
                }

                isPause = false;
                isFromResume = true;
                notifyAll();
            }
        }
    }

    @Override
    public void initView(){
        initView(null);
    }

    public boolean isPausedEngine()
    {
        return isPause;
    }

    @Override
    public void removeViews(){
        if(mView != null){
            // clearAll drops only the pending add and remove queues; the view and the sprites it
            // holds leave together through removeView.
            mView.clearAll();
            mRootView.removeView(mView);
            mRun = false;
        }
    }

    @Override
    public void resume(){
        // Needs initView first; the paint from setPaint is applied only here, so setPaint must
        // come before resume to take effect.
        mView.setPaint(mPaint);
        mIsReady = true;
    }

    /**
     * 设置默认清屏颜色
     */
    @Override
    public void setClearColor(int color){
        mView.setClearColor(color);
    }

    @Override
    public void setPaint(Paint mPaint) {
        this.mPaint = mPaint;
    }

    @Override
    public boolean startSprite(Sprite sprite){
        if(!mIsReady){
            return false;
        }
        // AniView starts the sprite's animators and queues it for its next update.
        mView.addSprite(sprite);
        return true;
    }

    @Override
    public void stopEngine(){
        synchronized (this)
        {
            if(QLog.isColorLevel())
            {
                QLog.d(TAG,5,"stopEngine");
            }
            mRun = false;
        }

        if(myThread != null){
            try{
                // Interrupting ends a sleep in the frame loop at once, and join waits at most 150
                // ms for the thread to finish.
                myThread.interrupt();
                myThread.join(150);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
            myThread = null;
        }


        mIsReady = false;
        // Cleared after the join, so a thread that finished within the wait has already reported
        // onEngineStop to the listener.
        engineListener = null;

    }

    @Override
    public void initView(FrameLayout.LayoutParams lp) {
        // Every call creates a new AniView. The frame thread is started when none is running and
        // picks up the current mView each frame.
        mView = new AniView(mRootView.getContext());
        if (lp == null) {
            mRootView.addView(mView);
        } else {
            mRootView.addView(mView,lp);
        }
        // This lets the loop run again after removeViews; a new thread is made if stopEngine
        // cleared the old one or the old one has finished.
        mRun = true;
        if(myThread == null || !myThread.isAlive()){
            myThread = new MyThread();
            myThread.start();
        }
    }

    @Override
    public void fireEngineEnd(){

    }

    @Override
    public void fireEngineStart(){

    }

    @Override
    public boolean isSpecialVersion(){
        // Returns true, marking the engine that draws through AniView.
        return true;
    }

    /**
     * Sprite tasks are not run by this engine; only animators are advanced, in AniView.update.
     */
    @Override
    public void updateSpriteTasks(Sprite sprite, long currentTime){

    }

}
