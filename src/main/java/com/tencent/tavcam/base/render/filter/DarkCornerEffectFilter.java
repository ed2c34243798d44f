/*
 * Darkens the edges of an image with a vignette: each pixel goes through a levels curve that
 * darkens it, is blended with the original by a mask texture's red channel, and is then blended
 * again by an intensity. Shader setup loads two mask images from assets into textures. The data
 * given to updateData picks which mask is bound, sets the intensity, and turns the effect off
 * through enableRender. release frees the program and both mask textures.
 */
package com.tencent.tavcam.base.render.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.utils.BitmapUtils;
import com.tencent.tavcam.base.render.model.DarkCorner;
import com.tencent.tavcam.base.render.model.DarkCornerData;
import com.tencent.tavcam.base.render.utils.GlUtil;

/**
 * @Title DarkCornerEffectFilter
 * @Description 暗角滤镜效果
 */
public class DarkCornerEffectFilter extends GLEffectFilter {
    private static final String FRAGMENT_SHADER = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "\n" +
            "const vec3 levelMinimum = vec3(0.0, 0.0, 0.0);\n" +
            "const vec3 levelMiddle = vec3(0.3, 0.3, 0.3);\n" +
            "const vec3 levelMaximum = vec3(1.0, 1.0, 1.0);\n" +
            "const vec3 minOutput = vec3(0.0, 0.0, 0.0);\n" +
            "const vec3 maxOutput = vec3(1.0, 1.0, 1.0);\n" +
            "\n" +
            "uniform float intensity;\n" +
            "\n" +
            "vec3 levelsControlInput(vec3 color,vec3 minInput,vec3 gamma,vec3 maxInput ) {\n" +
            "    vec3 temp =  min(max(color - minInput, vec3(0.0)) / (maxInput - minInput), vec3(1.0));\n" +
            "    return pow(temp, 1.0 / gamma);\n" +
            "}\n" +
            "\n" +
            "vec3 levelsControl(vec3 color, vec3 minInput, vec3 gamma, vec3 maxInput, vec3 minOutput, vec3 maxOutput) {\n" +
            "    return mix(minOutput, maxOutput, levelsControlInput(color, minInput, gamma, maxInput));\n" +
            "}\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 original, tempColor;\n" +
            "    vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    original = textureColor;\n" +
            "    vec3 temp =  levelsControl(textureColor.rgb, levelMinimum, levelMiddle, levelMaximum, minOutput, maxOutput);\n" +
            "    vec4 newcolor = vec4(temp, textureColor.a);\n" +
            "    float alpha = texture2D(inputImageTexture2, textureCoordinate).r;\n" +
            "    tempColor = mix(textureColor, newcolor, alpha);\n" +
            "    gl_FragColor = mix(original, tempColor, intensity);\n" +
            "}";
    public static final String KEY_IMAGE_TEXTURE_2 = "inputImageTexture2";
    public static final String KEY_INTENSITY = "intensity";

    private DarkCornerData mDarkCornerData;

    /**
     * Mask texture ids; -1 means not created, and on the first setup an id stays -1 if its asset
     * fails to decode.
     */
    private int mImageTexture2 = -1;
    private int mImageTexture3 = -1;

    private int mImageTexture2Handle;
    private int mIntensityHandle;

    public DarkCornerEffectFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public boolean enableRender() {
        // With no data, or with the off setting, the filter reports that it should not render.
        return mDarkCornerData != null && mDarkCornerData.getDarkCorner() != DarkCorner.DARK_CORNER_OFF;
    }

    @Override
    public void initShader() {
        super.initShader();

        // Uniform locations are looked up only when the program was built; otherwise the handles
        // keep their previous values.
        if (programAvailable()) {
            mImageTexture2Handle = getUniformLocation(KEY_IMAGE_TEXTURE_2);
            mIntensityHandle = getUniformLocation(KEY_INTENSITY);
        }

        Bitmap bitmap = BitmapUtils.decodeFromAssets(App.getContext(), "tavcam/texture/darkcornermask_l.png");
        if (bitmap != null) {
            mImageTexture2 = GlUtil.createTexture(bitmap);
            // The bitmap is not used after createTexture, so it is recycled at once to free its
            // memory.
            bitmap.recycle();
        }

        Bitmap bitmap2 = BitmapUtils.decodeFromAssets(App.getContext(), "tavcam/texture/darkcornermask_s.png");
        if (bitmap2 != null) {
            mImageTexture3 = GlUtil.createTexture(bitmap2);
            bitmap2.recycle();
        }
    }

    @Override
    public void onDrawBegin() {
        super.onDrawBegin();

        // Every setting other than the small one, and missing data, uses the large mask. It goes
        // to texture unit 1 because the base draw binds the input to unit 0.
        if (mDarkCornerData != null && mDarkCornerData.getDarkCorner() != DarkCorner.DARK_CORNER_SMALL) {
            bindTexture(mImageTexture2Handle, mImageTexture2, 1);
        } else {
            bindTexture(mImageTexture2Handle, mImageTexture3, 1);
        }

        // Without data the full intensity of 1.0 is used.
        bindValue(mIntensityHandle, mDarkCornerData != null ? mDarkCornerData.getIntensity() : 1.0f);
    }

    @Override
    public void release() {
        super.release();
        int[] textures = new int[2];
        textures[0] = mImageTexture2;
        textures[1] = mImageTexture3;
        // Both masks are deleted in one call, and the ids are reset to -1 to mark them as not
        // created.
        GLES20.glDeleteTextures(2, textures, 0);
        mImageTexture2 = -1;
        mImageTexture3 = -1;
    }

    public void updateData(@NonNull DarkCornerData data) {
        // The new data takes effect from the next draw, since onDrawBegin and enableRender read
        // this field each time.
        mDarkCornerData = data;
    }
}
