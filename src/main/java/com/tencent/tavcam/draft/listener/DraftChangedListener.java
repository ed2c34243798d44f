package com.tencent.tavcam.draft.listener;

/**
 * Told about each draft stored, deleted or replaced.
 */
public interface DraftChangedListener<T> {
    void onAddDraft(T draftStructData);

    void onDeleteDraft(T draftStructData);

    void onUpdateDraft(T draftStructData);
}
