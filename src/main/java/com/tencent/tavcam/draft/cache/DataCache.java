package com.tencent.tavcam.draft.cache;

import java.util.List;

/**
 * Drafts kept in memory by id.
 */
public interface DataCache<T> {
    void clearCache();

    List<T> getAll();

    void removeCache(String draftId);

    T getCache(String draftId);

    void putCache(T draftStructData);
}
