/*
 * Streams the body of a GET response into the file at savePath and reports progress, success or
 * failure to a DownloadCallback on the main thread. The failure codes are -1 when no response
 * arrived, the HTTP status for anything other than 200, and -2 for any exception while reading or
 * writing. Each chunk written posts one progress update, and success is posted after the final
 * flush. The monitor reporter receives the elapsed time since construction for each outcome.
 */
package com.tencent.falco.base.http;

import android.os.Handler;
import android.os.Looper;

import com.tencent.falco.base.libapi.datareport.MonitorReportInterface;
import com.tencent.falco.base.libapi.http.DownloadCallback;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.log.LiveLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CommonDownloadCallback implements Callback {

    private static final String LOG_TAG = "CommonDownloadCallback";
    private final String url;
    private final String savePath;
    private final DownloadCallback downloadCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MonitorReportInterface monitorReporter;
    /**
     * Set when the object is built, so reported durations include queueing as well as transfer
     * time.
     */
    private final long startTime = System.currentTimeMillis();

    /**
     * The adapter must be non-null because its monitor reporter is fetched here, whereas
     * downloadCallback may be null and is checked before every call.
     */
    public CommonDownloadCallback(String url, String savePath, DownloadCallback downloadCallback,HttpInterface.HttpComponentAdapter httpComponentAdapter) {
        this.url = url;
        this.downloadCallback = downloadCallback;
        this.savePath = savePath;
        this.monitorReporter = httpComponentAdapter.getMonitorReporter();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Posted to the main thread so the listener never runs on OkHttp's worker thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(downloadCallback != null) {
                    //-1表示http请求失败，未收到服务器回包
                    downloadCallback.onFail(-1);
                }
            }
        });
        LiveLogger.onlineLogImmediately().e("Http下载失败", LOG_TAG, "http download failure, url = " + url);

        if(monitorReporter != null){
            monitorReporter.onHttpRequestError(url, System.currentTimeMillis() - startTime, -1, "Http下载失败");
        }
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        // Only exactly 200 counts as success, so a 204 or 206 takes this failure path.
        if(response.code() != 200){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(downloadCallback != null) {
                        downloadCallback.onFail(response.code());
                    }
                }
            });
            LiveLogger.onlineLogImmediately().e("Http下载失败", LOG_TAG, "http request error, url = " + url+ "rsp code = " + response.code());

            if(monitorReporter != null){
                monitorReporter.onHttpRequestError(url, System.currentTimeMillis() - startTime, response.code(), "http rsp code = " + response.code());
            }
            // The body is never read on this path, so the response is closed here to release the
            // connection.
            response.close();
            return;
        }

        InputStream is = null;
        // Each read fills at most 2048 bytes, so a 10 KB file produces at least five progress
        // posts.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // OkHttp returns -1 here when the server sends no length.
            final long total = response.body().contentLength();
            long sum = 0;

            // FileOutputStream creates or truncates the target file; a missing parent directory
            // throws, and that lands in the catch as -2.
            File file = new File(savePath);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Fresh final copies are taken on each pass because the posted Runnable runs
                // later, after sum has moved on.
                final long finalSum = sum;
                // Float math avoids integer truncation: 1024 of 4096 bytes gives 1024.0 / 4096 *
                // 100 = 25.
                final int progress = (int) (sum * 1.0f / total * 100);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(downloadCallback != null) {
                            downloadCallback.onProgress(finalSum, total, progress);
                        }
                    }
                });
            }
            // The buffered bytes are pushed out before success is announced.
            fos.flush();

            final File finalFile = file;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(downloadCallback != null) {
                        downloadCallback.onSuccess(finalFile);
                    }
                }
            });

            if(monitorReporter != null){
                monitorReporter.onRequestSuccess(url, System.currentTimeMillis() - startTime);
            }
        } catch (final Exception e) {
            //-2表示客户端内部失败
            LiveLogger.onlineLogImmediately().e("Http下载失败", LOG_TAG, "download onResponse url =" + url + " exceptionMsg = " + e.getMessage());
            // Any exception on the client side, including a null body reaching byteStream(), is
            // reported as -2.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(downloadCallback != null) {
                        downloadCallback.onFail(-2);
                    }
                }
            });

            if(monitorReporter != null){
                monitorReporter.onHttpRequestError(url, System.currentTimeMillis() - startTime, -2, "download onResponse e = " + e.getMessage());
            }
        } finally {
            // Each stream is closed in its own try so a failure closing one still closes the
            // other; closing the byte stream also releases the response.
            try {
                if (is != null)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
