/*
 * Caches drafts in memory, keyed by draft id, in an LruCache whose limit is never reached in
 * ordinary use, so entries leave only through removeCache or clearCache. Empty ids and null drafts
 * are logged and ignored instead of reaching the cache.
 */
package com.tencent.tavcam.draft.cache;

import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.draft.protocol.model.DraftData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 草稿缓存实现 */
public class DraftMemoryDataCache<T extends DraftData> implements DataCache<T> {
    private static final String TAG = "DraftMemoryDataCache";

    private final MemoryCache<String, T> memoryCache = new MemoryCache<>();

    /** 清除缓存 */
    @Override
    public void clearCache() {
        memoryCache.evictAll();
        Logger.d(TAG, "clearCache");
    }

    /** 获取所有缓存 */
    @Override
    public List<T> getAll() {
        List<T> draftList = new ArrayList<>();
        // snapshot copies the map in access order, so the list runs from least to most recently
        // used, and later cache changes do not alter it.
        Map<String, T> draftMap = memoryCache.snapshot();
        draftList.addAll(draftMap.values());
        return draftList;
    }

    /** 移除草稿缓存 */
    @Override
    public void removeCache(String draftId) {
        if (TextUtils.isEmpty(draftId)) {
            Logger.w(TAG, "removeCache:draftId is null");
            return;
        }
        memoryCache.remove(draftId);
        Logger.d(TAG, "removeCache");
    }

    /** 获取草稿缓存 */
    @Override
    public T getCache(String draftId) {
        if (TextUtils.isEmpty(draftId)) {
            Logger.w(TAG, "getCache:draftId is null");
            return null;
        }
        // A hit counts as a use and moves the entry to the most recently used end.
        T draft = memoryCache.get(draftId);
        Logger.i(TAG, "getCache,draftId:" + draftId + ",draftStructData:" + draft);
        return draft;
    }

    /** 缓存草稿 */
    @Override
    public void putCache(T draftStructData) {
        if (draftStructData == null) {
            Logger.w(TAG, "putCache:draftStructData is null");
            return;
        }
        // A second draft with the same id replaces the first, and LruCache rejects a null id with
        // a NullPointerException.
        memoryCache.put(draftStructData.getDraftId(), draftStructData);
        Logger.d(TAG, "putCache");
    }

    public static class MemoryCache<K, V> extends LruCache<K, V> {
        public MemoryCache() {
            // Each entry counts as size 1 under the default sizeOf, so eviction would start only
            // beyond Integer.MAX_VALUE entries.
            super(Integer.MAX_VALUE);
        }
    }
}
