/*
 * Base for SDK pages that run inside a host container. The host attaches its IPage, and
 * getActivity, getArguments and setArguments forward to it. Subclasses build their view in
 * onCreateView and override the empty lifecycle hooks as needed. attachPage must run before any
 * forwarding method, because mPage starts out null.
 */
package com.tencent.tkd.topicsdk.interfaces;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PageProxy implements IPage {

    /**
     * The host page stored by attachPage. It is null until then, so forwarding calls made before
     * attaching throw NullPointerException.
     */
    private IPage mPage;

    @SuppressLint("SourceLockedOrientationActivity")
    public final void attachPage(@NotNull IPage page) {
        mPage = page;
        // getActivity reads through the page just stored, so the assignment above must come first.
        // Portrait orientation is forced only when an activity exists.
        Activity activity = getActivity();
        if (null != activity) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    //**********************给子page提供的方法区域******************************/
    @Override
    @Nullable
    public Activity getActivity() {
        return mPage.getActivity();
    }


    /**
     * |--------------------------------------------------------------------------------------|
     * |------------------------------以下区域是生命周期----------------------------------------|
     * |--------------------------------------------------------------------------------------|
     */

    @Nullable
    public abstract View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public void onDestroyView() {
    }


    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }


    /**
     * Returns false by default; subclasses override it to give a different result for back
     * presses.
     */
    public boolean onBackEvent() {
        return false;
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void beforeActivityFinish() {

    }

    public void afterActivityFinish() {

    }

    public void onSaveInstanceState(@Nullable Bundle outState) {

    }


    @Override
    @Nullable
    public Bundle getArguments() {
        return mPage.getArguments();
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        mPage.setArguments(bundle);
    }
}
