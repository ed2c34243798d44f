/*
 * Serves as the default IDraftBox. It keeps only the current draft id in memory. Each query,
 * update and delete goes to the session from DraftManager.getInstance().getDraftSession(). Change
 * observers are added to and removed from a different object, getDraftLiveDataSession().
 * getCurDraft is simply getDraft applied to the stored id.
 */
package com.tencent.tavcam.draft.protocol;

import androidx.lifecycle.Observer;

import com.tencent.tavcam.draft.protocol.model.DraftData;
import com.tencent.tavcam.draft.storage.DataOperationWrapper;
import com.tencent.tavcam.draft.storage.DraftManager;
import com.tencent.tavcam.draft.storage.session.DraftAction;

import java.util.List;

public class DraftBox implements IDraftBox {

    /**
     * Public, and also set through setCurDraftId. It is null until one of them assigns it, and
     * getCurDraft looks up whatever value it holds at that moment.
     */
    public String draftId;

    @Override
    public void deleteAllDraft() {
        DraftManager.getInstance().getDraftSession().clearAllDraft();
    }

    @Override
    public void deleteDraft(String draftId) {
        // Passes a null listener, so the caller gets no result callback for this delete.
        DraftManager.getInstance().getDraftSession().deleteDraft(draftId, null);
    }

    @Override
    public String getCurDraftId() {
        return draftId;
    }

    @Override
    public void setCurDraftId(String draftId) {
        this.draftId = draftId;
    }

    @Override
    public DraftData getCurDraft() {
        return getDraft(draftId);
    }

    @Override
    public DraftData getDraft(String draftId) {
        return DraftManager.getInstance().getDraftSession().queryDraftSync(draftId);
    }

    @Override
    public List<DraftData> getAllDrafts() {
        return DraftManager.getInstance().getDraftSession().queryAllDraftSync();
    }

    @Override
    public void updateDraft(DraftData data, DraftAction.OnResultListener listener) {
        DraftManager.getInstance().getDraftSession().updateDraft(data, listener);
    }

    @Override
    public void observeDraftChange(Observer<DataOperationWrapper> observer) {
        DraftManager.getInstance().getDraftLiveDataSession().observeDraftChange(observer);
    }

    @Override
    public void removeObserver(Observer<DataOperationWrapper> observer) {
        DraftManager.getInstance().getDraftLiveDataSession().removeObserver(observer);
    }
}
