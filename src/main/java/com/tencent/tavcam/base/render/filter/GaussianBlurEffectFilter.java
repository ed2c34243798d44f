/*
 * Blurs the first video channel image with a two-pass separable Gaussian at reduced resolution and
 * hands the result on to the base filter's render. render finds the input texture.
 * resizeGaussianSize derives the reduced size and scaled strength, and initGaussianBlur lazily
 * builds a horizontal and a vertical pass whose kernels are fixed from the scaled strength when
 * each is created. The horizontal pass output feeds the vertical pass. The final texture replaces
 * the channel image before super.render runs. The input size is cached, so sizes are recomputed
 * only when it changes.
 */
package com.tencent.tavcam.base.render.filter;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.core.CIImage;
import com.tencent.tavcam.base.common.core.RenderInfo;
import com.tencent.tavcam.base.common.core.TextureInfo;
import com.tencent.tavcam.base.render.context.ImageParams;

/**
 * 高斯模糊Filter
 */
public class GaussianBlurEffectFilter extends GLEffectFilter {

    /**
     * Lowest strength a pass may get after scaling; below it the scale is raised instead of
     * accepting a weaker blur.
     */
    private static final int MIM_SCALE_STRENGTH = 2;
    private static final float DEFAULT_SCALE = 0.5f;
    private static final float DEFAULT_STRENGTH = 20f;

    /**
     * Created on the first resize, so both stay null until render runs; release leaves them in
     * place and initShader rebuilds their programs.
     */
    private GaussianPassThroughEffectFilter mHorizontalBlurRender;
    private GaussianPassThroughEffectFilter mVerticalBlurRender;

    private float mStrength;

    // 缩放后的模糊强度
    private float mScaleStrength;

    // 缩放比例，缩放后的模糊强度过小时会重新校准
    private float mScale = DEFAULT_SCALE;

    // 最后的输出
    public CIImage mGaussianOutputImage;
    public TextureInfo mGaussianOutputTexture;

    // 上一次的输入源宽高
    private int mInputWidth;
    private int mInputHeight;

    /**
     * Reduced render size shared by both passes, e.g. a 1280x720 input at scale 0.5 gives 640x360.
     */
    private int mGaussianWidth;
    private int mGaussianHeight;


    public GaussianBlurEffectFilter() {
        this(DEFAULT_STRENGTH);
    }

    /**
     * 模糊程度
     */
    public GaussianBlurEffectFilter(float strength) {
        mStrength = strength;
    }

    /**
     * Steps are one texel in texture coordinates at the reduced size, e.g. width 640 gives 1/640;
     * a zero size leaves the pass's previous step untouched.
     */
    private void initGaussianBlur() {
        if (mHorizontalBlurRender == null) {
            mHorizontalBlurRender = new GaussianPassThroughEffectFilter(mScaleStrength, true);
            mHorizontalBlurRender.initShader();
        }
        mHorizontalBlurRender.setDrawToFrameBuffer(true);

        if (mVerticalBlurRender == null) {
            mVerticalBlurRender = new GaussianPassThroughEffectFilter(mScaleStrength, false);
            mVerticalBlurRender.initShader();
        }
        mVerticalBlurRender.setDrawToFrameBuffer(true);


        if (mGaussianWidth != 0) {
            mHorizontalBlurRender.setStep(1f / mGaussianWidth);
        }
        if (mGaussianHeight != 0) {
            mVerticalBlurRender.setStep(1f / mGaussianHeight);
        }
    }

    @Override
    public void initShader() {
        super.initShader();

        if (mHorizontalBlurRender != null) {
            mHorizontalBlurRender.initShader();
        }
        if (mVerticalBlurRender != null) {
            mVerticalBlurRender.initShader();
        }
    }

    @Override
    public void release() {
        super.release();

        if (mHorizontalBlurRender != null) {
            mHorizontalBlurRender.release();
        }
        if (mVerticalBlurRender != null) {
            mVerticalBlurRender.release();
        }

        // Zeroing the cached size forces the next resize to recompute the reduced size and steps.
        mInputWidth = 0;
        mInputHeight = 0;
    }

    @Override
    public void render(@NonNull ImageParams params, @NonNull RenderInfo renderInfo) {
        if (params.videoChannelImages.isEmpty()) {
            return;
        }

        CIImage inputImage = params.videoChannelImages.get(0).getImage();
        if (inputImage == null) {
            return;
        }
        TextureInfo drawTextureInfo = inputImage.getDrawTextureInfo();
        if (drawTextureInfo == null) {
            return;
        }

        // Must run before the passes are used, since it is what creates them.
        resizeGaussianSize(drawTextureInfo.width, drawTextureInfo.height);

        // Both passes draw at the reduced size, and the texture returned by the horizontal pass is
        // the vertical pass's input.
        int hBlurTexture = mHorizontalBlurRender.render(drawTextureInfo.textureID, mGaussianWidth, mGaussianHeight);
        int vBlurTexture = mVerticalBlurRender.render(hBlurTexture, mGaussianWidth, mGaussianHeight);

        // Wrappers are rebuilt only when the vertical pass returns a different texture; they
        // report the input's full width and height, not the reduced render size.
        if (mGaussianOutputTexture == null || mGaussianOutputTexture.textureID != vBlurTexture) {
            mGaussianOutputTexture = new TextureInfo(vBlurTexture, GLES20.GL_TEXTURE_2D, drawTextureInfo.width, drawTextureInfo.height, 0);
            mGaussianOutputImage = new CIImage(mGaussianOutputTexture);
        }

        // Covers a null image while the texture wrapper was kept, since both fields are public.
        if (mGaussianOutputImage == null) {
            mGaussianOutputImage = new CIImage(mGaussianOutputTexture);
        }

        params.videoChannelImages.get(0).setImage(mGaussianOutputImage);

        super.render(params, renderInfo);

    }

    /**
     * Sizes are recomputed only when the input size changes. Strength 20 at scale 0.5 gives 10 at
     * half size. Strength 3 would give 1.5, so the scale becomes 2/3 and the scaled strength 2.
     * The scaled strength is stored apart, so the configured strength is scaled afresh each time.
     */
    public void resizeGaussianSize(int inputWidth, int inputHeight) {

        // 输入源发生变化
        if (mInputWidth != inputWidth || mInputHeight != inputHeight) {
            float scaleStrength = mStrength * mScale;

            // 缩放后的模糊强度小于 MIM_SCALE_STRENGTH 时校准 Scale
            if (scaleStrength < MIM_SCALE_STRENGTH && mScale < 1) {
                scaleStrength = Math.min(mStrength, MIM_SCALE_STRENGTH);
                mScale = scaleStrength / mStrength;
            }

            mGaussianWidth = (int) (inputWidth * mScale);
            mGaussianHeight = (int) (inputHeight * mScale);

            mScaleStrength = scaleStrength;
            mInputWidth = inputWidth;
            mInputHeight = inputHeight;
        }

        // Runs on every call, not only on a size change, so the steps always follow the latest
        // reduced size.
        initGaussianBlur();
    }
}
