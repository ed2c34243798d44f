package com.tencent.falco.base.libapi.effect.data;

public interface IBodyItemInfo {
    boolean getBodyType();  // LightEffectBodyProgress.java:48
}
