package com.tencent.falco.base.libapi.effect;

import android.content.Context;
import java.util.List;

public interface EffectConfigInterface {
    List<BaseEffectProgress> getAllEffectProcess();  // LightEffectRenderService.java:232
    void setBeautyMeshEnable(boolean arg0);  // LightEffectRenderService.java:441
    boolean getAIBeautyFlag(Context arg0);  // BeautyButtonModule.java:206
    void setAIBeautyFlag(Context arg0, int arg1);  // BeautyButtonModule.java:209
    BaseEffectProgress getEffectProcess(EffectProcessItem.EffectType type);
}
