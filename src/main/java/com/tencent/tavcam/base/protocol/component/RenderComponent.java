/*
 * Drives the filter pipeline on the render thread: onCreate starts a helper EGL thread sharing the
 * current context, builds a LightFilterManager and listens for frames on its input SurfaceTexture.
 * Each frame queues a render-thread task that, once a preview size has arrived, updates the
 * texture, marks a frame ready and requests a render. onDrawFrame then draws through the filter
 * manager, or clears the screen until a camera size is known. Configuration, camera handler and
 * render thread must be set before onCreate, and onDestroy detaches the frame listener before
 * tearing down.
 */
package com.tencent.tavcam.base.protocol.component;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Build;
import android.util.ArrayMap;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.protocol.eglutils.EglHandlerThread;
import com.tencent.tavcam.base.protocol.listener.RenderListener;
import com.tencent.tavcam.base.protocol.listener.SnapshotListener;
import com.tencent.tavcam.base.render.chain.LightFilterConfigure;
import com.tencent.tavcam.base.render.chain.LightFilterManager;
import com.tencent.tavcam.base.render.listener.RenderDataListener;
import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.node.LightBaseEffectNode;
import com.tencent.tavcam.base.render.protocol.ICameraHandler;
import com.tencent.tavcam.base.render.protocol.IFilterManager;
import com.tencent.tavcam.base.render.protocol.INodeInteract;
import com.tencent.tavcam.base.render.protocol.IRenderThread;

import java.util.Map;

/**
 *
 * 渲染的管理都统一在组件RenderComponent分发管理
 * RenderThread内部做worker线程
 */
public class RenderComponent implements IRenderComponent, SurfaceTexture.OnFrameAvailableListener  {
    private static final String TAG = "RenderComponent";
    public IRenderThread mRenderThread;
    public ICameraHandler mCameraHandler;
    public EglHandlerThread mEglHandlerThread;
    public IFilterManager mFilterManager;
    public SurfaceTexture mInputSurfaceTexture;
    public RenderListener mRenderListener;
    /**
     * Stored swapped by onCameraSizeChanged; both 0 means no camera size yet, so onDrawFrame only
     * clears.
     */
    public int mCameraCaptureHeight;
    public int mCameraCaptureWidth;
    /**
     * True only between onPreviewSizeChanged and the next onCreate or onDestroy; frames arriving
     * outside that window are not updated.
     */
    public boolean mSurfaceReady = false;
    /**
     * Read only by initFilterManager, so replacing it reaches the pipeline at the next onCreate.
     */
    public LightFilterConfigure mFilterConfigure = new LightFilterConfigure();
    /**
     * Set by the first updated frame and cleared on destroy; gates drawing once the camera size is
     * known.
     */
    public boolean mFrameAvailable = false;


    @Override
    public void attachRenderThread(IRenderThread thread) {
        mRenderThread = thread;
    }

    @Override
    public SurfaceTexture getInputSurfaceTexture() {
        return mInputSurfaceTexture;
    }

    @Override
    public void onCreate() {
        Logger.i(TAG, "[camera open performance][onSurfaceCreated] + BEGIN：" + System.currentTimeMillis());
        mSurfaceReady = false;
        // The EGL thread must exist first so the frame listener can be bound to its handler.
        initGLThread();
        initFilterManager();
        if (mRenderListener != null) {
            mRenderListener.onCreate();
        }
    }

    public void initFilterManager() {
        mFilterManager = new LightFilterManager();
        // Uses mRenderThread and mCameraHandler as they stand now; later setCameraHandler calls
        // only change the field.
        mFilterManager.attach(mRenderThread);
        mFilterManager.onCreate(mFilterConfigure);
        mFilterManager.setCameraHandler(mCameraHandler);
        mInputSurfaceTexture = mFilterManager.getInputSurfaceTexture();
        // Below API 21 no handler is passed and no EGL thread was created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mInputSurfaceTexture.setOnFrameAvailableListener(this, mEglHandlerThread.getHandler());
        } else {
            mInputSurfaceTexture.setOnFrameAvailableListener(this);
        }
    }

    public void initGLThread() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            EglHandlerThread oldThread = mEglHandlerThread;
            // Shares the EGL context current on the calling thread, so onCreate must run where a
            // context is bound.
            mEglHandlerThread = new EglHandlerThread("update_texture", EGL14.eglGetCurrentContext());
            mEglHandlerThread.setPriority(9);
            mEglHandlerThread.start();
            // The old thread quits only after its replacement is running, and quitSafely lets its
            // due messages finish.
            if (oldThread != null) {
                oldThread.quitSafely();
            }
        }
    }

    @Override
    public void onResume() {
    }


    @Override
    public void onDestroy() {
        Logger.i(TAG, "[camera performance]onSurfaceDestroy START:" + System.currentTimeMillis());
        mSurfaceReady = false;
        // Detached first so no further frame tasks are queued during teardown.
        if (mInputSurfaceTexture != null) {
            mInputSurfaceTexture.setOnFrameAvailableListener(null);
        }
        // Cleared so a recreated pipeline draws nothing until a new frame is updated.
        mFrameAvailable = false;
        clearLightEngine();
        clearGLThread();
        Logger.i(TAG, "[camera performance]onSurfaceDestroy END:" + System.currentTimeMillis());
    }

    public void clearGLThread() {
        if (mEglHandlerThread != null && mEglHandlerThread.isAlive()) {
            mEglHandlerThread.quit();
            mEglHandlerThread = null;
        }
    }

    public void clearLightEngine() {
        if (mFilterManager != null) {
            mFilterManager.clear();
        }
    }

    @Override
    public void onDrawFrame() {
        // Example: before onCameraSizeChanged both sizes are 0, so the frame is cleared to
        // transparent black; afterwards drawing waits for the first updated frame.
        boolean isOver = mCameraCaptureWidth != 0 && mCameraCaptureHeight != 0;
        if (isOver) {
            // Camera size known but no frame yet: return without drawing or clearing.
            if (!(mFrameAvailable)) {
                Logger.i(TAG, "onDrawFrame ignore");
                return;
            }
            mFilterManager.onDrawFrame();
            if (mRenderListener != null) {
                mRenderListener.onFrameAvailable();
            }
        } else {
            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            Logger.i(TAG, "onDrawFrame clean");
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // The callback only schedules; the texture update runs on the render thread.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Skips when the render thread has no current EGL context, since the texture
                // update needs one.
                if (EGL14.eglGetCurrentContext().equals(EGL14.EGL_NO_CONTEXT)) {
                    Logger.e(TAG, "error invalid current EGLContext,请检查上一次的上下文是否释放了，绑定的EGLContext是非法的");
                    return;
                }
                if (mSurfaceReady) {
                    updateWhenSurfaceReady();
                }
            }
        });
    }


    public void updateWhenSurfaceReady() {
        if (mFilterManager != null) {
            try {
                // An IllegalStateException is logged, and the frame is still marked available and
                // a render requested.
                mFilterManager.updateMatrix();
            } catch (IllegalStateException e) {
                Logger.e(TAG, "error invalid current EGLContext, 当前EGLContext connected 异常, SurfaceTexture无法update");
            }
            mFrameAvailable = true;
            requestRender();
        }
    }

    @Override
    public void onPreviewSizeChanged(int width, int height) {
        Logger.i(TAG, "onSurfaceChanged(): width " + width + ";height:" + height);
        mSurfaceReady = true;
        if (mFilterManager != null) {
            mFilterManager.onPreviewSizeChanged(width, height);
        }
    }

    @Override
    public void onCameraSizeChanged(int width, int height) {
        Logger.i(TAG, "onCameraSizeSelected, height:" + height + ",width:" + width);
        // Width and height are swapped. Example: onCameraSizeChanged(1920, 1080) stores capture
        // width 1080 and height 1920 and passes (1080, 1920) to the filter manager.
        mCameraCaptureWidth = height;
        mCameraCaptureHeight = width;
        if (mFilterManager != null) {
            mFilterManager.setCameraSize(height, width);
        }
    }

    @Override
    public void queueEvent(Runnable r) {
        // Before attachRenderThread, queued events and render requests are dropped.
        if (mRenderThread != null) {
            mRenderThread.queueEvent(r);
        }
    }

    @Override
    public void requestRender() {
        if (mRenderThread != null) {
            mRenderThread.requestRender();
        }
    }

    @Override
    public void updateData(IData data) {
        if (mFilterManager != null) {
            mFilterManager.updateData(data);
        }
    }

    @Override
    public void setFilterConfigure(LightFilterConfigure filterConfigure) {
        mFilterConfigure = filterConfigure;
    }

    @Override
    public LightFilterConfigure getFilterConfigure() {
        return mFilterConfigure;
    }

    @Override
    public void setCameraHandler(ICameraHandler cameraHandler) {
        mCameraHandler = cameraHandler;
    }

    @Override
    public void setRenderDataListener(RenderDataListener renderDataListener) {
        // Before onCreate there is no filter manager, so the listener is not kept.
        if (mFilterManager != null) {
            mFilterManager.setRenderDataListener(renderDataListener);
        }
    }

    @Override
    public void setRenderListener(RenderListener renderListener) {
        mRenderListener = renderListener;
    }

    @Override
    public void getPreviewBitmap(SnapshotListener listener, int scale) {
        // Queued so the snapshot runs on the render thread; mFilterManager is checked when the
        // task runs, not when it is queued.
        RenderComponent.this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mFilterManager != null) {
                    mFilterManager.getPreviewBitmap(listener, scale);
                }
            }
        });
    }

    @Override
    public void enableNode(Class<? extends LightBaseEffectNode> node, boolean force) {
        // Before onCreate, node calls do nothing and getInteract returns null.
        if (mFilterManager != null) {
            mFilterManager.enableNode(node, force);
        }
    }

    @Override
    public <T extends INodeInteract> T getInteract(Class<? extends T> clazz) {
        if (mFilterManager != null) {
            return mFilterManager.getInteract(clazz);
        } else {
            return null;
        }
    }

    @Override
    public Map<String, Float> getPerformanceData() {
        // A new empty map on every call.
        return new ArrayMap<>();
    }
}
