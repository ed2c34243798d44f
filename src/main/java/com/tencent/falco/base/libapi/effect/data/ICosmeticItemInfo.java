package com.tencent.falco.base.libapi.effect.data;

public interface ICosmeticItemInfo {
    Object getItemFolder();  // LightEffectCosmeticProgress.java:91
}
