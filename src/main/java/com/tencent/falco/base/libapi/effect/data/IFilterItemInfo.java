package com.tencent.falco.base.libapi.effect.data;

public interface IFilterItemInfo {
    void getFilterPath();  // LightEffectFilterProgress.java:52
}
