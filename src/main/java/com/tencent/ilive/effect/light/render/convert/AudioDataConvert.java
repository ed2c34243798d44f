/*
 * Builds an AudioData from an AudioPlaceHolder by copying each of its fields through chained
 * setters, except the loop count, which is turned into a total play count first.
 */
package com.tencent.ilive.effect.light.render.convert;

import com.tencent.ilive.effect.light.render.model.AudioData;

import org.light.AudioPlaceHolder;

public class AudioDataConvert {

    public static AudioData convert(AudioPlaceHolder placeHolder) {
        AudioData audioData = new AudioData();
        // A null placeholder yields a default, unfilled AudioData instead of null.
        if (placeHolder == null) {
            return audioData;
        }
        return audioData.setKey(placeHolder.key)
                .setMusicID(placeHolder.musicID)
                .setPath(placeHolder.path)
                .setFadeInDuration(placeHolder.fadeInDuration)
                .setFadeOutDuration(placeHolder.fadeOutDuration)
                .setVolume(placeHolder.volume)
                .setDuration(placeHolder.duration)
                .setStartOffset(placeHolder.startOffset)
                .setLoopCount(convertLoopCount(placeHolder.loopCount));
    }


    /**
     * 这里的loopCount要+1，需要抛个直接播放一轮
     * 负数表示无限循环
     */
    private static int convertLoopCount(int loopCount) {

        // Any negative count, such as -1, becomes Integer.MAX_VALUE as the endless marker.
        if (loopCount < 0) {
            return Integer.MAX_VALUE;
        }

        // For example, 0 extra loops gives 1 play and 2 gives 3.
        return loopCount + 1;
    }
}
