/*
 * Starts the live-prepare biz modules and fans lifecycle signals out to each of them. onCreate
 * registers a user-engine callback, then replays the present AV init state, so modules learn the
 * result even if init finished before registration. Later AV callbacks go through the same private
 * dispatchers. A LivePrepareEndEvent posted on moduleEvent makes every module run onLivePrepare.
 * Every entry in bizModules is cast to LivePrepareBaseModule, so only such modules can be
 * registered here.
 */
package com.tencent.ilive.pages.liveprepare;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.base.bizmodule.BizModule;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.base.bizmodule.BootBizModules;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.bizmodule.LivePrepareBaseModule;
import com.tencent.ilive.pages.liveprepare.events.LivePrepareEndEvent;
import com.tencent.livesdk.accountengine.UserInitStateCallback;

/**
 * 开播页面时的biz模块启动基类
 */
public abstract class LivePrepareBootBizModules extends BootBizModules {

    public LivePrepareBizContext livePrepareBizContext = new LivePrepareBizContext();


    @Override
    public void onCreate(Context modulesContext) {
        super.onCreate(modulesContext);
        BizEngineMgr.getInstance().getUserEngine().addUserInitCallback(userInitStateCallback);
        // AV init may have completed before the callback was added, so the present state is
        // replayed here rather than waiting for a callback.
        if (BizEngineMgr.getInstance().getUserEngine().avInitSuccess()) {
            onAVInitSucceed();
        }

        if (BizEngineMgr.getInstance().getUserEngine().avInitFail()) {
            onAVInitFail();
        }

        initRoomEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops later AV results from reaching modules that are already torn down.
        BizEngineMgr.getInstance().getUserEngine().removeUserInitCallback(userInitStateCallback);
    }


    public UserInitStateCallback userInitStateCallback = new UserInitStateCallback() {
        @Override
        public void onLoginSucceed() {

        }

        @Override
        public void onLoginFail(int requestType, String data) {

        }

        @Override
        public void onAvInitSucceed() {
            onAVInitSucceed();
        }

        @Override
        public void onAvInitFail(int errorCode) {
            onAVInitFail();
        }
    };

    @Override
    public <T extends BizModuleContext> T getBizModuleContext() {
        // Unchecked cast: a caller that assigns the result to any other context type gets a
        // ClassCastException at that assignment.
        return (T) livePrepareBizContext;
    }

    @Override
    public <T extends BizModuleContext> void setBizModuleContext(T bizModuleContext) {
        // Passing any context other than a LivePrepareBizContext throws ClassCastException.
        livePrepareBizContext = (LivePrepareBizContext) bizModuleContext;
    }

    @Override
    public void addBizModuleExtData(BizModule bizModule) {
    }

    private void initRoomEvent() {
        moduleEvent.observe(LivePrepareEndEvent.class, livePrepareObserver);
    }


    private void onAVInitSucceed() {
        // Unlike onLivePrepare, there is no null check here, so bizModules must already exist when
        // AV state is dispatched.
        if (bizModules.size() > 0) {
            for (BizModule module : bizModules) {
                ((LivePrepareBaseModule) module).onAVInitSucceed();
            }
        }
    }


    private void onAVInitFail() {
        if (bizModules.size() > 0) {
            for (BizModule module : bizModules) {
                ((LivePrepareBaseModule) module).onAVInitFail();
            }
        }
    }

    public void onLivePrepare() {
        if (bizModules != null && bizModules.size() > 0) {
            for (BizModule module : bizModules) {
                ((LivePrepareBaseModule) module).onLivePrepare();
            }
        }
    }

    public Observer livePrepareObserver
            = new Observer<LivePrepareEndEvent>() {
        @Override
        public void onChanged(@Nullable LivePrepareEndEvent observablePair) {
            // The payload is ignored, so every LivePrepareEndEvent, including a null one, triggers
            // onLivePrepare.
            onLivePrepare();
        }
    };


}
