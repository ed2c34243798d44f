package com.tencent.monet.api;

import com.tencent.monet.api.inputstream.IMonetSurfaceInputStream;
import com.tencent.monet.api.module.IMonetSingleInputModule;
import com.tencent.monet.api.outputstream.IMonetSurfaceOutputStream;

/** Stand-in for the Monet core (the maker's video post-processing engine): a processor that runs module chains; nothing is rendered. */
public interface IMonetProcessor {
    MonetContext initialize();

    void loadModule(IMonetSingleInputModule module, IMonetSurfaceInputStream input, IMonetSurfaceOutputStream output);

    void updateModule(IMonetSingleInputModule module);

    void run();

    void destroy();
}
