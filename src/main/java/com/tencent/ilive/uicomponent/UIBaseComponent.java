package com.tencent.ilive.uicomponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.enginemanager.BizEngineMgr;

/**
 * Base of every UI component. The page's component factory calls onCreate with the slot view the page gave
 * (setRootView), adds the component to the page's lifecycle, which reaches the onActivity* methods, and calls
 * onDestroy when the page ends.
 */
public abstract class UIBaseComponent implements UIOuter, DefaultLifecycleObserver {

    private UIBaseAdapter mUIBaseAdapter;

    @Override
    public void onCreate(View rootView) {
    }

    @Override
    public void onDestroy() {
    }

    public void setUIBaseAdapter(UIBaseAdapter adapter) {
        mUIBaseAdapter = adapter;
    }

    /** The SDK's log service. */
    public LogInterface getLog() {
        return BizEngineMgr.getInstance().getLiveEngine().getService(LogInterface.class);
    }

    /** The SDK's image loader service. */
    public ImageLoaderInterface getImageLoader() {
        return BizEngineMgr.getInstance().getLiveEngine().getService(ImageLoaderInterface.class);
    }

    public UIView getView() {
        return null;
    }

    public UIViewModel getViewModel() {
        return null;
    }

    public void onActivityCreate(LifecycleOwner owner) {
    }

    public void onActivityStart(LifecycleOwner owner) {
    }

    public void onActivityResume(LifecycleOwner owner) {
    }

    public void onActivityPause(LifecycleOwner owner) {
    }

    public void onActivityStop(LifecycleOwner owner) {
    }

    public void onActivityDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
        onActivityCreate(owner);
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        onActivityStart(owner);
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        onActivityResume(owner);
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        onActivityPause(owner);
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        onActivityStop(owner);
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        onActivityDestroy(owner);
    }
}
