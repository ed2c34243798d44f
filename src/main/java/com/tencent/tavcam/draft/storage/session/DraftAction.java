package com.tencent.tavcam.draft.storage.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Storage contract for drafts keyed by draft id. Methods taking a callback report their result
 * through it instead of returning one.
 */
public interface DraftAction<T> {

    /**
     * Receives true when the operation changed at least one stored row, false otherwise.
     */
    interface OnResultListener {
        /**
         * @param result true:成功，false:失败
         */
        void onResult(boolean result);
    }

    /**
     * Receives the draft found, or null when none exists for the id.
     */
    interface OnGetCallBack<T> {
        /**
         * @param data 获取到的结果
         */
        void onGet(T data);
    }

    /**
     * 插入草稿或更新草稿
     *
     * @param draftStructData {@link T}
     * @param callBack        操作结果
     */
    void updateDraft(T draftStructData, OnResultListener callBack);

    /**
     * @param callBack 存在草稿为true
     *                 不存在草稿为false
     */
    void deleteDraft(String draftId, OnResultListener callBack);

    /**
     * 清空所有草稿
     */
    void clearAllDraft();

    /**
     * 查询所有草稿
     */
    List<T> queryAllDraftIncludeUnavailable();

    /**
     * 查询所有草稿
     */
    @NonNull
    List<T> queryAllDraftSync();

    /**
     * 获取草稿
     *
     * @param callBack 返回为T
     */
    void queryDraftAsync(String id, OnGetCallBack<T> callBack);


    /**
     * 获取草稿
     *
     * @param id 返回为T
     */
    @Nullable
    T queryDraftIncludeUnavailable(String id);

    /**
     * 获取草稿
     *
     * @param id 返回为T
     */
    @Nullable
    T queryDraftSync(String id);

    /**
     * 重置制草稿
     */
    void reset();

    /**
     * 设置启用、禁用缓存
     */
    void setCacheEnabled(boolean enabled);
}
