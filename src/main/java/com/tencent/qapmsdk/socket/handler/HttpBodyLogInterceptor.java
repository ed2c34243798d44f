/*
 * Routes HTTP bodies through one process-wide hook. intercept passes the body and its socket info
 * to the interceptor last given to setInterceptor and returns its result, or returns the body
 * unchanged when none is set.
 */
package com.tencent.qapmsdk.socket.handler;

import com.tencent.qapmsdk.socket.model.SocketInfo;

/**
 * Description : http log拦截器
 */
public class HttpBodyLogInterceptor {

    private static IHttpBodyLogInterceptor sInterceptor;

    public static byte[] intercept(byte[] body, SocketInfo socketInfo) {
        // The field is read once into a local, so a concurrent reset to null between the check and
        // the call cannot cause a null dereference.
        IHttpBodyLogInterceptor interceptor = sInterceptor;
        if(null != interceptor){
           return interceptor.intercept(body,socketInfo);
        }else {
            return body;
        }
    }

    /**
     * 设置http log拦截器
     */
    public static void setInterceptor(IHttpBodyLogInterceptor interceptor) {
        sInterceptor = interceptor;
    }
}
