/*
 * Hook that receives an HTTP body with its socket info and returns the bytes to use in its place.
 */
package com.tencent.qapmsdk.socket.handler;

import com.tencent.qapmsdk.socket.model.SocketInfo;

public interface IHttpBodyLogInterceptor {

    byte[] intercept(byte[] body, SocketInfo socketInfo);
}
