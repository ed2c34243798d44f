/*
 * Maps a page type's int value to its activity class. Adding the same type again replaces the
 * earlier class.
 */
package com.tencent.ilive.base.page.config;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity that shows each page type.
 */
public class ActivityConfig {
    private final Map<Integer, Class<? extends Activity>> activities = new HashMap<>();

    public void add(int pageType, Class<? extends Activity> activityClass) {
        activities.put(pageType, activityClass);
    }

    /**
     * Returns the live map, so writes through it change this config.
     */
    public Map<Integer, Class<? extends Activity>> get() {
        return activities;
    }
}
