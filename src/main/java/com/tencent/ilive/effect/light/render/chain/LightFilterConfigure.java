/*
 * Holds two switches, one for a pre-effect and one for the light effect, which start with the same
 * value and can then be toggled independently.
 */
package com.tencent.ilive.effect.light.render.chain;

public class LightFilterConfigure {

    private boolean mIsOpenPreEffect;
    private boolean mIsOpenLightEffect;

    public boolean isOpenLightEffect() {
        return mIsOpenLightEffect;
    }

    public LightFilterConfigure() {
        this(true);
    }

    /**
     * Both flags take isDefaultOpen; the no-argument constructor passes true.
     */
    public LightFilterConfigure(boolean isDefaultOpen) {
        mIsOpenPreEffect = isDefaultOpen;
        mIsOpenLightEffect = isDefaultOpen;
    }

    public boolean isOpenPreEffect() {
        return mIsOpenPreEffect;
    }

    public void setOpenLightEffect(boolean isOpenLightEffect) {
        mIsOpenLightEffect = isOpenLightEffect;
    }

    public void setOpenPreEffect(boolean isOpenPreEffect) {
        mIsOpenPreEffect = isOpenPreEffect;
    }
}
