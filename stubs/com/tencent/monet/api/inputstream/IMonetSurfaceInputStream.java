package com.tencent.monet.api.inputstream;

/** Stand-in for the Monet core (the maker's video post-processing engine): a stream that takes frames from a surface. */
public interface IMonetSurfaceInputStream {
    MonetSurfaceTexture getRenderObject();

    void enableInputRefreshLoop(boolean enable);
}
