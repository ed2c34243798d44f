// Stand-in for the remote-config SDK (com.tencent.aladdin.config.network.AladdinResponseHandler):
// receives the server's answer to one update request.
package com.tencent.aladdin.config.network;

import android.os.Bundle;

public interface AladdinResponseHandler {
    void onReceive(byte[] data, Bundle bundle);
}
