package com.tencent.push.alive.offactivity;

/** Later after the screen goes off, shows the hollow screen again if it is not there. */
class LongDelayTask implements Runnable {
    private final OffScreenReceiver receiver;

    LongDelayTask(OffScreenReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (HollowActivity.instanceRef == null || HollowActivity.instanceRef.get() == null) {
            HollowActivity.doShow();
        }
    }
}
