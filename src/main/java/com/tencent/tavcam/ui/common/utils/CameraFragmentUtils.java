package com.tencent.tavcam.ui.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows, hides and removes the camera screen's panel fragments by container and tag.
 */
public class CameraFragmentUtils {

    public static void showFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        FragmentUtils.showFragment(fragmentManager, containerId, fragment, tag);
    }

    public static void hideFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    public static void removeFragment(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /** True while a fragment is added under the tag and not hidden. */
    public static boolean isFragmentShow(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }
}
