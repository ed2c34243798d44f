/*
 * Turns OkHttp's asynchronous result into the HttpResponse contract of a status code plus an
 * optional JSONObject, and delivers that result on the main thread. A network failure reports -1
 * with null. A non-2xx response reports its HTTP code with null. A 2xx response reports 0 with the
 * parsed body, or null when the body is not valid JSON. Every outcome is also logged, and sent to
 * the monitor reporter with the elapsed time since this object was built.
 */
package com.tencent.falco.base.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.falco.base.libapi.datareport.MonitorReportInterface;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.http.HttpResponse;
import com.tencent.falco.base.libapi.log.LiveLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonCallback implements Callback {
    private static final String LOG_TAG = "CommonCallback";
    private final String url;
    /**
     * OkHttp calls onFailure and onResponse on its own worker threads, so every delivery to the
     * caller is posted through this main-looper handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HttpResponse response;
    private final MonitorReportInterface monitorReporter;
    /**
     * The timer starts at construction, and HttpService builds each callback just before
     * enqueueing, so costTime spans the request from enqueue to completion.
     */
    private final long startTime = System.currentTimeMillis();


    /**
     * The adapter must be non-null because it is dereferenced here, while response may be null
     * since every delivery checks it first; the reporter is read once and kept for this request.
     */
    public CommonCallback(String url, HttpResponse response, HttpInterface.HttpComponentAdapter httpComponentAdapter) {
        this.url = url;
        this.response = response;
        this.monitorReporter = httpComponentAdapter.getMonitorReporter();
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        long costTime = System.currentTimeMillis() - startTime;
        if(response != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    //使用 -1 来标识请求失败
                    response.onResponse(-1, null);
                }
            });
        }
        // The failure is logged even when no listener is set.
        LiveLogger.onlineLogImmediately().e("Http请求失败", LOG_TAG, "url = " + url +", error info = " + Log.getStackTraceString(e));

        if(monitorReporter != null){
            monitorReporter.onHttpRequestError(url, costTime, -1, e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        long costTime = System.currentTimeMillis() - startTime;
        // For any non-2xx status, such as 404, the caller gets (404, null) and the monitor gets
        // the code; the unread body is closed before returning.
        if(!response.isSuccessful()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The parameter named response shadows the field, so the listener must be
                    // reached through CommonCallback.this.
                    if(CommonCallback.this.response != null) {
                        CommonCallback.this.response.onResponse(response.code(), null);
                    }
                }
            });
            LiveLogger.onlineLogImmediately().e("Http请求失败", LOG_TAG, "url = " + url +", rsp code = " + response.code());

            if(monitorReporter != null){
                monitorReporter.onHttpRequestError(url, costTime, response.code(), "http request error, code = " + response.code());
            }
            if(response.body() != null) {
                response.body().close();
            }
            return;
        }

        // With no body the string stays empty, and new JSONObject("") throws, so the caller then
        // receives 0 with a null object.
        String result = "";
        if(response.body() != null) {
            // string() reads the whole body into memory and closes it.
            result = response.body().string();
            LiveLogger.i(LOG_TAG, "onResponse result = " + result);
        }

        // Parsing, delivery and the success report to the monitor all happen only when a listener
        // is present.
        if(this.response != null) {
            JSONObject rspJson = null;
            try {
                rspJson = new JSONObject(result);
            } catch (JSONException e) {
                LiveLogger.onlineLogImmediately().e("Http请求JSON解析失败", LOG_TAG, "onResponse JSONException，url = " + url + "rsp = " + result);
            }

            // A final copy is needed because the anonymous Runnable can only capture effectively
            // final locals.
            final JSONObject finalRspJson = rspJson;
            // The code is 0 even when parsing failed, so listeners must null-check the object.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    //使用0来表示操作成功
                    CommonCallback.this.response.onResponse(0, finalRspJson);
                }
            });

            if(monitorReporter != null){
                monitorReporter.onRequestSuccess(url, costTime);
            }
        }
    }
}
