/*
 * Acts as the singleton draft manager for DraftData. It declares storage version 1 and upgrades a
 * draft stored under any other version by keeping its bytes as they are.
 */
package com.tencent.tavcam.draft.storage;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.draft.protocol.model.DraftData;

public class DraftManager extends AbstractDraftManager<DraftData> {
    private static final String TAG = "DraftManager";

    public static final int DRAFT_VERSION_CODE = 1;

    private static volatile DraftManager draftManager = null;

    /**
     * Double-checked locking on the volatile field creates exactly one instance on first use, and
     * later calls skip the lock.
     */
    public static DraftManager getInstance() {
        if (null == draftManager) {
            synchronized (DraftManager.class) {
                if (null == draftManager) {
                    draftManager = new DraftManager();
                }
            }
        }
        return draftManager;
    }

    private DraftManager() {
        super(DraftData.class);
        Logger.i(TAG, "check app proguard:" + this.getClass().getName());
    }

    /**
     * Returning the old bytes makes FileStream rewrite them unchanged and record version 1. For
     * example, old 0, new 1 and 200 bytes gives back the same 200 bytes. null, returned for empty
     * data or equal versions, leaves the file and its entry alone.
     */
    @Override
    public byte[] onDraftUpgrade(int oldVersion, int newVersion, byte[] oldDraftData) {
        Logger.i(TAG, "onDraftUpgrade,oldVersion:" + oldVersion + ",newVersion:" + newVersion + ",oldDraftData:" + oldDraftData);
        // 版本不同时沿用旧的草稿数据
        if (oldDraftData != null && oldDraftData.length != 0 && oldVersion != newVersion) {
            return oldDraftData;
        }
        return null;
    }

    @Override
    public int getDraftVersion() {
        return DRAFT_VERSION_CODE;
    }
}
