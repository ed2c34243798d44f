/*
 * Turns a camera frame texture into a processed output texture by running it through a chain of
 * effect nodes on the GL thread. onSurfaceCreated creates the image context and, for self-surface
 * input, two texture ids and a SurfaceTexture. It then registers the nodes with the dispatcher:
 * the pre-effect node for self-surface input only, the light effect node when its empty template
 * exists, and the sticker node when present. For each frame, updateMatrix latches the newest
 * SurfaceTexture image and timestamp, and onDrawFrame then wraps texture id [0] as an image,
 * renders it through the dispatcher and keeps the result for getOutTextureId. The input type and
 * camera size must be set before frames arrive, and most other setters just forward to the light
 * effect node.
 */
package com.tencent.ilive.effect.light.render.chain;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.tencent.falco.base.libapi.effect.sticker.IStickerRenderProcess;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.ilive.effect.light.render.context.CameraRenderContext;
import com.tencent.ilive.effect.light.render.light.LightInitInfo;
import com.tencent.ilive.effect.light.render.light.LightSDKUtils;
import com.tencent.ilive.effect.light.render.listerner.AIDataListener;
import com.tencent.ilive.effect.light.render.listerner.MaterialPresetDataListener;
import com.tencent.ilive.effect.light.render.listerner.RecordListener;
import com.tencent.ilive.effect.light.render.listerner.TipsListener;
import com.tencent.ilive.effect.light.render.model.CameraModel;
import com.tencent.ilive.effect.light.render.model.SoAndModel;
import com.tencent.ilive.effect.light.render.node.ImageParams;
import com.tencent.ilive.effect.light.render.node.LightEffectNode;
import com.tencent.ilive.effect.light.render.node.PreEffectNode;
import com.tencent.ilive.effect.light.render.node.RenderEffectDispatcher;
import com.tencent.ilive.effect.light.render.node.TAVStickerEffectNode;
import com.tencent.ilive.effect.light.render.protocal.IEffectNodeAdapter;
import com.tencent.ilive.effect.light.render.protocal.IFilterManager;
import com.tencent.ilive.effect.light.render.protocal.IRender;
import com.tencent.ilive.effect.light.render.protocal.IRenderThread;
import com.tencent.ilive.effect.light.render.utils.LightLog;
import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.TextureInfo;
import com.tencent.tavkit.ciimage.CIContext;
import com.tencent.tavkit.ciimage.CIImage;
import com.tencent.tavkit.composition.video.RenderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.light.CameraConfig;

/**
 * 滤镜链操作管理
 */
public class LightFilterManager implements IFilterManager, IRender {

    private static final String TAG = "LightFilterManager";

    public static final int INPUT_TEXTURE_TYPE_SELF_SURFACE = 0;//使用自身的SurfaceTexture作为输入
    public static final int INPUT_TEXTURE_TYPE_OUTSIDE_TEXTURE = 1;//外部传入的standard texture


    public Context mContext;
    private SurfaceTexture mInputSurfaceTexture;

    /**
     * Set by clear and never reset in this class; once true, onDrawFrame and updateMatrix return
     * at once.
     */
    private boolean mCleared;
    // 输入纹理ID
    private int[] mInputTextureId = new int[2];
    private float[] mTransformMatrix = new float[16];
    // 原始输入图像
    private PreEffectNode mPreEffectNode = new PreEffectNode();

    // 滤镜配置
    private LightFilterConfigure mLightFilterConfigure = new LightFilterConfigure();

    private CameraModelCallback mCameraModelCallback;
    private Map<String, Float> mPerformanceData = new HashMap<>();

    private CIContext mCIContext;
    private RenderEffectDispatcher mDispatcher = new RenderEffectDispatcher();
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private CGSize mRenderSize;
    private RenderInfo mRenderInfo;
    /**
     * Frame time in microseconds, written by updateMatrix and turned into a CMTime with timescale
     * 1,000,000 by initInputData.
     */
    private long mCurTimeStamp;

    private CIImage mInputImage;
    /**
     * The camera size mInputImage was built for; when it differs from mCameraWidth/mCameraHeight,
     * initInputData rebuilds the image.
     */
    private int mLastCameraWidth;
    private int mLastCameraHeight;
    private ImageParams mInputImageParams;
    private CameraConfig.DeviceCameraOrientation mOrientation;
    /**
     * 0 until the first setCameraType call, then 1 for the front camera and 2 for the back camera.
     */
    private int mCameraState;
    private int mCameraWidth;
    private int mCameraHeight;
    private CIImage mPreviewImage;
    /**
     * Guards initInputTexture against generating textures twice; setInputTextureType also sets it
     * for outside textures, so no ids or SurfaceTexture get created in that mode.
     */
    private boolean mInitInputTexture;
    // 输入纹理类型
    private int inputTextureType = INPUT_TEXTURE_TYPE_SELF_SURFACE;
    private LightEffectNode mLightEffectNode;
    private TAVStickerEffectNode mTAVStickerEffectNode;
    private RoomStatusInterface roomStatusService;

    /**
     * Lets nodes ask whether they should load. Only the sticker node is gated, and only once a
     * room status service is set, when it loads just in NORMAL live mode; any other name, or no
     * service, yields true.
     */
    private final IEffectNodeAdapter effectNodeAdapter = new IEffectNodeAdapter() {
        @Override
        public boolean isEnableNode(String nodeName) {
            if (roomStatusService != null && TAVStickerEffectNode.class.getSimpleName().equals(nodeName)) {
                //浮层贴纸只有在正常模式时候才会加载
                return RoomStatusInterface.AnchorLiveMode.NORMAL.equals(roomStatusService.getAnchorLiveMode());
            }
            return true;
        }
    };

    /**
     * Leaves mContext and both effect nodes null, so the chain built by initFilterChain holds at
     * most the pre-effect node.
     */
    public LightFilterManager() {
    }

    public LightFilterManager(Context context, LightInitInfo initInfo) {
        mContext = context;
        mTAVStickerEffectNode = new TAVStickerEffectNode(context, effectNodeAdapter);
        mLightEffectNode = new LightEffectNode(context, initInfo);
    }

    /**
     * A missing empty template is copied once and checked again; the result decides whether the
     * light effect node joins the chain.
     */
    private boolean checkLightSdkInit() {
        boolean isExist = LightSDKUtils.emptyTemplateExist();
        if (!isExist) {
            LightLog.i(TAG, "template not exist");
            LightSDKUtils.copyEmptyTemplate();
            isExist = LightSDKUtils.emptyTemplateExist();
        }
        return isExist;
    }

    /**
     * Deletes the ids only when this class generated them (self-surface input); an id passed
     * through setInputTextureId is left alone. Clearing mInitInputTexture lets a later
     * initInputTexture regenerate them.
     */
    private void destroyInputTexture() {
        if (inputTextureType != INPUT_TEXTURE_TYPE_OUTSIDE_TEXTURE) {
            GLES20.glDeleteTextures(mInputTextureId.length, mInputTextureId, 0);
        }
        mInitInputTexture = false;
        if (mInputSurfaceTexture != null) {
            mInputSurfaceTexture.release();
            mInputSurfaceTexture = null;
        }
    }

    /**
     * Uses the SurfaceTexture's timestamp of the last latched frame when a surface exists,
     * otherwise elapsed realtime, both in nanoseconds, and converts to microseconds: 33,000,000 ns
     * gives 33,000.
     */
    private long getCurTimeStamp() {
        long curTimeStamp = SystemClock.elapsedRealtimeNanos();
        if (mInputSurfaceTexture != null) {
            curTimeStamp = mInputSurfaceTexture.getTimestamp();
        }
        return curTimeStamp / 1000;
    }

    /**
     * Nodes are added in this order: pre-effect, light, sticker. inputTextureType must already be
     * set, because it decides whether the pre-effect node is included.
     */
    private void initFilterChain() {
        if (inputTextureType == INPUT_TEXTURE_TYPE_SELF_SURFACE) {
            mDispatcher.addNode(mPreEffectNode);
        }

        if (mLightEffectNode != null && checkLightSdkInit()) {
            mLightEffectNode.setConfigure(mLightFilterConfigure);
            mDispatcher.addNode(mLightEffectNode);
        }
        if (mTAVStickerEffectNode != null) {
            mDispatcher.addNode(mTAVStickerEffectNode);
        }
    }

    /**
     * Reuses the cached input image unless it is null or the camera size changed. For example, a
     * switch from 1280x720 to 720x1280 drops the image, and a new one is built around texture id
     * [0] at the new size.
     */
    private void initInputData() {
        if (mLastCameraWidth != mCameraWidth || mLastCameraHeight != mCameraHeight) {
            mInputImage = null;
        }
        if (mInputImage == null) {
            mLastCameraWidth = mCameraWidth;
            mLastCameraHeight = mCameraHeight;
            // Wraps id [0] as an external OES texture for the own SurfaceTexture, and as a standard
            // 2D texture for an id given through setInputTextureId.
            int textureTarget = inputTextureType == INPUT_TEXTURE_TYPE_OUTSIDE_TEXTURE
                    ? GLES20.GL_TEXTURE_2D : GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            TextureInfo inputTexture = new TextureInfo(mInputTextureId[0], textureTarget, mCameraWidth, mCameraHeight, 0);
            mInputImage = new CIImage(inputTexture);
            List<ImageParams.ImageTrackPair> videoImages = new ArrayList<>();
            videoImages.add(new ImageParams.ImageTrackPair(mInputImage, null));
            mInputImageParams = new ImageParams();
            mInputImageParams.videoChannelImages = videoImages;
        }
        // Puts the raw input back into channel 0 for each frame, because the previous render left
        // its output there, which onDrawFrame reads back as the preview image.
        mInputImageParams.videoChannelImages.get(0).setImage(mInputImage);
        // The microsecond stamp over a timescale of 1,000,000 gives seconds, so 33,000 becomes
        // 0.033 s. The render size stays null until onSurfaceChanged has run.
        mRenderInfo = new RenderInfo(new CMTime(mCurTimeStamp, 1000000), mRenderSize, mCIContext);
    }

    /**
     * Runs once per texture lifetime, and only for self-surface input.
     */
    private void initInputTexture() {
        if (mInitInputTexture) {
            LightLog.i(TAG, " inputTexture already been init, return");
            return;
        }

        //使用外部纹理ID，这时候surfaceTexture可以拿到为空
        if (inputTextureType == INPUT_TEXTURE_TYPE_OUTSIDE_TEXTURE) {
            LightLog.i(TAG, "use outside input texture id");
            return;
        }

        // Both ids are generated, but only id [0] backs the SurfaceTexture and the input image.
        GLES20.glGenTextures(mInputTextureId.length, mInputTextureId, 0);
        mInputSurfaceTexture = new SurfaceTexture(mInputTextureId[0]);

        mInitInputTexture = true;
    }

    @Override
    public void clear() {
        LightLog.i(TAG, "clear");
        // Set first so frame callbacks stop before the context, dispatcher and textures are
        // released.
        mCleared = true;
        mCIContext.release();
        mDispatcher.release();
        destroyInputTexture();
        mPreviewImage = null;
    }

    @Override
    public void contrastWithOrigin(boolean contrastWithOrigin) {
        mLightEffectNode.contrastWithOrigin(contrastWithOrigin);
    }

    /**
     * 设置水平翻转，以及旋转是否随翻转一起作用
     */
    public void flipAndRotationFilter(boolean isFlip, boolean trans) {
        mDispatcher.flipXAndRotateAccompany(isFlip, trans);
    }

    @Override
    public SurfaceTexture getInputSurfaceTexture() {
        return mInputSurfaceTexture;
    }

    public int getInputTextureId() {
        return mPreEffectNode.getTextureId();
    }

    /**
     * @return 滤镜效果纹理id
     */
    public int getOutTextureId() {
        // Reads the image left in channel 0 by the last onDrawFrame; mPreviewImage is null before
        // the first frame and after clear.
        return mPreviewImage.getDrawTextureInfo().textureID;
    }

    @Override
    public Map<String, Float> getPerformanceData() {
        return mPerformanceData;
    }

    public IStickerRenderProcess getStickerRenderProcess() {
        // Null when the manager was built with the no-argument constructor.
        return mTAVStickerEffectNode == null ? null : mTAVStickerEffectNode;
    }

    public void initContext() {
        mCIContext = new CIContext(new CameraRenderContext());
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // Expects updateMatrix to have run first for this frame, so that mCurTimeStamp matches the
        // latched image.
        if (mCleared) {
            return;
        }
        initInputData();
        if (mInputSurfaceTexture != null) {
            // Fills the pre-effect node's matrix array with the SurfaceTexture transform, so the
            // node samples the external texture with the correct orientation.
            mInputSurfaceTexture.getTransformMatrix(mPreEffectNode.getTextureMatrix());
        }
        mDispatcher.render(mInputImageParams, mRenderInfo);
        // After render, channel 0 holds the chain's output, which getOutTextureId exposes.
        mPreviewImage = mInputImageParams.videoChannelImages.get(0).getImage();
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        LightLog.i(TAG, "onSurfaceChanged width:" + width + "height:" + height);
        // A new CGSize is made only when the size actually changes; mRenderInfo picks it up on the
        // next initInputData.
        if (mSurfaceWidth != width || mSurfaceHeight != height) {
            mSurfaceWidth = width;
            mSurfaceHeight = height;
            mRenderSize = new CGSize(mSurfaceWidth, mSurfaceHeight);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        LightLog.i(TAG, "onSurfaceCreated");

        // The context comes first, and textures are created before the chain, because
        // initFilterChain and the dispatcher's initRender work with what these steps set up.
        initContext();
        initInputTexture();
        initFilterChain();
        mDispatcher.initRender();
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {

    }

    @Override
    public void reloadEmptyTemplate() {
        mLightEffectNode.reloadEmptyTemplate();
    }

    @Override
    public void setAIDataListener(AIDataListener aiDataListener) {
        mLightEffectNode.setAIDataListener(aiDataListener);

    }

    @Override
    public void setCameraModelListener(CameraModelCallback cameraModelListener) {
        mCameraModelCallback = cameraModelListener;
    }

    @Override
    public void setCameraSize(int width, int height) {
        mCameraWidth = width;
        mCameraHeight = height;
    }

    @Override
    public void setCameraType(boolean isFrontCamera) {
        int cameraType = isFrontCamera ? 1 : 2;
        // The initial state 0 makes the first call always forward; after that, a camera is
        // forwarded only when it differs from the last one, so a repeated front camera (1, 1) is
        // skipped.
        if (mCameraState == 0 || mCameraState != cameraType) {
            mCameraState = cameraType;
            mLightEffectNode.setCameraType(isFrontCamera);
        }
    }

    public void setInputTextureId(int textureId) {
        // A new id drops the cached image so the next frame wraps the new texture.
        if (mInputTextureId[0] != textureId) {
            mInputImage = null;
        }
        mInputTextureId[0] = textureId;
    }

    /**
     * 设置输入纹理类型到底使用自己的pre-effect node部分（默认选项）还是使用外部的有效texture id。
     * 两者是互斥的。
     *
     * @param type {@link #INPUT_TEXTURE_TYPE_SELF_SURFACE} {@link #INPUT_TEXTURE_TYPE_OUTSIDE_TEXTURE}
     */
    public void setInputTextureType(int type) {
        // Outside input marks the texture as already initialized, so onSurfaceCreated makes no GL
        // textures and no SurfaceTexture for it.
        if (type == INPUT_TEXTURE_TYPE_OUTSIDE_TEXTURE) {
            mInitInputTexture = true;
        }
        inputTextureType = type;
    }

    @Override
    public void setIsLightSDKBaseFileReady(boolean isReady) {
        mLightFilterConfigure.setOpenLightEffect(isReady);
    }

    @Override
    public void setMaterialPresetDataListener(MaterialPresetDataListener materialListener) {
        mLightEffectNode.setMaterialPresetDataListener(materialListener);
    }

    @Override
    public void setPhoneRotation(CameraConfig.DeviceCameraOrientation orientation) {
        // Forwards only when the orientation changes, since it is set on every frame.
        if (mOrientation != orientation) {
            this.mOrientation = orientation;
            mLightEffectNode.setPhoneRotation(orientation);
        }
    }

    @Override
    public void setPresetData(HashMap<String, String> presetMaterial) {
        mLightEffectNode.setPresetData(presetMaterial);
    }

    @Override
    public void setRecordListener(RecordListener recordListener) {
        mDispatcher.setRecordListener(recordListener);
        mLightEffectNode.setRecordListener(recordListener);
    }

    public void setRoomStatusInterface(RoomStatusInterface roomStatusInterface) {
        roomStatusService = roomStatusInterface;
    }

    @Override
    public void setSoAndModel(SoAndModel soAndModel) {
        mLightEffectNode.setSoAndModel(soAndModel);
    }

    @Override
    public void setTipsListener(TipsListener tipsListener) {
        mLightEffectNode.setTipsListener(tipsListener);
    }

    @Override
    public void stickerMute() {
        mLightEffectNode.stickerMute();
    }

    @Override
    public void stickerPause() {
        mLightEffectNode.stickerPause();
    }

    @Override
    public void stickerPlay() {
        mLightEffectNode.stickerPlay();
    }

    @Override
    public void stickerReset() {
        mLightEffectNode.stickerReset();
    }

    @Override
    public void stickerUnmute() {
        mLightEffectNode.stickerUnmute();
    }

    @Override
    public void updateCameraModel(CameraModel model, int flag) {
        // The model goes to the light effect node first, then to the callback when one is
        // registered.
        mLightEffectNode.updateModel(model, flag);
        if (mCameraModelCallback != null) {
            mCameraModelCallback.recordCameraModelData(model);
        }
    }

    @Override
    public void updateMatrix() {
        if (mCleared) {
            return;
        }
        if (mInputSurfaceTexture != null) {
            // updateTexImage must run on the thread holding the GL context that owns the texture;
            // it latches the newest camera frame before its timestamp is read below.
            mInputSurfaceTexture.updateTexImage();
            mInputSurfaceTexture.getTransformMatrix(mTransformMatrix);
        }
        mCurTimeStamp = getCurTimeStamp();
    }

    @Override
    public void attach(IRenderThread renderThread) {

    }

    /**
     * 相机模型回调
     */
    public interface CameraModelCallback {
        /**
         * 记录Camera模型数据
         */
        void recordCameraModelData(CameraModel modelData);
    }

}
