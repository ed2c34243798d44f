package com.tencent.monet.module;

import com.tencent.monet.api.module.singleinput.IMonetPatchModule;

/** Stand-in for the Monet core (the maker's video post-processing engine): the built-in patch module; it keeps the last patch parameters, draws nothing. */
public class MonetPatchModule implements IMonetPatchModule {
    private String[] mParams;

    @Override
    public void setPatchParams(String patchCount, String patchTypes, String patchLocDesc1, String patchLocDesc2, String patchLocDesc3) {
        mParams = new String[] {patchCount, patchTypes, patchLocDesc1, patchLocDesc2, patchLocDesc3};
    }
}
