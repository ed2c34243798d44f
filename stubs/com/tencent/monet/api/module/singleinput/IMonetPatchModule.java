package com.tencent.monet.api.module.singleinput;

import com.tencent.monet.api.module.IMonetSingleInputModule;

/** Stand-in for the Monet core (the maker's video post-processing engine): the module that draws patches over a video. */
public interface IMonetPatchModule extends IMonetSingleInputModule {
    void setPatchParams(String patchCount, String patchTypes, String patchLocDesc1, String patchLocDesc2, String patchLocDesc3);
}
