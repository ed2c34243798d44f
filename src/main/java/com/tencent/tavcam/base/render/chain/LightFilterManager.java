/*
 * Runs the camera preview render pass on the GL thread. onCreate builds a context, an external
 * input texture wrapped in a capture surface texture, and one instance per configured node class,
 * keeping only those that report available and adding them to a dispatcher. For each frame,
 * updateMatrix takes in the newest camera image and its timestamp. onDrawFrame then wraps the
 * input texture as an image, sends it through the dispatcher, keeps the result as the preview
 * image and draws it to the screen through a crop filter. Camera and surface sizes arrive
 * separately and take effect on the next frame. After clear, both per-frame calls return at once.
 */
package com.tencent.tavcam.base.render.chain;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.tencent.tavcam.base.camera.CaptureSurfaceTexture;
import com.tencent.tavcam.base.common.core.CGSize;
import com.tencent.tavcam.base.common.core.CIContext;
import com.tencent.tavcam.base.common.core.CIImage;
import com.tencent.tavcam.base.common.core.CMTime;
import com.tencent.tavcam.base.common.core.RenderInfo;
import com.tencent.tavcam.base.common.core.TextureInfo;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.TimeUtils;
import com.tencent.tavcam.base.protocol.listener.RenderListener;
import com.tencent.tavcam.base.protocol.listener.SnapshotListener;
import com.tencent.tavcam.base.render.context.ImageParams;
import com.tencent.tavcam.base.render.filter.CropFrameFilter;
import com.tencent.tavcam.base.render.listener.RenderDataListener;
import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.node.LightBaseEffectNode;
import com.tencent.tavcam.base.render.node.PreEffectNode;
import com.tencent.tavcam.base.render.node.RenderEffectDispatcher;
import com.tencent.tavcam.base.render.protocol.ICameraHandler;
import com.tencent.tavcam.base.render.protocol.IFilterManager;
import com.tencent.tavcam.base.render.protocol.INodeInteract;
import com.tencent.tavcam.base.render.protocol.IRenderThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LightFilterManager implements IFilterManager {
    private static final String TAG = "LightFilterManager";

    /**
     * Set by clear and checked by onDrawFrame and updateMatrix, so per-frame work stops after the
     * resources are released.
     */
    private boolean mCleared;
    private boolean mInitInputTexture;
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private int mCameraWidth;
    private int mCameraHeight;
    private long mCurTimeStamp;
    /**
     * Camera size the cached input image was built for; when it differs from the current size, the
     * image is rebuilt.
     */
    private int mLastCameraWidth;
    private int mLastCameraHeight;

    /**
     * Filled in updateMatrix; onDrawFrame copies the transform into the pre-effect node's own
     * array instead.
     */
    private final float[] mTransformMatrix = new float[16];

    private ImageParams mInputImageParams;
    private CIImage mInputImage;

    private IRenderThread mRenderThread;
    /**
     * Generated and deleted as a pair; index 0 backs both the camera surface texture and the input
     * image.
     */
    private final int[] mInputTextureId = new int[2];
    private CaptureSurfaceTexture mInputSurfaceTexture;
    private LightFilterConfigure mLightFilterConfigure;
    private CGSize mRenderSize;
    private RenderInfo mRenderInfo;

    //context
    private CIContext mCIContext;

    //record image save any effect data
    private CIImage mPreviewImage;

    private final Map<String, Float> mPerformanceData = new HashMap<>();
    private final CropFrameFilter mViewFilter = new CropFrameFilter();
    /**
     * Set in initFilterChain only when an available node is a PreEffectNode; while it is null,
     * onDrawFrame skips the matrix copy.
     */
    private PreEffectNode mPreEffectNode;
    private final RenderEffectDispatcher mDispatcher = new RenderEffectDispatcher();


    public LightFilterManager() {
    }

    /**
     * 清除创建的资源，在GL 线程中进行清除
     */
    private void destroyInputTexture() {
        // Deletes both names and clears the flag, so initInputTexture can create them again.
        GLES20.glDeleteTextures(mInputTextureId.length, mInputTextureId, 0);
        mInitInputTexture = false;
        if (mInputSurfaceTexture != null) {
            mInputSurfaceTexture.release();
            mInputSurfaceTexture = null;
        }
    }

    private long getCurTimeStamp() {
        // Turns the surface texture's nanosecond timestamp into microseconds to match the
        // 1000*1000 timescale used in initInputData. For example, 33,000,000 ns becomes 33,000,
        // which is 0.033 s. This needs onCreate to have created the surface texture.
        return TimeUtils.nsToUs(mInputSurfaceTexture.getTimestamp());
    }

    private void initFilterChain() {
        // Nodes reach the dispatcher in the order of the configure list.
        List<Class<? extends LightBaseEffectNode>> nodes = mLightFilterConfigure.getNodes();
        for (Class<? extends LightBaseEffectNode> clz : nodes) {
            try {
                // newInstance needs an accessible no-argument constructor; a failure is caught for
                // that class alone, so the other nodes are still built.
                LightBaseEffectNode node = clz.newInstance();
                node.setConfigure(mLightFilterConfigure);
                node.attach(mRenderThread);
                if (node.available()) {
                    if (node instanceof PreEffectNode) {
                        mPreEffectNode = (PreEffectNode) node;
                    }
                    mDispatcher.addNode(node);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initInputData() {
        // A camera size change, such as 1280x720 to 1920x1080, drops the cached image so it is
        // rebuilt at the new size.
        if (mLastCameraWidth != mCameraWidth || mLastCameraHeight != mCameraHeight) {
            mInputImage = null;
        }

        if (mInputImage == null) {
            mLastCameraWidth = mCameraWidth;
            mLastCameraHeight = mCameraHeight;
            mInputImage = new CIImage(new TextureInfo(mInputTextureId[0],
                    GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mCameraWidth, mCameraHeight, 0));
            List<ImageParams.ImageTrackPair> videoChannelImages = new ArrayList<>();
            ImageParams.ImageTrackPair imageTrackPair = new ImageParams.ImageTrackPair(mInputImage);
            videoChannelImages.add(imageTrackPair);
            mInputImageParams = new ImageParams();
            mInputImageParams.videoChannelImages = videoChannelImages;
        }


        // Puts the raw input back into slot 0 on every frame, because after a render onDrawFrame
        // reads the preview image from this same slot.
        mInputImageParams.videoChannelImages.get(0).setImage(mInputImage);
        // The time is in microseconds over a timescale of 1,000,000. The render size stays null
        // until onPreviewSizeChanged runs.
        mRenderInfo = new RenderInfo(new CMTime(mCurTimeStamp, 1000 * 1000),
                mRenderSize, mCIContext);
    }

    private void initInputTexture() {
        // Stops a second call from generating textures again and replacing the surface texture.
        if (mInitInputTexture) {
            Logger.i(TAG, " inputTexture already been init, return");
            return;
        }
        GLES20.glGenTextures(mInputTextureId.length, mInputTextureId, 0);
        mInputSurfaceTexture = new CaptureSurfaceTexture(mInputTextureId[0]);
        mInitInputTexture = true;
    }

    private void renderToScreen(int viewWidth, int viewHeight) {
        // Skips drawing until a frame has rendered and the surface size is known; both sizes stay
        // 0 until onPreviewSizeChanged.
        if (mPreviewImage == null || viewWidth == 0 || viewHeight == 0) {
            Logger.w(TAG, "renderToScreen, param error mPreviewImage = "
                    + mPreviewImage + " viewWidth = " + viewWidth + " viewHeight = " + viewHeight);
            return;
        }
        // Framebuffer 0 draws to the window surface instead of an offscreen target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        TextureInfo textureInfo = mPreviewImage.getDrawTextureInfo();
        if (textureInfo == null) {
            Logger.w(TAG, "renderToScreen, textureInfo = null");
            return;
        }
        mViewFilter.setInputTextureSize(textureInfo.width, textureInfo.height);
        mViewFilter.render(textureInfo.textureID, viewWidth, viewHeight);
    }

    @Override
    public void attach(IRenderThread renderThread) {
        mRenderThread = renderThread;
    }

    @Override
    public void clear() {
        Logger.i(TAG, "clear");
        mCleared = true;
        mRenderThread = null;
        // The context comes from onCreate, so onCreate must have run before clear.
        mCIContext.release();
        mViewFilter.release();
        mDispatcher.release();
        destroyInputTexture();
        mPreviewImage = null;
    }

    @Override
    public void enableNode(Class<? extends LightBaseEffectNode> clz, boolean enable) {
        // Only changes the flag in the shared configure; each node was given this same configure
        // through setConfigure.
        mLightFilterConfigure.setEnable(clz, enable);
    }

    @Override
    public SurfaceTexture getInputSurfaceTexture() {
        return mInputSurfaceTexture;
    }

    @Override
    public <T extends INodeInteract> T getInteract(Class<? extends T> interact) {
        return (T) mDispatcher.getInteract(interact);
    }

    @Override
    public Map<String, Float> getPerformanceData() {
        return mPerformanceData;
    }

    /**
     * 按 inSampleSize 缩小预览尺寸创建 bitmap，内存不足时回调 null
     *
     * @param snapshotListener 结果回调
     */
    @Override
    public void getPreviewBitmap(SnapshotListener snapshotListener, int inSampleSize) {
        Bitmap reBitmap = null;
        if (mPreviewImage != null) {
            TextureInfo textureInfo = mPreviewImage.getDrawTextureInfo();
            if (textureInfo != null) {
                // Shifting right divides by 2 to the power inSampleSize. For example, 1080x1920
                // becomes 540x960 with 1 and 270x480 with 2.
                int textureWidth = textureInfo.width >> inSampleSize;
                int textureHeight = textureInfo.height >> inSampleSize;
                // 一个像素点占用四个字节
                if (textureWidth > 0 && textureHeight > 0) {
                    try {
                        reBitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError throwable) {
                        Logger.e(TAG, "getPreviewBitmap:" + throwable.toString());
                    }
                }
            }
        }
        // The callback always gets onSuccess, with null when there is no preview image, the
        // shifted size is zero or memory runs out.
        if (snapshotListener != null) {
            snapshotListener.onSuccess(reBitmap);
        }
    }


    @Override
    public void setRenderListener(RenderListener listener) {

    }

    public void initContext() {
        mCIContext = new CIContext();

    }

    @Override
    public void onCreate(LightFilterConfigure configure) {
        Logger.i(TAG, "onSurfaceCreated");
        mLightFilterConfigure = configure;
        initContext();
        // The input texture must exist before the nodes are built, and every node must be in the
        // dispatcher before initRender.
        initInputTexture();
        initFilterChain();
        mDispatcher.initRender();
        mViewFilter.setFlip(false, true);
        mViewFilter.initShader();
    }

    @Override
    public void onDrawFrame() {
        if (mCleared) {
            return;
        }
        initInputData();

        if (mPreEffectNode != null) {
            // Writes the camera transform straight into the pre-effect node's matrix array before
            // the dispatcher renders.
            mInputSurfaceTexture.getTransformMatrix(mPreEffectNode.getTextureMatrix());
        }
        mDispatcher.render(mInputImageParams, mRenderInfo);
        mPreviewImage = mInputImageParams.videoChannelImages.get(0).getImage();
        renderToScreen(mSurfaceWidth, mSurfaceHeight);
    }

    @Override
    public void onPreviewSizeChanged(int width, int height) {
        Logger.i(TAG, "onSurfaceChanged width:" + width + "height:" + height);
        // When the size is unchanged, mRenderSize keeps its existing object.
        if (mSurfaceWidth == width && mSurfaceHeight == height) {
            return;
        }
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        mRenderSize = new CGSize(mSurfaceWidth, mSurfaceHeight);
    }

    public void runOnGLThread(Runnable runnable) {
        // Events are dropped silently when no thread is attached, as happens after clear.
        if (mRenderThread != null) {
            mRenderThread.queueEvent(runnable);
        }
    }

    @Override
    public void setCameraHandler(ICameraHandler cameraHandler) {
        mDispatcher.setCameraHandler(cameraHandler);
    }

    @Override
    public void setCameraSize(int width, int height) {
        // Takes effect the next time initInputData compares sizes.
        mCameraWidth = width;
        mCameraHeight = height;
    }

    @Override
    public void setRenderDataListener(RenderDataListener listener) {
        mDispatcher.setRenderDataListener(listener);
    }

    @Override
    public void updateData(IData data) {
        // Passes the data to the dispatcher on the GL thread instead of the caller's thread.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                mDispatcher.updateData(data);
            }
        });
    }

    @Override
    public void updateMatrix() {
        if (mCleared) {
            return;
        }
        // Takes the newest camera frame into the OES texture; this needs onCreate to have run and
        // must be called on the GL thread before onDrawFrame.
        mInputSurfaceTexture.updateTexImage();
        mInputSurfaceTexture.getTransformMatrix(mTransformMatrix);
        mCurTimeStamp = getCurTimeStamp();
    }

}
