package com.tencent.falco.base.libapi.effect;

/**
 * Applies the items of one effect kind to the render.
 */
public abstract class BaseEffectProgress {
    public abstract EffectProcessItem getCurrentItem();

    /**
     * Whether the current item needs the named detector (face, body…) to run.
     */
    public abstract boolean needCheckDetect(String detectName);

    public abstract void setEffect(EffectRenderInterface effectRender, EffectProcessItem item);

    public abstract void setDefaultEffectItem(EffectRenderInterface effectRender, EffectProcessItem item);

    public abstract void setNoneEffect(EffectRenderInterface effectRender);

    public void setDefaultEffectEvent(EffectRenderInterface effectRender, int event) {
    }

    public void resetEffect() {
    }
}
