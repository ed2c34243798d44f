/*
 * Wraps a WSLightEngine as an effect node in the render chain. Most public methods pass settings,
 * listeners and sticker playback controls straight to the engine, while LightFilter does the work
 * for each frame. For each frame the filter gives the first channel's texture and size to the
 * engine and renders at the frame time. It then replaces that channel's image with the engine's
 * result texture, or with a flipped copy of the engine's original texture when the engine is in
 * origin mode. The filter runs only after a configure object has been set that reports the light
 * effect as open.
 */
package com.tencent.ilive.effect.light.render.node;

import android.content.Context;
import android.opengl.GLES20;

import com.tencent.ilive.effect.light.render.chain.LightFilterConfigure;
import com.tencent.ilive.effect.light.render.light.LightInitInfo;
import com.tencent.ilive.effect.light.render.light.WSLightEngine;
import com.tencent.ilive.effect.light.render.listerner.AIDataListener;
import com.tencent.ilive.effect.light.render.listerner.MaterialPresetDataListener;
import com.tencent.ilive.effect.light.render.listerner.RecordListener;
import com.tencent.ilive.effect.light.render.listerner.TipsListener;
import com.tencent.ilive.effect.light.render.model.CameraModel;
import com.tencent.ilive.effect.light.render.model.SoAndModel;
import com.tencent.ilive.effect.light.render.protocal.INode;
import com.tencent.tav.coremedia.TextureInfo;
import com.tencent.tavkit.ciimage.CIContext;
import com.tencent.tavkit.ciimage.CIImage;
import com.tencent.tavkit.composition.video.RenderInfo;

import java.util.HashMap;

import org.light.CameraConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Light 引擎特效渲染节点
 *
 */

public class LightEffectNode extends BaseEffectNode implements INode {
    private static final String TAG = "LightEffectNode";
    /**
     * One engine is created with the node and shared by every LightFilter that createFilter
     * returns.
     */
    private final WSLightEngine mWSLightEngine;
    /**
     * Null until setConfigure is called, which keeps needRender false.
     */
    private LightFilterConfigure mConfigure;

    public LightEffectNode(Context context, LightInitInfo initInfo) {
        mWSLightEngine = new WSLightEngine(context, initInfo);
    }

    public void contrastWithOrigin(boolean origin) {
        mWSLightEngine.contrastWithOrigin(origin);
    }

    @Override
    public Filter createFilter() {
        return new LightFilter();
    }

    @Override
    public String getReportKey() {
        return TAG;
    }

    @Override
    public boolean needUpdate(int type) {
        // 0x1e is binary 11110, so a type passes when any of bits 1 to 4 is set. For example, 0x02
        // or 0x06 returns true, while 0x01 or 0x20 returns false.
        return (type & 0x1e) != 0;
    }

    @Override
    public void updateModel(CameraModel model, int cmd) {
        mWSLightEngine.updateCameraModel(model, cmd);
    }

    @Override
    public boolean needRender() {
        return mConfigure != null && mConfigure.isOpenLightEffect();
    }

    public void reloadEmptyTemplate() {
        mWSLightEngine.reloadEmptyTemplate();
    }

    public void setAIDataListener(AIDataListener listener) {
        mWSLightEngine.setAIDataListener(listener);
    }

    public void setCameraType(boolean isBack) {
        mWSLightEngine.setCameraType(isBack);
    }

    @Override
    public void setConfigure(LightFilterConfigure configure) {
        mConfigure = configure;
    }

    public void setMaterialPresetDataListener(MaterialPresetDataListener listener) {
        mWSLightEngine.setMaterialPresetDataListener(listener);
    }

    public void setPhoneRotation(CameraConfig.DeviceCameraOrientation orientation) {
        mWSLightEngine.setPhoneRotation(orientation);
    }

    public void setPresetData(HashMap<String, String> presetData) {
        mWSLightEngine.setPresetData(presetData);
    }

    public void setRecordListener(RecordListener listener) {
        mWSLightEngine.setRecordListener(listener);
    }

    public void setSoAndModel(SoAndModel soAndModel) {
        mWSLightEngine.setSoAndModel(soAndModel);
    }

    public void setTipsListener(TipsListener tipsListener) {
        mWSLightEngine.setTipsListener(tipsListener);
    }

    public void stickerMute() {
        mWSLightEngine.stickerMute();
    }

    public void stickerPause() {
        mWSLightEngine.stickerPause();
    }

    public void stickerPlay() {
        mWSLightEngine.stickerPlay();
    }

    public void stickerReset() {
        mWSLightEngine.stickerReset();
    }

    public void stickerUnmute() {
        mWSLightEngine.stickerUnmute();
    }

    public class LightFilter implements Filter {
        /**
         * Wraps the input texture of the previous flip; its width and height tell whether the
         * cached output texture still fits.
         */
        private TextureInfo lastInputInfo;
        /**
         * Output target cached across frames of the same size; this filter allocates it and frees
         * it in release.
         */
        private TextureInfo outputTextureInfo;

        private int convertToFlippedTexture(int inputTexture, int width, int height, @NotNull RenderInfo renderInfo) {
            // A size change, e.g. from 720x1280 to 1080x1920, frees the old output texture so that
            // a new one of the right size is allocated below.
            if (lastInputInfo != null && (lastInputInfo.width != width || lastInputInfo.height != height)) {
                outputTextureInfo.release();
                outputTextureInfo = null;
            }
            lastInputInfo = new TextureInfo(inputTexture, GLES20.GL_TEXTURE_2D, width, height, 0);
            CIImage inputImage = new CIImage(lastInputInfo);
            if (outputTextureInfo == null) {
                outputTextureInfo = CIContext.newTextureInfo(width, height);
            }
            // Only the second flip flag is set, so the image is mirrored on a single axis before
            // it is drawn into the output texture.
            inputImage.applyFlip(false, true);
            renderInfo.getCiContext().convertImageToTexture(inputImage, outputTextureInfo);
            // The same texture ID is returned on every frame until the size changes.
            return outputTextureInfo.textureID;
        }

        private int getProcessedTexture(int width, int height, @NotNull RenderInfo renderInfo) {
            // In origin mode the engine's original texture is copied through the flip into this
            // filter's own texture; otherwise the engine's result texture is used directly, with
            // no copy.
            if (mWSLightEngine.isOrigin()) {
                int originTexture = mWSLightEngine.getOriginTexture();
                return convertToFlippedTexture(originTexture, width, height, renderInfo);
            } else {
                return mWSLightEngine.getResultTexture();
            }
        }

        /**
         * 处理特效数据，将 mWSLightEngine 返回的纹理转换为
         * 后续节点所需要的{@link CIImage}
         *
         * @param rendererVideoFrames 待处理的原始帧数据
         * @param renderInfo          渲染时间、上下文数据
         */
        @Override
        public void apply(@NotNull ImageParams rendererVideoFrames, @NotNull RenderInfo renderInfo) {
            // Only the first channel image is read here and replaced at the end.
            TextureInfo textureInfo = rendererVideoFrames.videoChannelImages.get(0).getImage().getDrawTextureInfo();
            // The input and output sizes both follow the incoming texture, so the output matches
            // the input size.
            mWSLightEngine.setInputTexture(textureInfo.textureID, textureInfo.width, textureInfo.height);
            mWSLightEngine.setOutputSize(textureInfo.width, textureInfo.height);
            // The engine renders at the frame's time in microseconds.
            mWSLightEngine.render(renderInfo.getTime().getTimeUs());
            // While the engine is not yet initialised, the input texture passes through unchanged,
            // so the frame still reaches later nodes.
            int resultTexture = textureInfo.textureID;
            if (mWSLightEngine.isLightInited()) {
                resultTexture = getProcessedTexture(textureInfo.width, textureInfo.height, renderInfo);
            }
            // The chosen texture is wrapped as a 2D texture of the input size, and that image
            // replaces the first channel's image for later nodes.
            CIImage outputCIImage = new CIImage(new TextureInfo(resultTexture, GLES20.GL_TEXTURE_2D,
                    textureInfo.width, textureInfo.height, 0));
            rendererVideoFrames.videoChannelImages.get(0).setImage(outputCIImage);
        }

        @Override
        public boolean isNeedApply(RenderInfo renderInfo) {
            // The result depends only on the node's configure, never on the frame or render time.
            return needRender();
        }

        @Override
        public void release() {
            // Releases the engine that the node shares, not just this filter's texture.
            mWSLightEngine.release();
            if (outputTextureInfo != null) {
                outputTextureInfo.release();
            }
        }
    }
}
