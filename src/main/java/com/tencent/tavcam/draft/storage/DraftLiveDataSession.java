/*
 * Holds the one LiveData that AbstractDraftManager posts draft operations to, so observers can
 * follow them.
 */
package com.tencent.tavcam.draft.storage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/** 草稿 LiveData 数据，用于监听草稿操作结果*/
public class DraftLiveDataSession {

    private final MediatorLiveData<DataOperationWrapper> draftStructLiveData = new MediatorLiveData<>();

    public MediatorLiveData<DataOperationWrapper> getDraftLiveData() {
        return draftStructLiveData;
    }

    /**
     * observeForever ignores lifecycles and must be called on the main thread. The observer stays
     * registered until removeObserver.
     */
    public void observeDraftChange(Observer<DataOperationWrapper> observer) {
        draftStructLiveData.observeForever(observer);
    }

    public void removeObserver(Observer observer) {
        draftStructLiveData.removeObserver(observer);
    }
}
