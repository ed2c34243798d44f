/*
 * Base of the page modules. attach hands a module the page's event bus, component factory, root
 * view, lifecycle owner, room engine and adapter, and onCreate(Context) then stores the context,
 * so each getter returns null before its step. The user and live engines, and the log and HTTP
 * services, come from the BizEngineMgr singleton on every call rather than from fields. As a
 * DefaultLifecycleObserver, it turns each lifecycle callback into the matching onActivity* hook
 * followed by onLifecycleChanged.
 */
package com.tencent.ilive.base.bizmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.base.event.ModuleEvent;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.livesdk.accountengine.UserEngine;
import com.tencent.livesdk.roomengine.RoomEngine;

/**
 * One piece of a live page's logic. Its boot modules give it the page's event bus, component factory,
 * root view and room, call onCreate, pass it the page's lifecycle (onActivity*) and call onDestroy.
 */
public class BizModule implements DefaultLifecycleObserver {
    /**
     * Null until onCreate(Context) runs; public, so subclasses and callers read it directly.
     */
    public Context context;
    protected ModuleEvent moduleEvent;
    protected ComponentFactory componentFactory;
    protected View rootView;
    protected LifecycleOwner mLifecycleOwner;
    protected RoomEngine roomEngine;
    protected BizModuleBaseAdapter bizModuleAdapter;

    /**
     * Called by the boot modules before onCreate.
     */
    public void attach(ModuleEvent moduleEvent, ComponentFactory componentFactory, View rootView,
                       LifecycleOwner lifecycleOwner, RoomEngine roomEngine, BizModuleBaseAdapter adapter) {
        this.moduleEvent = moduleEvent;
        this.componentFactory = componentFactory;
        this.rootView = rootView;
        this.mLifecycleOwner = lifecycleOwner;
        this.roomEngine = roomEngine;
        this.bizModuleAdapter = adapter;
    }

    /**
     * Not the lifecycle onCreate(LifecycleOwner) below: this one is the module's own creation
     * step, called with a Context, and context stays null in a subclass override that skips the
     * super call.
     */
    public void onCreate(Context context) {
        this.context = context;
    }

    public void onDestroy() {
    }

    public ModuleEvent getEvent() {
        return moduleEvent;
    }

    public ComponentFactory getComponentFactory() {
        return componentFactory;
    }

    /**
     * The cast requires the root to be a ViewGroup; attach accepts any View, so a plain View fails
     * here with ClassCastException rather than at attach.
     */
    public ViewGroup getRootView() {
        return (ViewGroup) rootView;
    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public void setBizModuleBaseAdapter(BizModuleBaseAdapter adapter) {
        this.bizModuleAdapter = adapter;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public RoomEngine getRoomEngine() {
        return roomEngine;
    }

    public void setRoomEngine(RoomEngine roomEngine) {
        this.roomEngine = roomEngine;
    }

    public BizModuleBaseAdapter getBizModuleAdapter() {
        return bizModuleAdapter;
    }

    /**
     * Looked up on each call from the process-wide BizEngineMgr, so every module sees the same
     * engine.
     */
    public UserEngine getUserEngine() {
        return BizEngineMgr.getInstance().getUserEngine();
    }

    public BizEngineMgr.LiveEngine getLiveEngine() {
        return BizEngineMgr.getInstance().getLiveEngine();
    }

    /**
     * Fetched from the live engine's services each time, not cached in the module.
     */
    public LogInterface getLog() {
        return getLiveEngine().getService(LogInterface.class);
    }

    public HttpInterface getHttp() {
        return getLiveEngine().getService(HttpInterface.class);
    }

    /** Each change of the page's lifecycle, after its onActivity* call. */
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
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

    /**
     * Final, so a subclass cannot bypass the dispatch: it overrides onActivityCreate or
     * onLifecycleChanged instead, and the specific hook always runs before the general one.
     */
    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
        onActivityCreate(owner);
        onLifecycleChanged(owner, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        onActivityStart(owner);
        onLifecycleChanged(owner, Lifecycle.Event.ON_START);
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        onActivityResume(owner);
        onLifecycleChanged(owner, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        onActivityPause(owner);
        onLifecycleChanged(owner, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        onActivityStop(owner);
        onLifecycleChanged(owner, Lifecycle.Event.ON_STOP);
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        onActivityDestroy(owner);
        onLifecycleChanged(owner, Lifecycle.Event.ON_DESTROY);
    }
}
