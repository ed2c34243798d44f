package com.tencent.monet.outputstream;

import android.view.Surface;

import com.tencent.monet.api.MonetContext;
import com.tencent.monet.api.outputstream.IMonetSurfaceOutputStream;

/** Stand-in for the Monet core (the maker's video post-processing engine): the surface output stream. Its renderer can't be had, so it never comes up. */
public class MonetSurfaceOutputStream implements IMonetSurfaceOutputStream {
    private Surface mSurface;

    public MonetSurfaceOutputStream(MonetContext context) {
    }

    public boolean initRender() {
        return false;
    }

    @Override
    public void updateSurface(Surface surface) {
        mSurface = surface;
    }
}
