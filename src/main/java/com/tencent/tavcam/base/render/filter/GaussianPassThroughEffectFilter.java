/*
 * Builds and runs one direction of a separable Gaussian blur as a fragment shader generated at
 * construction from a strength. getGaussianFragment turns the strength into sigma and an even
 * sample radius. gaussianFragmentShaderForOptimizedBlurOfRadiusGap then computes normalized
 * weights, merges neighbouring taps in pairs and writes one texture2D line per sample. The kernel
 * is fixed once the shader text is built; only the texel step changes later, through setStep, and
 * onDrawBegin binds it. initShader must run before drawing so the step uniforms are looked up.
 */
package com.tencent.tavcam.base.render.filter;

import java.util.Locale;

/**
 * 单方向的高斯模糊，水平和垂直各调用一次完成一次模糊，模糊半径越大，开销越大
 */
public class GaussianPassThroughEffectFilter extends GLEffectFilter {

    public static final String KEY_HORIZONTAL_STEP = "horStep";
    public static final String KEY_VERTICAL_STEP = "verStep";


    private static final String SHADER_FRONT =
            "precision highp float;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform float horStep;\n" +
                    "uniform float verStep;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main(void)\n" +
                    "{\n" +
                    "lowp vec4 sum = vec4(0.0);\n";

    private static final String SHADER_HORIZONTAL_BLUR = "highp vec2 singleStepOffset = vec2(horStep, 0.0);\n";

    private static final String SHADER_VERTICAL_BLUR = "highp vec2 singleStepOffset = vec2(0.0, verStep);\n";


    /**
     * %f writes six decimals; the Locale.ENGLISH in every format call keeps a dot as the decimal
     * mark, so the literals stay valid GLSL.
     */
    private static final String SHADER_SAMPLE = "sum += texture2D(inputImageTexture, textureCoordinate.xy) * %f;\n";

    private static final String SHADER_OFFSET_NEXT = "sum += texture2D(inputImageTexture, textureCoordinate.xy + singleStepOffset * %f) * %f;\n";
    private static final String SHADER_OFFSET_PREV = "sum += texture2D(inputImageTexture, textureCoordinate.xy - singleStepOffset * %f) * %f;\n";
    private static final String SHADER_FLAG_COLOR = "gl_FragColor = sum;\n";
    private static final String SHADER_END = "}\n";


    private static final int INT_SEVEN = 7;
    private static final int INT_SECOND = 2;

    /**
     * Radii above this are halved and sampled at twice the spacing, keeping the tap count down.
     */
    private static final float MAX_RADIUS = 24;
    /**
     * Weight at which the sampling radius is cut off.
     */
    private static final float MINIMUM_WEIGHT_TO_FIND_EDGE_OF_SAMPLING_AREA = 1.0f / 256;
    private static final double TWO_PI = 2.0f * Math.PI;
    private static final float FLOAT_SECOND = 2.0f;

    /**
     * -1 means unset, in which case onDrawBegin binds nothing.
     */
    private float step = -1;

    private final boolean isHorizontalBlur;
    private int mHorizontalStepHandle;
    private int mVerticalStepHandle;

    public GaussianPassThroughEffectFilter(float strength, boolean isHorizontalBlur) {
        // The vertex stage passes position and texture coordinate through unchanged.
        super("precision highp float;\n" +
                        "attribute vec4 position;\n" +
                        "attribute vec2 inputTextureCoordinate;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "void main(void) {\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                getGaussianFragment(strength, isHorizontalBlur));

        this.isHorizontalBlur = isHorizontalBlur;
    }

    private static String gaussianFragmentShaderForOptimizedBlurOfRadiusGap(int blurRadius, float sigma, boolean isHorizontalBlur, float conversionFactor) {
        // A radius of 0, which comes from sigma below 1, yields a plain copy shader with no step
        // uniforms.
        if (blurRadius < 1) {
            return "precision mediump float;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}";
        }

        // Weights cover one side of a symmetric kernel, with index 0 as the centre. The centre is
        // counted once in the sum and every other weight twice, one for each side, so after
        // normalizing, the centre plus twice the rest equals 1.
        float[] standardGaussianWeights = new float[blurRadius + 1];
        float sumOfWeights = 0.0f;

        for (int index = 0; index < blurRadius + 1; index++) {
            standardGaussianWeights[index] = (float) ((1.0 / Math.sqrt(TWO_PI * Math.pow(sigma, FLOAT_SECOND))) * Math.exp(-Math.pow(index, FLOAT_SECOND) / (FLOAT_SECOND * Math.pow(sigma, FLOAT_SECOND))));

            if (index == 0) {
                sumOfWeights += standardGaussianWeights[index];
            } else {
                sumOfWeights += FLOAT_SECOND * standardGaussianWeights[index];
            }
        }

        for (int index = 0; index < blurRadius + 1; index++) {
            standardGaussianWeights[index] = standardGaussianWeights[index] / sumOfWeights;
        }

        //一半向上取整，最多 INT_SEVEN 个
        int numberOfOptimizedOffsets = Math.min(blurRadius / INT_SECOND + (blurRadius % INT_SECOND), INT_SEVEN);
        float[] optimizedGaussianOffsets = new float[numberOfOptimizedOffsets];

        for (int index = 0; index < numberOfOptimizedOffsets; index++) {
            // Two adjacent taps become one sample at their weight-weighted position; with linear
            // texture filtering that single fetch returns the same mix as fetching both texels.
            float firstWeight = standardGaussianWeights[index * INT_SECOND + 1];
            float secondWeight = standardGaussianWeights[index * INT_SECOND + 2];

            float optimizedWeight = firstWeight + secondWeight;

            optimizedGaussianOffsets[index] = (firstWeight * (index * INT_SECOND + 1) + secondWeight * (index * INT_SECOND + 2)) / optimizedWeight;
        }

        // 固定代码编入
        String shaderString = String.format(Locale.ENGLISH, SHADER_FRONT, INT_SECOND * numberOfOptimizedOffsets + 1)
                + String.format(Locale.ENGLISH, SHADER_SAMPLE, standardGaussianWeights[0]);

        if (isHorizontalBlur) {
            shaderString += SHADER_HORIZONTAL_BLUR;
        } else {
            shaderString += SHADER_VERTICAL_BLUR;
        }

        for (int index = 0; index < numberOfOptimizedOffsets; index++) {
            float firstWeight = standardGaussianWeights[index * INT_SECOND + 1];
            float secondWeight = standardGaussianWeights[index * INT_SECOND + 2];

            float optimizedWeight = firstWeight + secondWeight;

            // Each merged pair is sampled both ahead of and behind the centre, with its offset
            // scaled by the conversion factor.
            shaderString += String.format(Locale.ENGLISH, SHADER_OFFSET_NEXT,
                    optimizedGaussianOffsets[index] * conversionFactor, optimizedWeight);
            shaderString += String.format(Locale.ENGLISH, SHADER_OFFSET_PREV,
                    optimizedGaussianOffsets[index] * conversionFactor, optimizedWeight);
        }

        // Pairs past the seventh repeat the same merge without the cached offset array. Radius 22
        // yields pairs 7 to 10 here, for 1 + 2*11 = 23 samples in all.
        if (blurRadius / INT_SECOND + (blurRadius % INT_SECOND) > INT_SEVEN) {
            for (int index = INT_SEVEN; index < blurRadius / INT_SECOND + (blurRadius % INT_SECOND); index++) {
                float firstWeight = standardGaussianWeights[index * INT_SECOND + 1];
                float secondWeight = standardGaussianWeights[index * INT_SECOND + 2];

                float optimizedWeight = firstWeight + secondWeight;

                float optimizedOffset = (firstWeight * (index * INT_SECOND + 1) + secondWeight * (index * INT_SECOND + 2)) / optimizedWeight;

                shaderString += String.format(Locale.ENGLISH, SHADER_OFFSET_NEXT,
                        optimizedOffset * conversionFactor, optimizedWeight);
                shaderString += String.format(Locale.ENGLISH, SHADER_OFFSET_PREV,
                        optimizedOffset * conversionFactor, optimizedWeight);
            }
        }
        shaderString += SHADER_FLAG_COLOR;
        shaderString += SHADER_END;
        return shaderString;
    }

    private static String getGaussianFragment(float blurRadiusAsPixels, boolean isHorizontalBlur) {
        float sigma;
        float conversionFactorForShaderBlur;

        // Strength 30 becomes sigma 15 with factor 2, so merged offsets are doubled and samples
        // land twice as far apart.
        if (blurRadiusAsPixels > MAX_RADIUS) {
            blurRadiusAsPixels /= FLOAT_SECOND;
            conversionFactorForShaderBlur = FLOAT_SECOND;
        } else {
            conversionFactorForShaderBlur = 1.0f;
        }

        sigma = blurRadiusAsPixels;
        int calculatedSampleRadius = 0;

        // The radius is where the normalized Gaussian falls to 1/256. For sigma 10: sqrt(2π·100) ≈
        // 25.07, times 1/256 ≈ 0.0979, ln ≈ -2.324, sqrt(200·2.324) ≈ 21.56, floored to 21.
        if (sigma >= 1) {
            float minimumWeightToFindEdgeOfSamplingArea = MINIMUM_WEIGHT_TO_FIND_EDGE_OF_SAMPLING_AREA;

            calculatedSampleRadius = (int) Math.floor(Math.sqrt(-2.0f * Math.pow(sigma, FLOAT_SECOND) * Math.log(minimumWeightToFindEdgeOfSamplingArea * Math.sqrt(TWO_PI * Math.pow(sigma, 2.0))) ));
            // An odd radius is bumped to the next even number, 21 to 22, so the pair merge never
            // runs past the weight array.
            calculatedSampleRadius += calculatedSampleRadius % 2.0f;
        }

        return gaussianFragmentShaderForOptimizedBlurOfRadiusGap(calculatedSampleRadius, sigma, isHorizontalBlur, conversionFactorForShaderBlur);
    }

    /**
     * Step is in texture coordinates, one texel at the render size.
     */
    public void setStep(float step) {
        this.step = step;
    }

    @Override
    public void initShader() {
        super.initShader();
        // Lookups run only when the program is available.
        if (programAvailable()) {
            mHorizontalStepHandle = getUniformLocation(KEY_HORIZONTAL_STEP);
            mVerticalStepHandle = getUniformLocation(KEY_VERTICAL_STEP);
        }
    }

    @Override
    public void onDrawBegin() {
        super.onDrawBegin();
        // Only the uniform for this pass's direction is set, since the other is not used by this
        // pass's shader.
        if (step != -1) {
            if (isHorizontalBlur) {
                bindValue(mHorizontalStepHandle, step);
            } else {
                bindValue(mVerticalStepHandle, step);
            }
        }
    }

}
