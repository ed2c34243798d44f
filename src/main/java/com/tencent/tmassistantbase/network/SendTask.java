/*
 * Performs one POST for PostHttpRequest and reports it through owner.onFinished with a result
 * code. The codes are 0 with the body on success, 701 for a bad reply, 700 for a malformed URL, 1
 * for a refused connection, 602 for a timeout and 604 for any other exception. The connection goes
 * to the address from GlobalManager, through an HTTP proxy when the network status names a WAP
 * access point. It is shared with the owner under the owner's lock, so a cancel can disconnect it
 * while the task runs.
 */
package com.tencent.tmassistantbase.network;

import android.text.TextUtils;

import com.tencent.tmassistantbase.common.GlobalManager;
import com.tencent.tmassistantbase.util.BaseUtils;
import com.tencent.tmassistantbase.util.GlobalUtil;
import com.tencent.tmassistantbase.util.XLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.Callable;

class SendTask implements Callable<Integer> {
    private final byte[] sendRequest;
    private final PostHttpRequest owner;

    public SendTask(PostHttpRequest owner, byte[] sendRequest) {
        this.owner = owner;
        this.sendRequest = sendRequest;
    }

    public Integer call() {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;

        try {
            SocketAddress socketAddress;
            String severAdress = GlobalManager.self()
                    .getSeverAdress();
            URL serverUrl = new URL(severAdress);
            XLog.i("PostHttpRequest", new StringBuilder().append("jxlhPush serverUrl=").append(serverUrl)
                    .toString());
            String netStatus = GlobalUtil.getNetStatus();
            // "cmwap", "3gwap" and "uniwap" use mProxyHost, and "ctwap" uses mCTProxyHost, both on
            // mProxyPort. An empty or other status leaves connection null, so the direct
            // connection below is opened.
            if (!TextUtils.isEmpty(netStatus)) {
                if ((netStatus.equalsIgnoreCase("cmwap")) || (netStatus.equalsIgnoreCase("3gwap")) || (netStatus.equalsIgnoreCase("uniwap"))) {
                    socketAddress = new InetSocketAddress(HttpClientUtil.mProxyHost, HttpClientUtil.mProxyPort);
                    connection = ((HttpURLConnection) serverUrl.openConnection(new Proxy(Proxy.Type.HTTP, socketAddress)));
                } else if (netStatus.equalsIgnoreCase("ctwap")) {
                    socketAddress = new InetSocketAddress(HttpClientUtil.mCTProxyHost, HttpClientUtil.mProxyPort);
                    connection = ((HttpURLConnection) serverUrl.openConnection(new Proxy(Proxy.Type.HTTP, socketAddress)));
                }
            }
            if (connection == null) {
                connection = ((HttpURLConnection) serverUrl.openConnection());
            }
            // Setting the field under the owner's lock makes sendRequest refuse new sends and lets
            // cancleRequest reach this connection.
            synchronized (this.owner) {
                this.owner.mHttpConnection = connection;
            }
            this.owner.mHttpConnection.setDoOutput(true);
            this.owner.mHttpConnection.setDoInput(true);
            this.owner.mHttpConnection.setUseCaches(false);
            this.owner.mHttpConnection.addRequestProperty("User-Agent", "AssistantDownloader");
            this.owner.mHttpConnection.addRequestProperty("Content-Type", "application/octet-stream");
            // Both limits are 30000 ms. Expiry raises SocketTimeoutException, which is reported as
            // 602.
            this.owner.mHttpConnection.setConnectTimeout(30000);
            this.owner.mHttpConnection.setReadTimeout(30000);

            outputStream = this.owner.mHttpConnection.getOutputStream();
            outputStream.write(this.sendRequest);
            outputStream.flush();

            // HttpURLConnection throws here for error statuses such as 404, so those end in the
            // generic 604 branch rather than 701.
            inputStream = this.owner.mHttpConnection.getInputStream();

            int responseCode = this.owner.mHttpConnection.getResponseCode();
            if (responseCode == 200) {
                if (inputStream != null) {
                    byte[] responseBody = BaseUtils.toByteArray(inputStream);

                    // The body must be longer than 4 bytes: a 4-byte reply gives 701 with no data,
                    // and a 5-byte reply gives 0 with the bytes.
                    if ((responseBody != null) && (responseBody.length > 4)) {
                        this.owner.onFinished(this.sendRequest, responseBody, 0);
                        Integer localInteger1 = PostHttpRequest.TASK_RESULT;
                        return localInteger1;
                    }
                    this.owner.onFinished(this.sendRequest, null, 701);
                    Integer localInteger2 = PostHttpRequest.TASK_RESULT;
                    return localInteger2;
                }
                this.owner.onFinished(this.sendRequest, null, 701);
                Integer localInteger3 = PostHttpRequest.TASK_RESULT;
                return localInteger3;
            }
            // Any status other than 200 that got past getInputStream is reported as 701.
            this.owner.onFinished(this.sendRequest, null, 701);
            Integer localInteger4 = PostHttpRequest.TASK_RESULT;
            return localInteger4;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            this.owner.onFinished(this.sendRequest, null, 700);
        } catch (ConnectException e) {
            e.printStackTrace();
            this.owner.onFinished(this.sendRequest, null, 1);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            this.owner.onFinished(this.sendRequest, null, 602);
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.onFinished(this.sendRequest, null, 604);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception localException11) {
                    localException11.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception localException12) {
                    localException12.printStackTrace();
                }
            }
            // The field is cleared only if it still holds this task's connection. A connection
            // published by a later sendRequest after a cancel is left alone.
            if (connection != null) {
                connection.disconnect();
                synchronized (this.owner) {
                    if (this.owner.mHttpConnection == connection) {
                        this.owner.mHttpConnection = null;
                    }
                }
            }
        }
        // Reached only after a catch branch. Every path returns TASK_RESULT, so the Future's value
        // never tells outcomes apart; only the onFinished code does.
        return PostHttpRequest.TASK_RESULT;
    }
}
