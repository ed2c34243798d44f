/*
 * A render node that runs a TAVLightEngine over the first video channel's texture on every frame.
 * available() makes sure the default cosmetic template exists, copying it in if it is missing.
 * createFilter then starts the orientation sensor and, once the base resource is downloaded,
 * registers its path with the SDK and turns this node on and Gaussian blur off in the shared
 * LightFilterConfigure. Because of that, setConfigure has to come before createFilter. Each frame,
 * LightFilter.apply pushes the camera state, feeds the texture in, renders, and swaps the channel
 * image for the result. Most of the interaction methods just forward to the engine.
 */
package com.tencent.tavcam.light.node;

import android.opengl.GLES20;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.core.CIContext;
import com.tencent.tavcam.base.common.core.CIImage;
import com.tencent.tavcam.base.common.core.RenderInfo;
import com.tencent.tavcam.base.common.core.TextureInfo;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.res.ResManager;
import com.tencent.tavcam.base.render.chain.LightFilterConfigure;
import com.tencent.tavcam.base.render.context.ImageParams;
import com.tencent.tavcam.base.render.listener.RenderDataListener;
import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.node.BaseEffectNode;
import com.tencent.tavcam.base.render.node.GaussianBlurEffectNode;
import com.tencent.tavcam.base.render.node.LightBaseEffectNode;
import com.tencent.tavcam.base.render.protocol.ICameraHandler;
import com.tencent.tavcam.base.render.protocol.INodeInteract;
import com.tencent.tavcam.light.engine.TAVLightEngine;
import com.tencent.tavcam.light.listener.AIDataListener;
import com.tencent.tavcam.light.listener.MaterialPresetDataListener;
import com.tencent.tavcam.light.listener.TipsListener;
import com.tencent.tavcam.light.model.LightData;
import com.tencent.tavcam.light.model.SoAndModel;
import com.tencent.tavcam.light.protocol.ILightNodeInteract;
import com.tencent.tavcam.light.utils.LightSDKUtils;
import com.tencent.tavcam.light.utils.LightSensorUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.light.CameraConfig;
import org.light.CameraController;
import org.light.bean.ArFrameInfo;

public class LightEffectNode extends LightBaseEffectNode implements ILightNodeInteract {

    private static final String TAG = "LightEffectNode";
    /**
     * One engine per node, created in the constructor and released by LightFilter.release.
     */
    private final TAVLightEngine mWSLightEngine;
    public LightSensorUtils mLightSensorUtils;
    private LightFilterConfigure mConfigure;
    private ICameraHandler mCameraHandler;

    /**
     * The cached camera values start as sentinels (-1, null, -1), so the first update always
     * reaches the engine. After that, the engine is called only when a value actually changes.
     */
    private float mFov = -1;
    private CameraConfig.DeviceCameraOrientation mOrientation;
    private int mCameraType = -1;

    public LightEffectNode() {
        super();

        mWSLightEngine = new TAVLightEngine();
    }

    /**
     * Checks for the template, tries one copy if it is missing, and then checks again. Any
     * exception is logged and reported as not available.
     */
    private boolean checkLightSdkInit() {
        try {
            boolean exist = LightSDKUtils.defaultCosmeticExist();
            if (!exist) {
                Logger.i("LightEffectNode", "template not exist");
                LightSDKUtils.copyDefaultCosmeticTemplate();
                exist = LightSDKUtils.defaultCosmeticExist();
            }
            return exist;
        } catch (Exception e) {
            Logger.e(TAG, "checkLightSdkInit error:" + e);
        }
        return false;
    }

    /**
     * If the base resource is not downloaded yet, the method returns without touching mConfigure,
     * so the node stays disabled unless something else enables it. When the resource is present,
     * the same directory serves as both the native library path and the model path.
     */
    private void initLightState() {
        if (!ResManager.getResLoader().isResDownloaded("DYNAMIC_LIGHT_BASE")) {
            return;
        }

        String baseResLibPath = ResManager.getResLoader().getResPath("DYNAMIC_LIGHT_BASE");
        SoAndModel soAndModel = new SoAndModel();
        soAndModel.setSoPath(baseResLibPath);
        soAndModel.setModelPath(baseResLibPath);
        LightSDKUtils.setSoAndModel(soAndModel);

        // Enabling this node while disabling GaussianBlurEffectNode keeps the two from both
        // running in the shared chain configuration.
        mConfigure.setEnable(LightEffectNode.class, true);
        mConfigure.setEnable(GaussianBlurEffectNode.class, false);
    }

    /**
     * Orientation is pushed on every call and needs mLightSensorUtils, which createFilter creates.
     * FOV and camera type are pushed only once a camera handler has been set.
     */
    private void updateCameraState() {
        CameraConfig.DeviceCameraOrientation orientation = mLightSensorUtils.getOrientation();
        updatePhoneRotation(orientation);

        if (mCameraHandler != null) {
            float fov = mCameraHandler.getFov();
            updateCameraFov(fov);
            updateCameraType(mCameraHandler.isFrontCamera());
        }
    }

    public void updateCameraFov(float fov) {
        // The comparison uses exact float equality, so any change at all in the FOV is forwarded.
        if (mFov != fov) {
            mFov = fov;
            mWSLightEngine.setCameraFov(mFov);
        }
    }

    public void updateCameraType(boolean frontCamera) {
        // Maps front to 0 and back to 1. This lets the -1 initial value force the first call
        // through to the engine.
        int type = frontCamera ? 0 : 1;
        if (mCameraType != type) {
            mCameraType = type;
            mWSLightEngine.setCameraType(frontCamera);
        }
    }

    public void updatePhoneRotation(CameraConfig.DeviceCameraOrientation orientation) {
        if (mOrientation != orientation) {
            mOrientation = orientation;
            mWSLightEngine.setPhoneRotation(orientation);
        }
    }

    @Override
    public boolean available() {
        return checkLightSdkInit();
    }

    @Override
    public boolean needRender() {
        // Returns false until setConfigure supplies a configuration, and after that follows that
        // configuration's flag for this class.
        return mConfigure != null && mConfigure.isEnable(LightEffectNode.class);
    }

    @Override
    public INodeInteract getInteract() {
        return this;
    }

    @Override
    public BaseEffectNode.Filter createFilter() {
        // The sensor started here is stopped in LightFilter.release.
        mLightSensorUtils = new LightSensorUtils();
        mLightSensorUtils.start();

        initLightState();
        return new LightFilter();
    }

    @Override
    public void setCameraHandler(ICameraHandler cameraHandler) {
        super.setCameraHandler(cameraHandler);
        // A local reference is kept so that updateCameraState can read FOV and the front/back
        // state on each frame.
        mCameraHandler = cameraHandler;
    }

    @Override
    public boolean updateData(IData data) {
        // Only data whose getNodeType is this class is consumed, and that data is assumed to be
        // LightData. The return value tells the caller whether this node took the data.
        if (data.getNodeType() == LightEffectNode.class) {
            mWSLightEngine.updateLightData((LightData) data);
            return true;
        }
        return false;
    }

    /**
     * 设置AI能力预置值
     *
     * @param param 传入绘制所需的预设值
     */
    @Override
    public void setPresetData(HashMap<String, String> param) {
        mWSLightEngine.setPresetData(param);
    }

    @Override
    public void setAIDataListener(AIDataListener listener) {
        mWSLightEngine.setAIDataListener(listener);
    }

    @Override
    public void setMaterialPresetDataListener(MaterialPresetDataListener listener) {
        mWSLightEngine.setMaterialPresetDataListener(listener);
    }

    @Override
    public void register3DAnimation(List<String> animNameList) {
        mWSLightEngine.register3DAnimation(animNameList);
    }

    @Override
    public void reset() {
        mWSLightEngine.reset();
    }


    @Override
    public void pause() {
        mWSLightEngine.pause();
    }

    @Override
    public void play() {
        mWSLightEngine.play();
    }

    @Override
    public void setConfigure(LightFilterConfigure configure) {
        mConfigure = configure;
    }

    /**
     * 对比原片
     */
    @Override
    public void contrastWithOrigin(boolean isOrigin) {
        mWSLightEngine.contrastWithOrigin(isOrigin);
    }

    @Override
    public void reloadBaseTemplate() {
        mWSLightEngine.reloadBaseTemplate();
    }

    @Override
    public void setARFrameInfo(ArFrameInfo info) {
        mWSLightEngine.setARFrameInfo(info);
    }

    @Override
    public void mute() {
        mWSLightEngine.mute();
    }

    @Override
    public void unMute() {
        mWSLightEngine.unMute();
    }

    /**
     * 设置提示回调
     */
    @Override
    public void setTipsListener(TipsListener listener) {
        mWSLightEngine.setTipsListener(listener);
    }

    /**
     * 设置渲染数据回调
     */
    @Override
    public void setRenderDataListener(RenderDataListener listener) {
        mWSLightEngine.setRenderDataListener(listener);
    }

    /**
     * 更新触摸事件
     *
     * @param event 手势动作
     * @param x     触摸点X坐标
     * @param y     触摸点Y坐标
     */
    @Override
    public void updateTouchEvent(MotionEvent event, int x, int y) {
        mWSLightEngine.updateTouchEvent(event, x, y);
    }

    @Override
    public void updateTouchRotate(float[] rotateVector) {
        mWSLightEngine.updateTouchRotate(rotateVector);
    }

    @Override
    public void updateTouchScale(float scale) {
        mWSLightEngine.updateTouchScale(scale);
    }

    /**
     * 获取Filament模型的位置
     *
     * @param cb 获取位置类实例
     */
    @Override
    public void getFilamentAssetPosition(CameraController.FilaPositionCallback cb) {
        mWSLightEngine.getFilamentAssetPosition(cb);
    }

    /**
     * 选中Filament模型
     *
     * @param directionVec 视线向量
     * @param cb           返回选中的模型
     */
    @Override
    public void getHitTestFilamentAssets(float[] directionVec, CameraController.HitTestFilaCallback cb) {
        mWSLightEngine.getHitTestFilamentAssets(directionVec, cb);
    }

    /**
     * 使用视线向量，对选中的Filament模型进行移动
     *
     * @param directionVec 视线向量
     */
    @Override
    public void setHitTestAfterUnprojection(float[] directionVec) {
        mWSLightEngine.setHitTestAfterUnprojection(directionVec);
    }

    /**
     * Filament暂停动画
     */
    @Override
    public void pause3DAnimation() {
        mWSLightEngine.pause3DAnimation();
    }

    /**
     * Filament恢复动画
     */
    @Override
    public void resume3DAnimation() {
        mWSLightEngine.resume3DAnimation();
    }

    /**
     * 将AR模型旋转到正面
     */
    @Override
    public void rotateArModelToFront(int deviceCameraOrientation) {
        mWSLightEngine.rotateArModelToFront(deviceCameraOrientation);
    }

    @Override
    public String getReportKey() {
        return TAG;
    }

    @Override
    public void onTouchEvent(int x, int y) {
        // Packs the point as a JSON string with touchEvent set to 100 and the given x and y. It
        // then delivers that string through setPresetData under the key "event.touchPoint". For
        // example, a tap at (120, 300) sends x 120 and y 300. A JSONException is only printed, and
        // the preset is still sent.
        JSONObject touchParam = new JSONObject();
        try {
            touchParam.put("touchEvent", 100);
            touchParam.put("x", x);
            touchParam.put("y", y);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, String> presetData = new HashMap<>();
        presetData.put("event.touchPoint", touchParam.toString());
        setPresetData(presetData);
    }

    /**
     * Keeps the wrapped origin texture and a reusable vertically flipped copy of it across frames.
     */
    public class LightFilter implements BaseEffectNode.Filter {

        private TextureInfo mOriginTexture;
        private TextureInfo mFlipOriginTexture;

        @Override
        public boolean isNeedApply(RenderInfo renderInfo) {
            return needRender();
        }

        /**
         * Wraps the given texture ID and draws a vertically flipped copy of it through CIContext
         * into a cached texture of the same size. The size is compared with the previous call's
         * origin. For example, if that was 720x1280 and this call is 1080x1920, the cached copy is
         * released and a new one is allocated at the new size.
         */
        private int getFlipYTexture(int textureID, int width, int height, @NonNull RenderInfo info) {
            if (mOriginTexture != null
                    && (mOriginTexture.width != width || mOriginTexture.height != height)) {
                mFlipOriginTexture.release();
                mFlipOriginTexture = null;
            }
            mOriginTexture = new TextureInfo(textureID,
                    GLES20.GL_TEXTURE_2D,
                    width, height,
                    0);
            final CIImage wrapOriginImage = new CIImage(mOriginTexture);
            final CIContext ciContext = info.getCiContext();

            // The target is allocated either on the first call or after a size change has cleared
            // it.
            if (mFlipOriginTexture == null) {
                mFlipOriginTexture = CIContext.newTextureInfo(width, height);
            }
            wrapOriginImage.applyFlip(false, true);
            ciContext.convertImageToTexture(wrapOriginImage, mFlipOriginTexture);
            return mFlipOriginTexture.textureID;
        }

        /**
         * In origin mode, the engine's origin texture is flipped before it is returned. Otherwise
         * the engine's result texture ID is returned as it is.
         */
        private int getResultTexture(int width, int height, @NonNull RenderInfo info) {
            int outputTexture;

            // 显示原图时输出翻转后的原始纹理
            if (mWSLightEngine.isOrigin()) {
                outputTexture = getFlipYTexture(mWSLightEngine.getOriginTexture(), width, height, info);
            } else {
                outputTexture = mWSLightEngine.getResultTexture();
            }

            return outputTexture;
        }

        /**
         * The order matters here: camera state first, so the render uses the current orientation
         * and FOV; then input and output size, which are both set to the input texture's size;
         * then render at the frame time in microseconds. Only channel 0 is read and replaced. Its
         * new image is a fresh wrapper around the result texture at the input's dimensions.
         */
        @Override
        public void apply(@NonNull ImageParams paramsInfo, @NonNull RenderInfo renderInfo) {
            // update
            updateCameraState();

            // input
            TextureInfo textureInfo = paramsInfo.videoChannelImages.get(0).getImage().getDrawTextureInfo();
            mWSLightEngine.setInputTexture(textureInfo.textureID, textureInfo.width, textureInfo.height);
            mWSLightEngine.setOutputSize(textureInfo.width, textureInfo.height);

            //Render
            long presentationTimeUs = renderInfo.getTime().getTimeUs();
            mWSLightEngine.render(presentationTimeUs);

            //output
            int resTex = getResultTexture(textureInfo.width, textureInfo.height, renderInfo);

            CIImage ret = new CIImage(new TextureInfo(
                    resTex,
                    GLES20.GL_TEXTURE_2D,
                    textureInfo.width, textureInfo.height, 0));
            paramsInfo.videoChannelImages.get(0).setImage(ret);
        }

        @Override
        public void release() {
            // Stops the sensor that createFilter started and releases the engine. The flip target
            // is freed only if getFlipYTexture ever allocated one.
            mLightSensorUtils.stop();

            mWSLightEngine.release();

            if (mFlipOriginTexture != null) {
                mFlipOriginTexture.release();
            }
        }
    }
}
