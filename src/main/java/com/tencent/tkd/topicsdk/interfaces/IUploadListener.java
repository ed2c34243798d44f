/*
 * Upload lifecycle callbacks keyed by file path: start, size progress, success, failure, pause
 * outcome and cancel.
 */
package com.tencent.tkd.topicsdk.interfaces;

import org.jetbrains.annotations.NotNull;

public interface IUploadListener {

    void onStart(@NotNull String filePath);
    void onProgress(long currentSize, long totalSize);
    void onSuccess(@NotNull String filePath);
    void onFailed(@NotNull String filePath);

    void onPauseSuccess(@NotNull String filePath);
    void onPauseFailed(@NotNull String filePath);

    void onCancel(@NotNull String filePath);
}
