/*
 * Sends one JSON object as the body of an HTTPS POST and tells a ResultCallback how it went. The
 * constructor stores the URL, payload and callback. run opens the connection, applies the
 * package's SSL socket factory and host verifier, and writes the payload. It then calls onSuccess
 * for a 200 response, or onFailure with the status code, or with 700 when an I/O or protocol error
 * is thrown. A null URL or payload makes run do nothing, with no callback at all.
 */
package com.tencent.eventcon.network;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import com.tencent.eventcon.util.Logger2;

/**
 * Json格式的上传任务
 */
public class JsonUploadTask implements Runnable {

    private UploadListener.ResultCallback callback;

    private URL url = null;

    private JSONObject payload;

    private Handler handler;

    public static final String TAG = "JsonUploadTask";

    public JsonUploadTask(URL url, JSONObject payload, UploadListener.ResultCallback callback, Handler handler) {
        this.url = url;
        this.payload = payload;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Joins every line of the response body without line separators, so a body "a\nb" comes back
     * as "ab". An IOException midway keeps what was read so far, and the reader, and with it the
     * stream, is closed in every case.
     */
    private String readStream(InputStream is) {
        StringBuilder SB = new StringBuilder();
        String readLine;
        BufferedReader responseReader = null;
        try {
            responseReader = new BufferedReader(new InputStreamReader(is));
            while ((readLine = responseReader.readLine()) != null) {
                SB.append(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (responseReader != null) {
                try {
                    responseReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return SB.toString();
    }

    @Override
    public void run() {
        // With either value null there is no request and no callback call, so a caller waiting on
        // the callback hears nothing.
        if (null != this.url && null != payload) {
            long startTime = System.currentTimeMillis();
            HttpURLConnection httpconn = null;
            DataOutputStream request = null;
            try {
                httpconn = (HttpURLConnection) url.openConnection();
                // Connect and read each give up after 30 000 ms. The resulting IOException is
                // reported as a failure with code 700.
                httpconn.setConnectTimeout(30000);
                httpconn.setReadTimeout(30000);

                httpconn.setDoOutput(true);
                httpconn.setDoInput(true);
                httpconn.setUseCaches(false);

                httpconn.setRequestMethod("POST");

                httpconn.setRequestProperty("Content-Type", "application/json");
                httpconn.setRequestProperty("Accept", "application/json");
                //设置Header的Connection属性，启用KeepAlive重用TCP连接
                httpconn.setRequestProperty("Connection", "Keep-Alive");

                // The connection is cast to the HTTPS type so the package's own SSL socket factory
                // and ReportHostVerifier apply; the verifier accepts only the host of the
                // configured report URL.
                HttpsURLConnection httpsConnection = (HttpsURLConnection) httpconn;
                httpsConnection.setSSLSocketFactory(SslSocketFactories.getSslSocketFactory());
                httpsConnection.setHostnameVerifier(ReportHostVerifier.getInstance());

                httpsConnection.connect();

                request = new DataOutputStream(httpconn.getOutputStream());
                // String.getBytes with no argument encodes the JSON text in the platform default
                // charset.
                byte[] bytes = payload.toString().getBytes();
                request.write(bytes, 0, bytes.length);
                request.flush();

                // Only 200 counts as success. Any other code, including other 2xx codes, is
                // reported as a failure.
                int responseCode = httpconn.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    Logger2.debug(TAG, "error code is " + responseCode);
                    // The error body is closed unread; the status line message, not the body, is
                    // what reaches onFailure.
                    InputStream es = httpconn.getErrorStream();
                    if (es != null) {
                        es.close();
                    }
                    if (callback != null) {
                        // startTime was taken before the connection opened, so the callback
                        // receives the start of the whole failed attempt.
                        callback.onFailure(startTime, responseCode, httpconn.getResponseMessage(), url.toString());
                    }
                } else {
                    InputStream is = httpconn.getInputStream();
                    String response = readStream(is);
                    Logger2.debug(TAG, response);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            } catch (ProtocolException e) {
                // ProtocolException is a subclass of IOException and gets the same 700 code as
                // every other I/O failure, for example a timeout or a refused connection.
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(startTime, 700, e.getMessage(), url.toString());
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(startTime, 700, e.getMessage(), url.toString());
                }
            } finally {
                // The request stream is closed and the connection released here; readStream closes the response stream.
                if (request != null) {
                    try {
                        request.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (httpconn != null) {
                    httpconn.disconnect();
                }
            }
        }
    }

}
