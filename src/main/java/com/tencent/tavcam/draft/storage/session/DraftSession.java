/*
 * Keeps drafts in a memory cache and writes them to storage through a DAO on its own background
 * thread. Updates and deletes change the cache at once on the calling thread, then queue a message
 * that the handler applies to the DAO in the order sent, reporting the result on that thread.
 * Single-draft reads try the cache first and otherwise query the DAO. Bulk reads run on the
 * handler thread behind pending writes and then rebuild the cache from what they read.
 * clearAllDraft drops every pending message before queuing the storage wipe.
 */
package com.tencent.tavcam.draft.storage.session;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.draft.cache.DataCache;
import com.tencent.tavcam.draft.cache.DraftMemoryDataCache;
import com.tencent.tavcam.draft.listener.DraftChangedListener;
import com.tencent.tavcam.draft.listener.DraftMonitorListerer;
import com.tencent.tavcam.draft.listener.DraftUpdateListener;
import com.tencent.tavcam.draft.protocol.model.DraftData;
import com.tencent.tavcam.draft.storage.db.DraftStructDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class DraftSession<T extends DraftData> implements DraftAction<T> {
    private static final String TAG = "DraftSession";
    private final AtomicBoolean loadAll;
    private final DraftStructDao<T> draftStructDao;
    private final DataCache<T> dataCache;

    private final DraftSession<T>.DraftHandler draftHandler;

    /**
     * When false, single reads go straight to the DAO, writes leave the cache alone and
     * refreshCache does nothing; clearAllDraft and reset still empty the cache.
     */
    private boolean cacheEnabled = true;

    public DraftSession(Class<T> clazz, DraftUpdateListener draftUpdateListener) {
        // Each session owns one background thread, so every DAO write it queues runs serially in
        // the order it was sent.
        HandlerThread handlerThread = new HandlerThread("Draft-Task-Thread", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        draftHandler = new DraftHandler(handlerThread.getLooper());
        draftStructDao = new DraftStructDao<>(clazz, draftUpdateListener);
        dataCache = new DraftMemoryDataCache<>();
        loadAll = new AtomicBoolean(false);
    }

    public void setDraftMonitorListener(DraftMonitorListerer listener) {
        draftStructDao.setDraftMonitorListerer(listener);
    }

    /**
     * 设置草稿变更回调
     */
    public void setDraftOperationListener(DraftChangedListener draftChangedListener) {
        draftStructDao.setDraftChangedListener(draftChangedListener);
    }

    @Override
    public T queryDraftIncludeUnavailable(String id) {
        T cache = null;
        if (cacheEnabled) {
            cache = dataCache.getCache(id);
        }
        // A cached copy wins; on a miss the DAO is read on the calling thread, so with the cache
        // off an update or delete still queued may not be visible yet.
        return (cache == null) ? draftStructDao.query(id) : cache;
    }

    @Override
    public T queryDraftSync(String id) {
        Logger.i(TAG, "query draft sync,draftId:" + id);
        T cache = null;
        if (cacheEnabled) {
            cache = dataCache.getCache(id);
        }
        // Same lookup as queryDraftIncludeUnavailable, apart from the log line.
        return (cache == null) ? draftStructDao.query(id) : cache;
    }


    @Override
    public void updateDraft(T draftStructData, OnResultListener callBack) {
        // A null draft returns without calling the listener.
        if (draftStructData == null) {
            Logger.w(TAG, "updateDraft draftStructData is null");
            return;
        }
        // The time is stamped before caching, so the cached entry and the queued write carry the
        // same update time.
        draftStructData.setUpdateTime(System.currentTimeMillis());
        if (cacheEnabled) {
            dataCache.putCache(draftStructData);
        }
        OperationWraper update = new OperationWraper();
        update.arg1 = draftStructData;
        update.arg2 = callBack;
        sendMessage(update, DraftHandler.MSG_UPDATE);
    }

    @Override
    public void deleteDraft(String draftId, OnResultListener callBack) {
        // The entry leaves the cache before the delete is queued, so cached reads stop returning
        // it immediately.
        if (cacheEnabled) {
            dataCache.removeCache(draftId);
        }
        OperationWraper delete = new OperationWraper();
        delete.arg1 = draftId;
        delete.arg2 = callBack;
        sendMessage(delete, DraftHandler.MSG_DELETE);
    }

    @Override
    public void clearAllDraft() {
        loadAll.set(false);
        dataCache.clearCache();
        // Pending updates, deletes and queries are discarded unrun and their listeners are never
        // called; the wipe then runs next on the handler thread.
        draftHandler.removeCallbacksAndMessages(null);
        draftHandler.sendEmptyMessage(DraftHandler.MSG_CLEAR_ALL);
    }

    @Override
    public List<T> queryAllDraftIncludeUnavailable() {
        // Reads after the queued updates and deletes, and the result replaces the whole cache.
        List<T> queryData = queryAllInOrder();
        refreshCache(queryData);
        return queryData;
    }

    @Override
    public List<T> queryAllDraftSync() {
        List<T> queryData = queryAllInOrder();
        refreshCache(queryData);
        // Only null entries are dropped: a read of [a, null, b] returns [a, b], while the cache is
        // rebuilt from the full list.
        return extractAvailableDraft(queryData);
    }

    @Override
    public void queryDraftAsync(String id, OnGetCallBack<T> callBack) {
        T cache = null;
        if (cacheEnabled) {
            cache = dataCache.getCache(id);
        }
        // A cache hit answers synchronously on the calling thread; a miss is answered later on the
        // handler thread, with null if the DAO finds nothing.
        if (cache != null) {
            if (callBack != null) {
                callBack.onGet(cache);
            }
            return;
        }
        OperationWraper query = new OperationWraper();
        query.arg1 = id;
        query.arg2 = callBack;
        sendMessage(query, DraftHandler.MSG_QUERY);
    }

    @Override
    public void reset() {
        // Only memory is cleared here, whereas clearAllDraft also erases stored drafts.
        loadAll.set(false);
        dataCache.clearCache();
    }

    @Override
    public void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    private void refreshCache(List<T> cacheDraftList) {
        if (!cacheEnabled) {
            return;
        }
        // The cache is emptied first, so a null or empty list leaves it empty rather than stale.
        dataCache.clearCache();
        if (cacheDraftList == null) {
            return;
        }
        for (T draftStructData : cacheDraftList) {
            dataCache.putCache(draftStructData);
        }
    }


    /**
     * Reads every stored draft on Draft-Task-Thread, after the updates and deletes queued before,
     * and waits for the result.
     */
    private List<T> queryAllInOrder() {
        // On the handler thread itself, posting and waiting would block the only thread able to
        // run the task, so the DAO is read directly.
        if (Looper.myLooper() == draftHandler.getLooper()) {
            return draftStructDao.queryAll();
        }
        // Posted behind every message already queued, so the read sees earlier updates and
        // deletes; task.get blocks the caller until it finishes.
        FutureTask<List<T>> task = new FutureTask<>(draftStructDao::queryAll);
        draftHandler.post(task);
        try {
            return task.get();
        } catch (InterruptedException | ExecutionException e) {
            Logger.e(TAG, e);
            // After an interrupt or a failed task, the fallback read runs on the calling thread
            // without waiting for queued writes.
            return draftStructDao.queryAll();
        }
    }

    private List<T> extractAvailableDraft(List<T> queryData) {
        List<T> availableDraftData = new ArrayList<>();
        for (T data : queryData) {
            if (data != null) {
                availableDraftData.add(data);
            }
        }
        return availableDraftData;
    }

    private void cleanUp() {
        draftStructDao.cleanUp();
    }

    private void sendMessage(OperationWraper obj, int msg) {
        // obtainMessage takes a Message from the system pool instead of allocating one.
        Message message = draftHandler.obtainMessage();
        message.what = msg;
        message.obj = obj;
        draftHandler.sendMessage(message);
    }


    /**
     * Runs on the session's background thread and handles one message at a time; unknown codes are
     * ignored.
     */
    public class DraftHandler extends Handler {

        private static final int MSG_DELETE = 2;
        private static final int MSG_UPDATE = 3;
        private static final int MSG_QUERY = 4;
        private static final int MSG_CLEAR_ALL = 5;

        public DraftHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case MSG_CLEAR_ALL:
                    handleClearAllDraft();
                    break;
                case MSG_UPDATE:
                    handleUpdateDraft(msg);
                    break;
                case MSG_DELETE:
                    handleDeleteDraft(msg);
                    break;
                case MSG_QUERY:
                    handleQueryDraft(msg);
                    break;
                default:
                    break;
            }
        }

        private void handleUpdateDraft(Message msg) {
            Logger.d(TAG, "handleUpdateDraft");
            OperationWraper update = (OperationWraper) msg.obj;
            T draftStructData = (T) update.arg1;
            OnResultListener callback = (OnResultListener) update.arg2;
            // The DAO returns a count, and anything above zero counts as success; the listener
            // runs on the handler thread before logging.
            int result = draftStructDao.update(draftStructData);
            if (callback != null) {
                callback.onResult(result > 0);
            }
            if (result > 0) {
                Logger.i(TAG, "handleUpdateDraft:update draft successful,draft struct:" + draftStructData);
            } else {
                Logger.w(TAG, "handleUpdateDraft:update draft failed,draft struct:" + draftStructData);
            }
        }

        private void handleDeleteDraft(Message msg) {
            Logger.d(TAG, "handleDeleteDraft");
            OperationWraper delete = (OperationWraper) msg.obj;
            String id = (String) delete.arg1;
            OnResultListener callback = (OnResultListener) delete.arg2;
            // A result of zero, for example an id that is not stored, reports false to the
            // listener.
            int result = draftStructDao.delete(id);
            if (callback != null) {
                callback.onResult(result > 0);
            }
            if (result > 0) {
                Logger.i(TAG, "handleDeleteDraft:delete draft successful,draft id:" + id);
            } else {
                Logger.w(TAG, "handleDeleteDraft:delete draft failed,draft id:" + id);
            }
        }

        private void handleClearAllDraft() {
            Logger.d(TAG, "handleClearAllDraft");
            draftStructDao.clearAll();
        }

        private void handleQueryDraft(Message msg) {
            Logger.d(TAG, "handleQueryDraft");
            OperationWraper query = (OperationWraper) msg.obj;
            String id = (String) query.arg1;
            OnGetCallBack callback = (OnGetCallBack) query.arg2;
            // The lookup skips the cache because queryDraftAsync only queues it after a cache
            // miss.
            T result = draftStructDao.query(id);
            if (result != null) {
                Logger.i(TAG, "handleQueryDraft:query draft successful,draft struct:" + result);
            } else {
                Logger.w(TAG, "handleQueryDraft:query draft failed");
            }
            if (callback != null) {
                callback.onGet(result);
            }
        }
    }

    /**
     * Carries one queued operation: arg1 holds the draft for updates or the id for deletes and
     * queries, and arg2 holds the matching listener or null.
     */
    public class OperationWraper {
        public Object arg1;

        public Object arg2;

        private OperationWraper() {}
    }
}
