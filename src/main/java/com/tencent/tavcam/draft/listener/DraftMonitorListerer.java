package com.tencent.tavcam.draft.listener;

/**
 * Told about failed draft reads and writes.
 */
public interface DraftMonitorListerer {
    void onQuery(Throwable e);

    void onUpdate(Throwable e);
}
