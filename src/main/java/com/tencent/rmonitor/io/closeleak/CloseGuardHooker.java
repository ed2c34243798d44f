package com.tencent.rmonitor.io.closeleak;

import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.common.util.FreeReflection;
import com.tencent.rmonitor.iocommon.core.IHooker;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 关流监控的hook
 */
public final class CloseGuardHooker implements IHooker {

    private static final String TAG = "RMonitor_io_CloseGuardHooker";
    private static final String CLOSE_GUARD_CLASS = "Ldalvik/system/CloseGuard";

    /**
     * Static, so every instance shares one hook state and one saved reporter.
     */
    private static volatile boolean isHook = false;
    private final OnCloseableLeakListener issueListener;

    private static volatile Object originalReporter = null;

    public CloseGuardHooker(OnCloseableLeakListener listener) {
        this.issueListener = listener;
    }

    /**
     * The original reporter is saved before CloseGuard is enabled and the proxy is installed, so
     * the proxy can forward to it and tryUnHook can restore it. This returns false when the
     * Reporter class has no class loader or when any reflective step throws.
     */
    private boolean tryHook() {
        try {
            // set closeGuard Method accessible.
            FreeReflection.INSTANCE.unseal(CLOSE_GUARD_CLASS);
            Class<?> closeGuard = Class.forName("dalvik.system.CloseGuard");

            // get close guard method.
            Method getReporter = closeGuard.getDeclaredMethod("getReporter");
            // Despite its name, this variable holds CloseGuard.setEnabled, not setReporter.
            Method setReporter = closeGuard.getDeclaredMethod("setEnabled", boolean.class);

            // keep original reporter and enable close guard.
            originalReporter = getReporter.invoke(null);
            setReporter.invoke(null, true);
            IoCloseGuard.setEnabled(true);

            // Create proxy object for wrap real reporter.
            Class<?> reporterClass = Class.forName("dalvik.system.CloseGuard$Reporter");
            ClassLoader classLoader = reporterClass.getClassLoader();

            if (classLoader == null) {
                return false;
            }

            Object closeLeakReporter = Proxy.newProxyInstance(
                    classLoader,
                    new Class<?>[]{reporterClass},
                    new IoCloseLeakDetector(issueListener, originalReporter));

            // Loop reporter back to system.
            Method setReporterMethod = closeGuard
                    .getDeclaredMethod("setReporter", reporterClass);
            setReporterMethod.invoke(null, closeLeakReporter);
        } catch (Throwable e) {
            Logger.INSTANCE.exception(TAG, "tryHook exp=", e);
            return false;
        }

        return true;
    }

    /**
     * Restores the saved reporter, then disables both CloseGuard and IoCloseGuard. Returns false
     * if any reflective step throws.
     */
    private boolean tryUnHook() {
        boolean ret = false;
        try {
            Class<?> closeGuard = Class.forName("dalvik.system.CloseGuard");
            Method setReporterMethod = closeGuard
                    .getDeclaredMethod("setReporter",
                            Class.forName("dalvik.system.CloseGuard$Reporter"));

            // This is also CloseGuard.setEnabled.
            Method setReporter = closeGuard.getDeclaredMethod("setEnabled", boolean.class);
            setReporterMethod.invoke(null, originalReporter);
            setReporter.invoke(null, false);
            IoCloseGuard.setEnabled(false);
            ret = true;
        } catch (Throwable e) {
            Logger.INSTANCE.exception(TAG, "tryUnHook exp ", e);
        }

        return ret;
    }

    @Override
    public boolean hook() {
        Logger.INSTANCE.d(TAG, "hook isHook= " + isHook);
        if (!isHook) {
            isHook = tryHook();
            Logger.INSTANCE.d(TAG, "after try Hook= " + isHook);
        }
        return isHook;
    }

    @Override
    public void unHook() {
        if (isHook) {
            boolean unHookRet = tryUnHook();
            Logger.INSTANCE.d(TAG, "unHook unHookRet= " + unHookRet);

            // The flag is cleared even if restoring failed, so a later hook() runs tryHook again.
            isHook = false;
        }
    }
}
