/*
 * Decides whether a message is filtered, either by its id or by its speaker's uid, against two
 * sets that the setters replace whole. Each set has its own sequence number starting at -1. A list
 * with a lower sequence than the last accepted one is logged and dropped, and an equal one
 * replaces it. Every read and write holds the instance lock. init must run before a stale list
 * arrives, because the log goes through the adapter.
 */
package com.tencent.ilivesdk.messagefilterservice;

import android.content.Context;

import com.tencent.ilivesdk.messagefilterserviceinterface.MessageFilterServiceAdapter;
import com.tencent.ilivesdk.messagefilterserviceinterface.MessageFilterServiceInterface;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageFilterService implements MessageFilterServiceInterface {
    private static final String TAG = "MessageFilterService";
    private MessageFilterServiceAdapter adapter;
    private long msgIdSeq = -1;
    private long uidSeq = -1;
    private Set<String> msgIds = new HashSet<>();
    private Set<Long> uids = new HashSet<>();

    @Override
    public void init(MessageFilterServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public synchronized boolean isMsgFiltered(String msgId, long uid) {
        // A null id can still match by uid. For example, with ids {"a"} and uids {7}, (null, 7) is
        // true and ("b", 8) is false.
        return (msgId != null && msgIds.contains(msgId)) || uids.contains(uid);
    }

    @Override
    public synchronized void setMsgIdFilterList(long seq, List<String> ids) {
        if (seq < msgIdSeq) {
            adapter.getLog().i(TAG, "message id list %d older than %d, ignored", seq, msgIdSeq);
            return;
        }
        msgIdSeq = seq;
        // Copied into a new set, so later edits to the caller's list don't change the filter.
        msgIds = new HashSet<>(ids);
    }

    @Override
    public synchronized void setUidFilterList(long seq, List<Long> list) {
        if (seq < uidSeq) {
            adapter.getLog().i(TAG, "uid list %d older than %d, ignored", seq, uidSeq);
            return;
        }
        uidSeq = seq;
        uids = new HashSet<>(list);
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public synchronized void onDestroy() {
        msgIds.clear();
        uids.clear();
    }
}
