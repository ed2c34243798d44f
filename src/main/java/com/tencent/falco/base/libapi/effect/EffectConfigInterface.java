/*
 * Supplies the BaseEffectProgress handlers, either all of them or one per EffectType, plus a
 * beauty-mesh switch and an AI-beauty flag read and written with a Context.
 */
package com.tencent.falco.base.libapi.effect;

import android.content.Context;
import java.util.List;

public interface EffectConfigInterface {
    List<BaseEffectProgress> getAllEffectProcess();
    void setBeautyMeshEnable(boolean enable);
    int getAIBeautyFlag(Context context);
    void setAIBeautyFlag(Context context, int flag);
    BaseEffectProgress getEffectProcess(EffectProcessItem.EffectType type);
}
