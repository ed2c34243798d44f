package com.tencent.falco.base.libapi.http;

import java.io.File;

/**
 * The progress and end of an HTTP download: onFail gets the HTTP status, -1 when no answer came, -2 when
 * the file could not be written.
 */
public interface DownloadCallback {
    void onProgress(long downloaded, long total, int percent);

    void onSuccess(File file);

    void onFail(int errCode);
}
