/*
 * Gives callers one shared cached thread pool through getInstance. The nested holder class creates
 * that instance the first time getInstance runs, and the pool threads are named by ThreadFactory.
 */
package com.tencent.halley.common.base;

import com.tencent.halley.common.base.concurrent.HalleyDefaultThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class BusiTaskPoolHodler {
    /**
     * A cached pool starts new threads on demand and reuses idle ones, so submitted tasks are not
     * queued behind each other.
     */
    private ThreadPoolExecutor callbackPool = (ThreadPoolExecutor) Executors.newCachedThreadPool(
            new HalleyDefaultThreadFactory(ThreadFactory.obtainThreadName("BusinessTaskPool")));

    BusiTaskPoolHodler() {
    }

    public static BusiTaskPoolHodler getInstance() {
        return InnerClass.sInstance;
    }

    public ThreadPoolExecutor getCallbackPool() {
        return callbackPool;
    }

    private static class InnerClass {
        static final BusiTaskPoolHodler sInstance = new BusiTaskPoolHodler();
    }
}
