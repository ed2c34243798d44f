/*
 * Serves as the InvocationHandler behind a proxy that replaces the platform CloseGuard reporter.
 * Only "report" calls are intercepted. Their Throwable's stack becomes a CloseableLeakMeta for the
 * listener instead of going to the original reporter. All other methods are forwarded to the saved
 * original reporter.
 */
package com.tencent.rmonitor.io.closeleak;

import android.annotation.SuppressLint;

import com.tencent.rmonitor.base.meta.CloseableLeakMeta;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.common.util.StackUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 关流监控的 CloseGuard Reporter 代理处理
 */
public class IoCloseLeakDetector implements InvocationHandler {

    private static final String TAG = "RMonitor_io_CloseGuardInvocationHandler";
    private final Object originalReporter;
    private final OnCloseableLeakListener listener;

    public IoCloseLeakDetector(OnCloseableLeakListener listener, Object originalReporter) {
        this.originalReporter = originalReporter;
        this.listener = listener;
    }

    @SuppressLint("LongLogTag")
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Logger.INSTANCE.d(TAG, "invoke method: ", method.getName());

        // Non-report methods are forwarded unchanged, so the proxy keeps the original reporter's
        // behavior for them.
        if (!method.getName().equals("report")) {
            return method.invoke(originalReporter, args);
        }

        // report 不交给原始 reporter 处理，而是截获异常堆栈并通知监听者

        if (args.length != 2) {
            // Any call that is not a two-argument report is dropped: it is logged and returns
            // null, and the original reporter never sees it.
            Logger.INSTANCE.w(TAG, "closeGuard report should has 2 params, current: " + args.length);
            return null;
        }

        // The second argument holds the allocation-site Throwable whose stack is recorded. A
        // missing or non-Throwable value makes the call a no-op.
        if (!(args[1] instanceof Throwable)) {
            Logger.INSTANCE
                    .w(TAG, "closeGuard report args 1 should be throwable, current: " + args[1]);
            return null;
        }

        Throwable throwable = (Throwable) args[1];
        String stack = StackUtil.getThrowableStack(throwable);
        CloseableLeakMeta issue = new CloseableLeakMeta(stack);
        if (listener != null) {
            listener.onCloseableLeak(issue);
        }

        Logger.INSTANCE.d(TAG, "close leak issue publish ,stack: ", stack);

        // Report returns void, so null is the only value the proxy needs to return here.
        return null;
    }
}
