package com.tencent.ilive.base.bizmodule;

import android.util.SparseArray;

/**
 * The builder of the boot modules of each page type.
 */
public class BizModulesConfig {
    private final SparseArray<BizModulesBuilder> builders = new SparseArray<>();

    public void add(int pageType, BizModulesBuilder builder) {
        builders.put(pageType, builder);
    }

    public BizModulesBuilder get(int pageType) {
        return builders.get(pageType);
    }

    /**
     * Entries of the given config replace the ones here for the same page type.
     */
    public void merge(BizModulesConfig config) {
        if (config == null) {
            return;
        }
        for (int i = 0; i < config.builders.size(); i++) {
            builders.put(config.builders.keyAt(i), config.builders.valueAt(i));
        }
    }
}
