package com.tencent.falco.base.libapi.effect;

import android.content.Context;
import java.util.List;

public interface EffectConfigInterface {
    List<BaseEffectProgress> getAllEffectProcess();  // LightEffectRenderService.java:232
    void setBeautyMeshEnable(boolean arg0);  // LightEffectRenderService.java:441
    int getAIBeautyFlag(Context context);
    void setAIBeautyFlag(Context context, int flag);
    BaseEffectProgress getEffectProcess(EffectProcessItem.EffectType type);
}
