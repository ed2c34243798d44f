// Stand-in for the remote-config SDK (com.tencent.aladdin.config.network.AladdinRequestHandler):
// the app sends the SDK's request body over its own channel.
package com.tencent.aladdin.config.network;

import android.os.Bundle;

public abstract class AladdinRequestHandler {
    public abstract void onSend(byte[] body, Bundle bundle, AladdinResponseHandler resHandler);
}
