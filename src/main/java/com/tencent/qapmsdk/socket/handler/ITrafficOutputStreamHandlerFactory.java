/*
 * Produces output handlers, and an implementation may return one shared instance.
 */
package com.tencent.qapmsdk.socket.handler;

public interface ITrafficOutputStreamHandlerFactory {

    ITrafficOutputStreamHandler create();
}
