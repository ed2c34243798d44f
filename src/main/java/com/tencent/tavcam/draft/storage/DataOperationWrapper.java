package com.tencent.tavcam.draft.storage;

/**
 * One draft change as observers get it: type 1 added, 2 deleted, 3 updated.
 */
public class DataOperationWrapper<T> {
    public final int type;
    public final T data;

    public DataOperationWrapper(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
