package com.tencent.viola.core;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Viola page engine's instance (the engine is not rebuilt): one page, with its
 * id, the fragment that shows it, and whether it is visible.
 */
public class ViolaInstance {
    private static int nextId = 1;
    private final String instanceId = String.valueOf(nextId++);
    private final Fragment fragment;
    private boolean pageVisible;

    public ViolaInstance(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isPageVisiable() {
        return pageVisible;
    }

    public void setPageVisible(boolean visible) {
        pageVisible = visible;
    }
}
