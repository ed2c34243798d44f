package com.tencent.monet.inputstream;

import com.tencent.monet.api.MonetContext;
import com.tencent.monet.api.inputstream.IMonetSurfaceInputStream;
import com.tencent.monet.api.inputstream.MonetSurfaceTexture;

/** Stand-in for the Monet core (the maker's video post-processing engine): the surface input stream, with its one texture; it receives nothing. */
public class MonetSurfaceInputStream implements IMonetSurfaceInputStream {
    private final MonetSurfaceTexture mTexture = new MonetSurfaceTexture();
    private boolean mRefreshLoop;

    public MonetSurfaceInputStream(MonetContext context) {
    }

    @Override
    public MonetSurfaceTexture getRenderObject() {
        return mTexture;
    }

    @Override
    public void enableInputRefreshLoop(boolean enable) {
        mRefreshLoop = enable;
    }
}
