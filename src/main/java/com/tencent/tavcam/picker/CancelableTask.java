/*
 * Runs doInBackground on an I/O thread from ThreadManager and posts its result to onPostExecute on
 * the main looper. A volatile cancel flag is checked before the work, after it and again on the
 * main thread. cancel therefore stops delivery at any of these stages, but it does not interrupt a
 * doInBackground that is already running.
 */
package com.tencent.tavcam.picker;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tavcam.base.common.thread.ThreadManager;

public abstract class CancelableTask<Params, Result> {

    /**
     * Volatile so that a cancel from the UI thread is seen by the background thread without
     * locking.
     */
    private volatile boolean mIsCancel;

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result results) {}

    private void runOnBackGround(Runnable task) {
        new Thread(task).start();
    }

    private void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    @SafeVarargs
    public final CancelableTask<Params, Result> execute(Params... params) {
        ThreadManager.execIo(() -> {
            if (mIsCancel) {
                return;
            }

            Result results = doInBackground(params);
            if (mIsCancel) {
                return;
            }

            runOnUiThread(() -> {
                if (mIsCancel) {
                    return;
                }

                onPostExecute(results);
            });
        });

        return this;
    }

    public void cancel() {
        mIsCancel = true;
    }
}
