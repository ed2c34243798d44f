/*
 * Adapts ThreadManagerV2 to the ExecutorService interface: execute hands each task to
 * ThreadManagerV2.excute with the type given at construction, and AbstractExecutorService builds
 * submit and invokeAll on top of execute. There is no lifecycle: shutdown and shutdownNow throw
 * UnsupportedOperationException, isShutdown and isTerminated always return false, and
 * awaitTermination returns false at once.
 */
package com.tencent.kandian.biz.viola.components.video.edit.util;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.app.ThreadManagerV2;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 将ThreadManagerV2包装成ExecutorService
 */
public class ThreadManagerExecutor extends AbstractExecutorService {

    private final int type;

    public ThreadManagerExecutor(int type) {
        this.type = type;
    }

    /**
     * Each call returns a new wrapper that holds nothing but type.
     */
    public static ExecutorService getExecutorService(int type) {
        return new ThreadManagerExecutor(type);
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }

    @NonNull
    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, @NonNull TimeUnit unit) throws InterruptedException {
        return false;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        ThreadManagerV2.excute(command, type, null, false);
    }
}
