package com.tencent.tavcam.draft.protocol;

import androidx.lifecycle.Observer;

import com.tencent.tavcam.draft.protocol.model.DraftData;
import com.tencent.tavcam.draft.storage.DataOperationWrapper;
import com.tencent.tavcam.draft.storage.session.DraftAction;

import java.util.List;

/**
 * Draft box contract. DraftBoxProxy hands out one shared instance, a DraftBox unless another box
 * is registered.
 */
public interface IDraftBox {
    /**
     * 删除当前草稿箱
     */
    void deleteAllDraft();

    /**
     * 删除指定draftId的
     *
     * @param draftId 草稿Id
     */
    void deleteDraft(String draftId);

    /**
     * @return 当前草稿ID
     */
    String getCurDraftId();

    /**
     * @param draftId 当前草稿ID
     */
    void setCurDraftId(String draftId);

    /**
     * @return 当前草稿数据
     */
    DraftData getCurDraft();

    /**
     * @param draftId 草稿ID
     * @return 草稿数据
     */
    DraftData getDraft(String draftId);

    /**
     * @return 草稿箱里的所有草稿
     */
    List<DraftData> getAllDrafts();

    /**
     * 更新指定草稿数据
     *
     * @param data     草稿数据
     * @param resultListener 回调
     */
    void updateDraft(DraftData data, DraftAction.OnResultListener resultListener);

    /**
     * The observer receives a DataOperationWrapper for each draft change. Pass the same observer
     * instance to removeObserver to stop it.
     */
    void observeDraftChange(Observer<DataOperationWrapper> observer);

    void removeObserver(Observer<DataOperationWrapper> observer);
}
