/*
 * Adds a fixed offset to what MiscUtils.lerp gives for the keyframe's start and end values at the
 * eased progress. The offset is the callback's stored value, so a lerp result of 15 and a stored
 * value of 3 give 18.
 */
package com.tencent.ilive.lottie.value;

import androidx.annotation.NonNull;

import com.tencent.ilive.lottie.utils.MiscUtils;

public class LottieRelativeFloatValueCallback extends LottieValueCallback<Float> {

    public LottieRelativeFloatValueCallback() {
    }


    public Float getOffset(LottieFrameInfo<Float> frameInfo) {
        // getValue calls this on every frame, and the no-argument constructor leaves the value
        // null, so frames throw until setValue runs.
        if (value == null) {
            throw new IllegalArgumentException(
                    "You must provide a static value in the constructor , " +
                            "call setValue, or override getValue.");
        }
        return value;
    }

    public LottieRelativeFloatValueCallback(@NonNull Float value) {
        super(value);
    }

    @Override
    public Float getValue(LottieFrameInfo<Float> frameInfo) {
        return MiscUtils.lerp(frameInfo.getStartValue(), frameInfo.getEndValue(), frameInfo.getInterpolatedKeyframeProgress())
                + getOffset(frameInfo);
    }
}
