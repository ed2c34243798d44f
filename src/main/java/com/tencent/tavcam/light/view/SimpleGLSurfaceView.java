/*
 * Adds a LightEngine to the GL view. The engine is built during construction, and the view passes
 * itself to the engine's init and registers itself as the render listener. Data updates go
 * straight to the render component once the engine has reported onCreate. Before that, or after
 * onPause clears the created flag, updates wait in a FIFO list that a task posted from onCreate
 * drains. onCreate also fetches the ILightNodeInteract, and render events are relayed to an
 * optional external listener.
 */
package com.tencent.tavcam.light.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.protocol.LightEngine;
import com.tencent.tavcam.base.protocol.component.ICameraComponent;
import com.tencent.tavcam.base.protocol.component.IRenderComponent;
import com.tencent.tavcam.base.protocol.listener.RenderListener;
import com.tencent.tavcam.light.LightComponentFactory;
import com.tencent.tavcam.light.model.LightData;
import com.tencent.tavcam.light.protocol.ILightNodeInteract;

import java.util.ArrayList;
import java.util.List;

public class SimpleGLSurfaceView extends LightGLSurfaceView implements RenderListener {

    public LightEngine mEngine;

    /**
     * Deferred engine updates in arrival order. updateData appends to it, and the runnable posted
     * by runAllPendingTasks removes from the front.
     */
    public List<Runnable> mPendingTasks = new ArrayList<>();

    public RenderListener mRenderListener;

    /**
     * True from the engine's onCreate until onPause; while false, updates are queued instead of
     * sent.
     */
    public boolean mCreated;
    /**
     * Null until the first onCreate, so getLightInteract returns null before then.
     */
    public ILightNodeInteract mLightNodeInteract;

    public SimpleGLSurfaceView(final Context context) {
        super(context);
        initEngine();
    }

    public ILightNodeInteract getLightInteract() {
        return mLightNodeInteract;
    }

    /**
     * 初始化轻剪辑引擎
     */
    public void initEngine() {
        mEngine = new com.tencent.tavcam.base.protocol.LightEngine();
        mEngine.init(App.getContext(), this, new LightComponentFactory());
        // Routes the render component's onCreate and onFrameAvailable into this view, which
        // forwards them on.
        mEngine.getComponent(IRenderComponent.class).setRenderListener(this);
    }

    @Override
    public void onCreate() {
        //如果有pending的任务话，需要交给底层执行
        mCreated = true;
        // The replay is posted, not run inline, so the queue is still non-empty when onCreate
        // returns. An updateData that arrives before the drain therefore queues behind earlier
        // updates and keeps their order.
        runAllPendingTasks();
        mLightNodeInteract = mEngine.getComponent(IRenderComponent.class).getInteract(ILightNodeInteract.class);
        if (mRenderListener != null) {
            mRenderListener.onCreate();
        }
    }

    @Override
    public void onFrameAvailable() {
        if (mRenderListener != null) {
            mRenderListener.onFrameAvailable();
        }
    }

    @Override
    public void onPause() {
        // The flag is cleared after the superclass pause has torn the engine down, so updates made
        // while paused wait for the next onCreate.
        super.onPause();
        mCreated = false;
    }

    public void runAllPendingTasks() {
        this.post(new Runnable() {
            @Override
            public void run() {
                // Loops until the list is empty, so tasks appended while draining also run in the
                // same pass, oldest first.
                while (!mPendingTasks.isEmpty()) {
                    mPendingTasks.remove(0).run();
                }
            }
        });
    }

    public void setRenderListener(final RenderListener renderListener) {
        mRenderListener = renderListener;
    }

    public void switchCamera() {
        mEngine.getComponent(ICameraComponent.class).changeCamera();
    }

    /**
     * 更新数据到轻剪辑引擎
     */
    public void updateData(@NonNull final LightData data) {
        // Before creation, or while earlier updates await replay, the update is deferred rather
        // than sent to the engine.
        if (!mCreated || !mPendingTasks.isEmpty()) {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mEngine.getComponent(IRenderComponent.class).updateData(data);
                }
            });
        } else {
            // Direct path, taken only when the engine is created and nothing older is waiting.
            mEngine.getComponent(IRenderComponent.class).updateData(data);
        }
    }

    public SimpleGLSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initEngine();
    }

}
