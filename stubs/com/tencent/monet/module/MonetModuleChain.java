package com.tencent.monet.module;

import com.tencent.monet.api.module.IMonetSingleInputModule;
import com.tencent.monet.api.module.singleinput.IMonetModuleChain;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Monet core (the maker's video post-processing engine): the built-in module chain; it keeps its modules in order. */
public class MonetModuleChain implements IMonetModuleChain {
    private final List<IMonetSingleInputModule> mModules = new ArrayList<>();

    @Override
    public void addSingleModule(IMonetSingleInputModule module) {
        mModules.add(module);
    }
}
