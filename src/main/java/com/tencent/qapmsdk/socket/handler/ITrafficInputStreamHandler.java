/*
 * Callback for bytes read from a socket stream. Each chunk arrives as data from offset for len
 * bytes, with an int tag and optional socket info. onClose is the second callback.
 */
package com.tencent.qapmsdk.socket.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qapmsdk.socket.model.SocketInfo;

public interface ITrafficInputStreamHandler {
    void onInput(@NonNull byte[] data, int offset, int len, int inputType, @Nullable SocketInfo mParam);
    void onClose();
}
