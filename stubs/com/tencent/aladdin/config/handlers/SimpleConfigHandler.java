// Stand-in for the remote-config SDK (com.tencent.aladdin.config.handlers.SimpleConfigHandler):
// stores a received config's content so that Aladdin.getConfig reads it; wiping clears it.
package com.tencent.aladdin.config.handlers;

import com.tencent.aladdin.config.Aladdin;

public class SimpleConfigHandler {
    public boolean onReceiveConfig(int configId, int version, String payload) {
        Aladdin.getConfig(configId).store(version, payload);
        return true;
    }

    public void onWipeConfig(int configId) {
        Aladdin.getConfig(configId).clear();
    }
}
