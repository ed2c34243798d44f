package com.tencent.ilive.effect.light.render.model;

/**
 * 魔法表情模型: the magic template in use, its id and the music ids it combines. Empty until a magic is chosen.
 */
public class CameraMagicModel {
    private String mMagicPath = "";
    private String mMagicId = "";
    private String mMagicCombineMusicIDs = "";

    public String getMagicPath() {
        return mMagicPath;
    }

    public String getMagicId() {
        return mMagicId;
    }

    public String getMagicCombineMusicIDs() {
        return mMagicCombineMusicIDs;
    }
}
