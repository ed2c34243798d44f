/*
 * Minimal upload callback that receives either a result URL or a failure reason.
 */
package com.tencent.tkd.topicsdk.interfaces;

import org.jetbrains.annotations.NotNull;

public interface ISimpleUploadListener {

    void onSuccess(@NotNull String url);
    void onFailed(@NotNull String reason);

}
