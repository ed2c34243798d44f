package com.tencent.falco.base.libapi.effect;

public interface EffectConfigInterface {
}
