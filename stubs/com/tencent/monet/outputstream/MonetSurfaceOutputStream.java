package com.tencent.monet.outputstream;

import com.tencent.monet.api.MonetContext;
import com.tencent.monet.api.outputstream.IMonetSurfaceOutputStream;

/** Stand-in for the Monet core (the maker's video post-processing engine): the surface output stream. Its renderer can't be had, so it never comes up. */
public class MonetSurfaceOutputStream implements IMonetSurfaceOutputStream {
    public MonetSurfaceOutputStream(MonetContext context) {
    }

    public boolean initRender() {
        return false;
    }
}
