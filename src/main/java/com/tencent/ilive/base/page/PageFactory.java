package com.tencent.ilive.base.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tencent.ilive.base.page.config.ActivityConfig;
import com.tencent.ilive.base.page.config.FragmentConfig;
import com.tencent.ilive.base.page.fragment.LiveTemplateFragment;

/**
 * Opens the live pages: the activity of each page type, as the host configured them, and the fragment
 * that makes the page.
 */
public class PageFactory {
    private static ActivityConfig activityConfig = new ActivityConfig();
    private static FragmentConfig fragmentConfig = new FragmentConfig();
    private static final FragmentConfig defaultFragmentConfig = new FragmentConfig();

    public static void initPageConfig(ActivityConfig activities, FragmentConfig fragments) {
        if (activities != null) {
            activityConfig = activities;
        }
        if (fragments != null) {
            fragmentConfig = fragments;
        }
    }

    /**
     * The SDK's own fragment for a page type, used when the host configures none.
     */
    public static void addDefaultFragment(int pageType, Class<? extends Fragment> fragmentClass) {
        defaultFragmentConfig.add(pageType, fragmentClass);
    }

    public static ActivityConfig getActivityConfig() {
        return activityConfig;
    }

    public static FragmentConfig getFragmentConfig() {
        return fragmentConfig;
    }

    /**
     * Starts the activity configured for the page type with the intent's extras; false when none is
     * configured. From a context that is no activity, the activity starts in a new task.
     */
    public static boolean startActivity(Intent intent, Context context, int pageType) {
        Class<? extends Activity> activityClass = activityConfig.get().get(pageType);
        if (activityClass == null || context == null) {
            return false;
        }
        Intent target = intent == null ? new Intent() : intent;
        target.setClass(context, activityClass);
        target.putExtra("page_type", pageType);
        if (!(context instanceof Activity)) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(target);
        return true;
    }

    /**
     * A new fragment of the class configured for the page type (the host's first, else the SDK's), with the
     * given arguments; null when there is none.
     */
    public static Fragment createFragment(int pageType, Bundle args) {
        Class<? extends Fragment> fragmentClass = fragmentConfig.get().get(pageType);
        if (fragmentClass == null) {
            fragmentClass = defaultFragmentConfig.get().get(pageType);
        }
        if (fragmentClass == null) {
            return null;
        }
        try {
            Fragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
            if (args != null) {
                fragment.setArguments(args);
            }
            if (fragment instanceof LiveTemplateFragment) {
                ((LiveTemplateFragment) fragment).pageType = pageType;
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create the fragment of page " + pageType, e);
        }
    }
}
