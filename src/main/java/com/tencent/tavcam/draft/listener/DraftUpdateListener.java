package com.tencent.tavcam.draft.listener;

/**
 * Owns the draft format version: a stored draft of another version is handed to onDraftUpgrade.
 */
public interface DraftUpdateListener {
    /** Returns the draft bytes to store instead, or null to keep them. */
    byte[] onDraftUpgrade(int oldVersion, int newVersion, byte[] oldDraftData);

    int getDraftVersion();
}
