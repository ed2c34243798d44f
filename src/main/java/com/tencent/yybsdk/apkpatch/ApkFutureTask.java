/*
 * Future wrapping an ApkPatchCallable. Its cancel calls the callable's pause first, so a running
 * patch is told to stop even when cancel does not interrupt the thread.
 */
package com.tencent.yybsdk.apkpatch;

import java.util.concurrent.FutureTask;

public class ApkFutureTask extends FutureTask<Integer> {
    public ApkPatchCallable mCallable;
    public boolean stopping;

    public ApkFutureTask(ApkPatchCallable callable) {
        super(callable);
        this.stopping = false;
        this.mCallable = callable;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        this.mCallable.pause();
        return super.cancel(mayInterruptIfRunning);
    }
}
