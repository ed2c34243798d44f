/*
 * Serves as the base for draft managers. The constructor builds a DraftSession for the given draft
 * class and passes itself as the DraftUpdateListener, so subclasses supply the version and upgrade
 * rules. It registers two listeners on the session. Add, delete and update callbacks become
 * DataOperationWrapper values with codes 1, 2 and 3, which are posted to the LiveData session;
 * monitor callbacks are only logged. Each instance also starts its own background HandlerThread
 * and exposes a Handler on it for draft work.
 */
package com.tencent.tavcam.draft.storage;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.draft.listener.DraftChangedListener;
import com.tencent.tavcam.draft.listener.DraftMonitorListerer;
import com.tencent.tavcam.draft.listener.DraftUpdateListener;
import com.tencent.tavcam.draft.protocol.model.DraftData;
import com.tencent.tavcam.draft.storage.session.DraftSession;

/** 通用草稿存储器，草稿管理类继承 */
public abstract class AbstractDraftManager<T extends DraftData> implements DraftUpdateListener {
    private static final String TAG = "AbstractDraftManager";

    /** 草稿操作接口监听 */
    private final DraftChangedListener<T> draftChangedListener = new DraftChangedListener<T>() {

        // The listener reads draftLiveDataSession when a callback runs, not when the listener is
        // built, so the field declared below it is set by then. postValue hands the value to the
        // main thread, and several posts made before that thread runs collapse to the last one.
        @Override
        public void onAddDraft(T draftStructData) {
            Logger.d(TAG, "DraftChangedListener.onAddDraft");
            if (draftStructData != null) {
                // 1: 新增
                draftLiveDataSession.getDraftLiveData().postValue(new DataOperationWrapper<>(1, draftStructData));
            }
        }

        @Override
        public void onDeleteDraft(T draftStructData) {
            Logger.d(TAG, "DraftChangedListener.onDeleteDraft");
            if (draftStructData != null) {
                // 2: 删除
                draftLiveDataSession.getDraftLiveData().postValue(new DataOperationWrapper<>(2, draftStructData));
            }
        }

        @Override
        public void onUpdateDraft(T draftStructData) {
            Logger.d(TAG, "DraftChangedListener.onUpdateDraft");
            if (draftStructData != null) {
                // 3: 更新
                draftLiveDataSession.getDraftLiveData().postValue(new DataOperationWrapper<>(3, draftStructData));
            }
        }
    };

    /** 草稿操作监听 */
    private final DraftMonitorListerer draftMonitorListerer = new DraftMonitorListerer() {
        // The Throwable is ignored in both callbacks; outcomes are only written to the log.
        @Override
        public void onQuery(Throwable e) {
            Logger.d(TAG, "draftMonitorListerer onQuery");
        }

        @Override
        public void onUpdate(Throwable e) {
            Logger.d(TAG, "draftMonitorListerer onUpdate");
        }
    };

    /** draft 操作线程 */
    public Handler draftTaskHandler;

    /** 草稿LiveData更新回调 */
    public DraftLiveDataSession draftLiveDataSession = new DraftLiveDataSession();

    /** 草稿管理会话 */
    public DraftSession<T> draftSession;

    /**
     * Field initializers run before this body, so both listeners and the LiveData session already
     * exist when they are registered.
     */
    public AbstractDraftManager(Class<T> clazz) {
        // 草稿管理类
        this.draftSession = new DraftSession<T>(clazz, this);
        draftSession.setDraftOperationListener(draftChangedListener);
        draftSession.setDraftMonitorListener(draftMonitorListerer);

        // Each manager starts its own thread. Work posted without delay to getDraftTaskHandler
        // runs there, off the main thread, in posting order.
        final HandlerThread commonDraftThread = new HandlerThread("Common-Draft-Task-Thread");
        commonDraftThread.start();
        this.draftTaskHandler = new Handler(commonDraftThread.getLooper());
        Logger.i(TAG, "check app proguard:" + this.getClass().getName());
    }

    /** 草稿找LiveData更新回调 */
    public DraftLiveDataSession getDraftLiveDataSession() {
        return draftLiveDataSession;
    }


    /** 获取草稿管理会话 */
    public DraftSession<T> getDraftSession() {
        return draftSession;
    }

    /** 获取草稿操作线程Handler */
    public Handler getDraftTaskHandler() {
        return draftTaskHandler;
    }
}
