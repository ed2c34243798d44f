package com.tencent.tavcam.ui.common.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    /** A new fragment of the class (its public no-argument constructor) with the arguments. */
    public static Fragment createFragment(Context context, Bundle args, Class<? extends Fragment> clazz) {
        Fragment fragment = Fragment.instantiate(context, clazz.getName());
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /** Shows the fragment in the container: adds it under the tag the first time, shows it after. */
    public static void showFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
