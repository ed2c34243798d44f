/*
 * Implements HttpInterface on one OkHttpClient with 60-second connect, read and write timeouts.
 * The public get, post, download and upload methods build a request through innerGet,
 * innerPostMap, innerPostJson or the private post and enqueue it asynchronously. A logging wrapper
 * then forwards the result to CommonCallback for JSON replies or to CommonDownloadCallback for
 * file saves. init must run before any request, because it stores the adapter used for logging and
 * monitoring and creates the client. onDestroy cancels every queued and running call.
 */
package com.tencent.falco.base.http;

import android.content.Context;

import com.tencent.falco.base.libapi.http.DownloadCallback;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.http.HttpResponse;
import com.tencent.falco.base.libapi.http.UploadCallback;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpService implements HttpInterface {

    private static final String TAG = "HttpComponent";
    /**
     * Stays null until init; every request method dereferences it without a check.
     */
    private OkHttpClient mOkHttpClient;
    private HttpComponentAdapter adapter;

    /**
     * The null guard keeps the existing client, and with it its connection pool, when init is
     * called more than once.
     */
    private void initOkHttpClient() {
        if(mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // 60 * 1000 ms is 60 seconds for each of the three timeouts.
            mOkHttpClient = builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .build();
        }
    }

    @Override
    public void init(HttpComponentAdapter httpComponentAdapter) {
        // The adapter is replaced on every init; callbacks already built keep the monitor reporter
        // they read when they were constructed.
        adapter = httpComponentAdapter;
        initOkHttpClient();
    }

    @Override
    public void onDestroy(){
        if(mOkHttpClient != null) {
            // Cancelled calls finish through onFailure, so listeners still waiting receive -1 from
            // CommonCallback.
            mOkHttpClient.dispatcher().cancelAll();
        }
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {

    }

    @Override
    public void get(final String url, final HttpResponse response) {
        get(url, null, response);
    }

    @Override
    public void post(final String url, Map<String, String> data, final HttpResponse response) {
        post(url, null, data, response);
    }

    @Override
    public void get(final String url, Map<String, String> headers, final HttpResponse response) {
        // The callback is built here, right before enqueueing, which starts its timer.
        innerGet(url, headers, new CommonCallback(url, response, adapter));
    }

    @Override
    public void post(final String url, Map<String, String> headers, Map<String, String> data, final HttpResponse response) {
        innerPostMap(url, headers, data, new CommonCallback(url, response, adapter));
    }

    @Override
    public void post(final String url, JSONObject data, HttpResponse response) {
        // data must be non-null because innerPostJson calls toString on it; no headers are sent on
        // this path.
        innerPostJson(url, null, data, new CommonCallback(url, response, adapter));
    }

    private void innerGet(final String url, Map<String, String> headers, final Callback callback) {
        adapter.getLog().i(TAG, "get url = " + url);
        // A malformed url makes the builder throw on the caller's thread before anything is
        // enqueued.
        Request.Builder requestBuilder = new Request.Builder().url(url);
        //添加headers
        if(headers != null) {
            // Entries with null values are skipped, and addHeader appends rather than replaces, so
            // repeated names stay repeated.
            Iterator iterator = headers.keySet().iterator();
            String key = "";
            while (iterator.hasNext()) {
                key = (String) iterator.next();
                String value = headers.get(key);

                if(value != null) {
                    requestBuilder.addHeader(key, value);
                }
            }
        }

        Request request = requestBuilder.build();
        // The wrapper only logs and forwards on OkHttp's thread; switching to the main thread is
        // left to the wrapped callback.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                adapter.getLog().i(TAG, "url = " + url + ", onFailure e = " + e);
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                adapter.getLog().i(TAG, "url = " + url + ", onResponse code = " + response.code());
                callback.onResponse(call, response);
            }
        });
    }

    private void innerPostMap(final String url, Map<String, String> headers, Map<String, String> data, final Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // A null map produces an empty form body, and entries with null values are dropped from
        // the url-encoded form.
        if(data != null) {
            Iterator iterator = data.keySet().iterator();
            String key = "";
            while (iterator.hasNext()) {
                key = (String) iterator.next();
                String value = data.get(key);
                if(value != null) {
                    formBuilder.add(key, value);
                }
            }
        }

        RequestBody body = formBuilder.build();
        post(url, headers, body, callback);
    }

    private void innerPostJson(final String url, Map<String, String> headers, JSONObject data, final Callback callback) {
        // The JSON text is sent as a UTF-8 request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                data.toString());
        post(url, headers, body, callback);
    }

    /**
     * Shared by the form and JSON paths; it differs from the public post overloads by taking a
     * ready-built RequestBody.
     */
    private void post(final String url, Map<String, String> headers, RequestBody body, final Callback callback) {
        adapter.getLog().i(TAG, "post url = " + url);
        Request.Builder requestBuilder = new Request.Builder().url(url);
        //添加headers
        if(headers != null) {
            Iterator iterator = headers.keySet().iterator();
            String key = "";
            while (iterator.hasNext()) {
                key = (String) iterator.next();
                String value = headers.get(key);

                if(value != null) {
                    requestBuilder.addHeader(key, value);
                }
            }
        }

        // post(body) switches the builder from its default GET to POST.
        Request request = requestBuilder.post(body).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                adapter.getLog().i(TAG, "url = " + url + ", onFailure e = " + e);
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                adapter.getLog().i(TAG, "url = " + url + ", onResponse code = " + response.code());
                callback.onResponse(call, response);
            }
        });
    }

    @Override
    public void download(final String url, final Map<String, String> headers, final String savePath, final DownloadCallback downloadCallback) {
        // The download goes through the same GET path, so headers and logging match plain
        // requests.
        innerGet(url, headers, new CommonDownloadCallback(url, savePath, downloadCallback, adapter));
    }

    @Override
    public void upload(final String url, final Map<String, String> headers, final Map<String, String> data, final UploadCallback callback) {
        // The upload sends only form fields through the form path, and its result reaches the
        // UploadCallback as an HttpResponse code and JSON.
        innerPostMap(url, headers, data, new CommonCallback(url, callback, adapter));
    }
}
