package com.tencent.monet.api.module.singleinput;

import com.tencent.monet.api.module.IMonetSingleInputModule;

/** Stand-in for the Monet core (the maker's video post-processing engine): a module that runs other modules one after another. */
public interface IMonetModuleChain extends IMonetSingleInputModule {
    void addSingleModule(IMonetSingleInputModule module);
}
