/*
 * Builds OkHttp clients with a fixed set of pool, timeout and retry settings; each getHttpClient
 * call returns a new client with its own connection pool.
 */
package com.tencent.tavcam.uibusiness.common.download.utils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientUtils {

    private static final int MAX_CONNECTIONS_PER_ROUTE = 50;
    private static final int TIMEOUT = 30;
    private static final int KEEP_ALIVE_DURATION = 30;
    private static final int MAX_HTTP_RETRY = 3;


    public static OkHttpClient getHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The first argument is OkHttp's idle-connection limit, and idle connections are kept for
        // 30 seconds.
        builder.connectionPool(new ConnectionPool(MAX_CONNECTIONS_PER_ROUTE, KEEP_ALIVE_DURATION, TimeUnit.SECONDS));
        timeoutHttpClient(builder);
        retryHttpClient(builder);
        return builder.build();
    }


    private static void retryHttpClient(OkHttpClient.Builder builder) {
        // OkHttp's own connection retry is turned off, so the interceptor below is the only retry
        // path.
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Request request = chain.request();
                Response response;
                IOException exception;
                try {
                    response = chain.proceed(request);
                    exception = null;
                } catch (IOException e) {
                    exception = e;
                    response = null;
                }
                RequestBody body = request.body();
                // Retries only requests with no body or a body of known positive length; a body of
                // zero or unknown length (-1) gets a single attempt. Up to 3 extra attempts follow
                // the first, so at most 4 in all. Only failures that throw IOException are
                // retried, and a response with an error status is returned as is.
                if (null == body || body.contentLength() > 0) {
                    int retryNum = 0;
                    while (response == null && retryNum < MAX_HTTP_RETRY) {
                        retryNum++;
                        try {
                            response = chain.proceed(request);
                        } catch (IOException e) {
                            exception = e;
                        }
                    }
                }
                if (response == null) {
                    // Rethrows the IOException from the last failed attempt.
                    throw exception;
                }
                return response;
            }
        });
    }

    public static void timeoutHttpClient(OkHttpClient.Builder builder) {
        //设置连接超时时间，默认10秒
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        //设置读取超时时间，默认10秒
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        //设置写超时时间，默认10秒
        builder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);
    }
}
