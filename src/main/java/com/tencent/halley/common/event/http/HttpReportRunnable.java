/*
 * Runs one reporting HTTP task, sets its bizCost to the milliseconds since start, lets the task
 * report itself, then acks the client. The ack is true only for error code 0 with HTTP 200. start
 * must come from SystemClock.elapsedRealtime for bizCost to be meaningful.
 */
package com.tencent.halley.common.event.http;

import android.os.SystemClock;

import com.tencent.halley.common.channel.http.DirectRetryHttpTask;
import com.tencent.halley.common.channel.http.HttpResponseData;

class HttpReportRunnable implements Runnable {
    private final HttpReportClient client;
    private final DirectRetryHttpTask task;
    private final long start;

    HttpReportRunnable(HttpReportClient client, DirectRetryHttpTask task, long start) {
        this.client = client;
        this.task = task;
        this.start = start;
    }

    @Override
    public void run() {
        boolean success = false;
        try {
            HttpResponseData d = task.execute();
            task.bizCost = SystemClock.elapsedRealtime() - start;
            task.doReport(false);
            if (d.errorCode == 0 && d.httpStatus == 200) {
                success = true;
            }
        } catch (Throwable ignored) {
        }
        // Reached even when execute or doReport throws, so each run sends exactly one ack.
        client.doOnAck(success);
    }
}
