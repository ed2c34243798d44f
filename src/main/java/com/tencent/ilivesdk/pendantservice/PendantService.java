/*
 * Keeps pendant listeners in three places: push and web-push listeners in lists keyed by view id,
 * and fetch listeners in one list. startFetchPendantInfo logs the room id from the adapter and
 * answers every fetch listener through onError, with no timeout and ERR_NO_PENDANT_REQUEST. The
 * push listeners are only stored here. init must come before a fetch, because the fetch
 * dereferences the adapter. onDestroy empties all three collections, while clearEventOutput leaves
 * them as they are.
 */
package com.tencent.ilivesdk.pendantservice;

import android.content.Context;

import com.tencent.ilivesdk.pendantservice_interface.PendantServiceAdapter;
import com.tencent.ilivesdk.pendantservice_interface.PendantServiceInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The room's pendant service: keeps the listeners of each pendant slot (view id) and of the fetch. The pendant request and push formats are not in this program, so a fetch reports an error
 * (PendantServiceInterface's error path) and no pendant is pushed.
 */
public class PendantService implements PendantServiceInterface {
    private static final String TAG = "PendantService";
    /**
     * The code every fetch listener gets in onError.
     */
    public static final int ERR_NO_PENDANT_REQUEST = -1;

    private PendantServiceAdapter adapter;
    /**
     * The same listener may sit under several view ids, and twice under one, since adding does not
     * check for duplicates.
     */
    private final Map<Long, List<PendantPushListener>> pushListeners = new HashMap<>();
    private final Map<Long, List<PendantWebDataCallBack>> webPushListeners = new HashMap<>();
    private final List<PendantInfoCallBack> fetchListeners = new ArrayList<>();

    @Override
    public void init(PendantServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void addPendantPushListener(long viewId, PendantPushListener listener) {
        // The list of a view id is created on its first add.
        if (!pushListeners.containsKey(viewId)) {
            pushListeners.put(viewId, new ArrayList<PendantPushListener>());
        }
        pushListeners.get(viewId).add(listener);
    }

    @Override
    public void removePendantPushListener(PendantPushListener listener) {
        // Removes one occurrence of the listener from each view id's list; emptied lists stay in
        // the map.
        for (List<PendantPushListener> listeners : pushListeners.values()) {
            listeners.remove(listener);
        }
    }

    @Override
    public void addPendantWebPushListener(long viewId, PendantWebDataCallBack listener) {
        if (!webPushListeners.containsKey(viewId)) {
            webPushListeners.put(viewId, new ArrayList<PendantWebDataCallBack>());
        }
        webPushListeners.get(viewId).add(listener);
    }

    @Override
    public void addFetchPendantInfoListener(PendantInfoCallBack callBack) {
        fetchListeners.add(callBack);
    }

    @Override
    public void removeFetchPendantInfoListener(PendantInfoCallBack callBack) {
        fetchListeners.remove(callBack);
    }

    @Override
    public void startFetchPendantInfo() {
        // Throws NullPointerException if init has not set an adapter.
        adapter.getLogger().i(TAG, "startFetchPendantInfo: no pendant request for room " + adapter.getRoomId());
        // Iterates a copy, so a callback that removes itself inside onError does not break the
        // loop.
        for (PendantInfoCallBack callBack : new ArrayList<>(fetchListeners)) {
            callBack.onError(false, ERR_NO_PENDANT_REQUEST, "no pendant request");
        }
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
        // Only onDestroy clears the listeners; they stay registered until then.
        pushListeners.clear();
        webPushListeners.clear();
        fetchListeners.clear();
    }
}
