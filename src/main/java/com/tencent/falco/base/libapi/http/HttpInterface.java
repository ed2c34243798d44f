/*
 * init supplies a log and a monitor reporter through HttpComponentAdapter. get and post run
 * requests, with or without headers, sending data as a String map or a JSONObject, and answer
 * through HttpResponse with an error code and a JSONObject. download saves to savePath and reports
 * to DownloadCallback, and upload answers through UploadCallback, which is itself an HttpResponse.
 */
package com.tencent.falco.base.libapi.http;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.datareport.MonitorReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

import org.json.JSONObject;

import java.util.Map;

/**
 * HTTP requests of the SDK; answers come on the main thread.
 */
public interface HttpInterface extends ServiceBaseInterface {
    interface HttpComponentAdapter {
        LogInterface getLog();

        MonitorReportInterface getMonitorReporter();
    }

    void init(HttpComponentAdapter httpComponentAdapter);

    void get(String url, HttpResponse response);

    void get(String url, Map<String, String> headers, HttpResponse response);

    void post(String url, Map<String, String> data, HttpResponse response);

    void post(String url, Map<String, String> headers, Map<String, String> data, HttpResponse response);

    void post(String url, JSONObject data, HttpResponse response);

    void download(String url, Map<String, String> headers, String savePath, DownloadCallback downloadCallback);

    void upload(String url, Map<String, String> headers, Map<String, String> data, UploadCallback callback);
}
