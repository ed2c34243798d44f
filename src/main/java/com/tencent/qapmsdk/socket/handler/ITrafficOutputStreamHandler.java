/*
 * Callback for bytes written to a socket stream, given as data from offset for len bytes along
 * with the socket's info.
 */
package com.tencent.qapmsdk.socket.handler;

import androidx.annotation.NonNull;

import com.tencent.qapmsdk.socket.model.SocketInfo;

public interface ITrafficOutputStreamHandler {

    void onOutput(@NonNull byte[] data, int offset, int len,SocketInfo mParam);
}
