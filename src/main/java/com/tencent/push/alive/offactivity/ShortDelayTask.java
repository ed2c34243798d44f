package com.tencent.push.alive.offactivity;

/** Shortly after the screen goes off, shows the hollow screen. */
class ShortDelayTask implements Runnable {
    private final OffScreenReceiver receiver;

    ShortDelayTask(OffScreenReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        HollowActivity.doShow();
    }
}
