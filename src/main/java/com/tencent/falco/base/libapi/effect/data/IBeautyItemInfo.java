package com.tencent.falco.base.libapi.effect.data;

public interface IBeautyItemInfo {
    void getBeautyType();  // LightEffectBeautyProgress.java:53
}
