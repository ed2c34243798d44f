package com.tencent.push;

import java.lang.ref.WeakReference;

/** Ends the push process a while after its service stopped, unless the service was started again meanwhile. */
public class DelayedExitTask implements Runnable {
    private final WeakReference<DaemonService> serviceRef;

    public DelayedExitTask(DaemonService service) {
        serviceRef = new WeakReference<>(service);
    }

    @Override
    public void run() {
        DaemonService service = serviceRef.get();
        if (service != null && DaemonService.instance == null) {
            service.exitProcess();
        }
    }
}
