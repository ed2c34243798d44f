/*
 * Follows the same rule as the float version, for integers: each frame's value is the lerp of the
 * keyframe's start and end plus the stored offset. Only a no-argument constructor exists, so
 * unless getOffset is overridden, the offset comes from setValue or the public value field, or
 * getOffset throws.
 */
package com.tencent.ilive.lottie.value;

import com.tencent.ilive.lottie.utils.MiscUtils;

public class LottieRelativeIntegerValueCallback extends LottieValueCallback<Integer> {

    public LottieRelativeIntegerValueCallback() {
    }


    public Integer getOffset(LottieFrameInfo<Integer> frameInfo) {
        if (value == null) {
            throw new IllegalArgumentException(
                    "You must provide a static value in the constructor , " +
                            "call setValue, or override getValue.");
        }
        return value;
    }

    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        return MiscUtils.lerp(frameInfo.getStartValue(), frameInfo.getEndValue(), frameInfo.getInterpolatedKeyframeProgress())
                + getOffset(frameInfo);
    }
}
