package com.tencent.falco.base.libapi.effect;

public interface BaseEffectProgress {
    EffectProcessItem getCurrentItem();
    boolean needCheckDetect(String detectName);
    void resetEffect();
    void setDefaultEffectEvent(EffectRenderInterface effectRender, int event);
    void setDefaultEffectItem(EffectRenderInterface effectRender, EffectProcessItem item);
    void setEffect(EffectRenderInterface effectRender, EffectProcessItem item);
    void setNoneEffect(EffectRenderInterface effectRender);
}
