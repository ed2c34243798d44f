package com.tencent.tavcam.light.utils;

import android.text.TextUtils;

import com.tencent.tavcam.light.model.LightData;

import org.light.ClipAsset;

/**
 * Turns the user's media for a material slot into the engine's clips.
 */
public class LightClipUtil {

    /**
     * One clip for the media, or null when there is none.
     */
    public static ClipAsset[] convertToClipAssets(LightData.LightUserMediaModel model) {
        if (model == null || TextUtils.isEmpty(model.getPath())) {
            return null;
        }
        return new ClipAsset[]{new ClipAsset(model.getPath(), model.getDuration() * 1000)};
    }
}
