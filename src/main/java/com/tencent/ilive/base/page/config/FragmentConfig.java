package com.tencent.ilive.base.page.config;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment that makes each page type, where the host replaces the SDK's own.
 */
public class FragmentConfig {
    private final Map<Integer, Class<? extends Fragment>> fragments = new HashMap<>();

    public void add(int pageType, Class<? extends Fragment> fragmentClass) {
        fragments.put(pageType, fragmentClass);
    }

    public Map<Integer, Class<? extends Fragment>> get() {
        return fragments;
    }
}
