/*
 * Supplies one shared input handler that, for every block read from a socket, records the current
 * time on that socket's SocketInfo through readStamp. The block contents, offset, length and int
 * tag are ignored. create returns the same instance on each call, so all streams share one
 * stateless monitor.
 */
package com.tencent.qapmsdk.socket.handler;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qapmsdk.socket.model.SocketInfo;

public class FirstPackageInputFactory implements ITrafficInputStreamHandlerFactory {

    private FirstPackageInputMonitor firstPackageInputMonitor = new FirstPackageInputMonitor();

    @Override
    public ITrafficInputStreamHandler create() {
        if (firstPackageInputMonitor == null) {
            firstPackageInputMonitor = new FirstPackageInputMonitor();
        }
        // Every call hands back this one monitor, so callers must not expect a fresh handler per
        // stream.
        return firstPackageInputMonitor;
    }

    public class FirstPackageInputMonitor implements ITrafficInputStreamHandler {

        private FirstPackageInputMonitor() {
        }

        @Override
        public void onInput(@NonNull byte[] block, int offset, int len, int fd, @Nullable SocketInfo socketInfo) {
            if (socketInfo != null) {
                // elapsedRealtime counts milliseconds since boot, so the stamps do not move when
                // the wall clock is changed. A null socketInfo is skipped.
                socketInfo.readStamp(SystemClock.elapsedRealtime());
            }
        }

        @Override
        public void onClose() {

        }
    }
}
