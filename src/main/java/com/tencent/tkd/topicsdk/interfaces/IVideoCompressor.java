/*
 * Video compression hook: needCompress answers through Callback whether a source needs
 * compressing, and compress reports progress, completion with a possibly null output path, or
 * cancellation through VideoCompressListener.
 */
package com.tencent.tkd.topicsdk.interfaces;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IVideoCompressor {

    void restart();

    void needCompress(@NotNull String srcPath, @NotNull Callback callback);

    void compress(@NotNull String srcPath, @NotNull VideoCompressListener compressListener);

    void cancel();

    interface VideoCompressListener {
        void onCompressProgress(float progress);
        void onCompressFinished(boolean success, @Nullable String outputPath);
        void onCancelled();
    }

    interface Callback {
        void call(boolean needCompress);
    }

}
