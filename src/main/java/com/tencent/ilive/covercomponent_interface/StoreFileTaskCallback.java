package com.tencent.ilive.covercomponent_interface;

/** Written from its implementations (CoverModule). */
public interface StoreFileTaskCallback {
    void onSuccess(String filePath, String fileName);
}
