package com.tencent.falco.base.libapi.effect;

/**
 * Applies the items of one effect kind to the render.
 */
public abstract class BaseEffectProgress {
    /** Runs the progress's work on the GL thread of the video; the render service hands it on. */
    protected EffectRenderInterface.RenderAdapter renderAdapter;

    /** The item in effect; none for the kinds that keep no current item. */
    public EffectProcessItem getCurrentItem() {
        return null;
    }

    public void setRenderAdapter(EffectRenderInterface.RenderAdapter renderAdapter) {
        this.renderAdapter = renderAdapter;
    }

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
