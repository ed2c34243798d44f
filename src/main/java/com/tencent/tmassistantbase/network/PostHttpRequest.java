/*
 * Sends a byte array as an HTTP POST on a background thread and reports the outcome only through
 * the abstract onFinished callback. sendRequest submits a SendTask and keeps its Future. The task
 * publishes its connection in mHttpConnection so that cancleRequest can both cancel the future and
 * disconnect the transfer. Both methods lock this instance, and SendTask takes the same lock
 * around mHttpConnection.
 */
package com.tencent.tmassistantbase.network;

import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class PostHttpRequest {
    public static final String TAG = "PostHttpRequest";
    public static final Integer TASK_RESULT = 1;
    public HttpURLConnection mHttpConnection = null;
    public Future<Integer> mFuture = null;

    public abstract void onFinished(byte request[], byte[] response, int resultCode);

    public synchronized void cancleRequest() {
        if (mFuture != null && !mFuture.isCancelled() && !mFuture.isDone()) {
            mFuture.cancel(true);
        }

        mFuture = null;

        if (mHttpConnection != null) {
            mHttpConnection.disconnect();
            mHttpConnection = null;
        }
    }

    public synchronized boolean sendRequest(final byte[] request) {
        if (request == null) {
            return false;
        }

        // A pending task or a non-null connection means a send is in progress, so a second request is refused.
        if (mHttpConnection != null || (mFuture != null && !mFuture.isDone())) {
            return false;
        }

        // start thread to send request
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Callable<Integer> task = new SendTask(this, request);
        mFuture = executor.submit(task);
        // Shutdown still lets the one submitted task run to completion, then lets the executor's
        // thread end instead of idling.
        executor.shutdown();

        return true;
    }
}
