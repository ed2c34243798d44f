package com.tencent.monet.inputstream;

import com.tencent.monet.api.MonetContext;
import com.tencent.monet.api.inputstream.IMonetSurfaceInputStream;

/** Stand-in for the Monet core (the maker's video post-processing engine): the surface input stream; it receives nothing. */
public class MonetSurfaceInputStream implements IMonetSurfaceInputStream {
    public MonetSurfaceInputStream(MonetContext context) {
    }
}
