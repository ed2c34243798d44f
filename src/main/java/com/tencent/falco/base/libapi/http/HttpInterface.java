package com.tencent.falco.base.libapi.http;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import java.util.Map;

public interface HttpInterface extends ServiceBaseInterface {
    void download(String url, Map<String, String> headers, String savePath, DownloadCallback downloadCallback);
    void get(String url, HttpResponse response);
    void get(String url, Map<String, String> headers, HttpResponse response);
    void init(HttpComponentAdapter httpComponentAdapter);
    void post(String url, Map<String, String> data, HttpResponse response);
    void post(String url, Map<String, String> headers, Map<String, String> data, HttpResponse response);
    void upload(String url, Map<String, String> headers, Map<String, String> data, UploadCallback callback);
}
