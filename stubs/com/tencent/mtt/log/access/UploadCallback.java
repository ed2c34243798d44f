package com.tencent.mtt.log.access;

/**
 * Stand-in for the mtt log SDK's upload result: 0 on success.
 */
public interface UploadCallback {
    void onResult(int ret, String resultMessage);
}
