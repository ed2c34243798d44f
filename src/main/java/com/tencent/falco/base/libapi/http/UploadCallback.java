package com.tencent.falco.base.libapi.http;

public interface UploadCallback {
    void onResult(int ret, String resultMessage);
}
