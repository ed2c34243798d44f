/*
 * Supplies one shared output handler that records the current time on a socket's SocketInfo
 * through writeStamp whenever bytes are written. The buffer, offset and length are ignored. create
 * returns the same instance on every call.
 */
package com.tencent.qapmsdk.socket.handler;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tencent.qapmsdk.socket.model.SocketInfo;

public class FirstPackageOutputFactory implements ITrafficOutputStreamHandlerFactory {

    private FirstPackageOutputMonitor firstPackageOutputMonitor = new FirstPackageOutputMonitor();

    @Override
    public ITrafficOutputStreamHandler create() {
        if (firstPackageOutputMonitor == null) {
            firstPackageOutputMonitor = new FirstPackageOutputMonitor();
        }
        return firstPackageOutputMonitor;
    }

    public class FirstPackageOutputMonitor implements ITrafficOutputStreamHandler {

        private FirstPackageOutputMonitor() {
        }

        @Override
        public void onOutput(@NonNull byte[] buffer, int offset, int len, SocketInfo socketInfo) {
            // Uses the same since-boot millisecond clock as the input side, so read and write
            // stamps can be compared.
            socketInfo.writeStamp(SystemClock.elapsedRealtime());
        }
    }
}
