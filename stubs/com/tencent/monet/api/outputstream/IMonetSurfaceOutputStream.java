package com.tencent.monet.api.outputstream;

import android.view.Surface;

/** Stand-in for the Monet core (the maker's video post-processing engine): a stream that draws frames onto a surface. */
public interface IMonetSurfaceOutputStream {
    void updateSurface(Surface surface);
}
