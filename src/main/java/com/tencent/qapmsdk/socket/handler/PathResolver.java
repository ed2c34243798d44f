/*
 * Holds a replaceable global IPathResolver that starts as DefaultPathResolver. The default
 * resolver shortens request paths by stripping a leading prefix and any query string.
 * getPathResolver returns whichever resolver was set last, so setPathResolver changes the result
 * for all later callers.
 */
package com.tencent.qapmsdk.socket.handler;

import android.text.TextUtils;

/**
 * 压缩请求路径
 */
public class PathResolver {

    public final static IPathResolver DEFAULT = new DefaultPathResolver();

    private static IPathResolver sPathResolver = DEFAULT;

    public static IPathResolver getPathResolver() {
        return sPathResolver;
    }

    public static void setPathResolver(IPathResolver pathResolver) {
        PathResolver.sPathResolver = pathResolver;
    }

    public static class DefaultPathResolver implements IPathResolver {

        private DefaultPathResolver() {
        }

        @Override
        public String resolve(String url) {
            // Null or empty input is returned as it is.
            if (TextUtils.isEmpty(url)) {
                return url;
            } else if (url.startsWith("/cgi-bin/")) {
                // The prefix contains no '?', so qIndex is at least 9 and the substring cannot go
                // backwards.
                int qIndex = url.indexOf("?");
                if (qIndex != -1) {
                    // 9 is the length of "/cgi-bin/", so "/cgi-bin/upload?id=3" becomes "upload".
                    url = url.substring(9, qIndex);
                } else {
                    url = url.substring(9);
                }
            } else if (url.startsWith("/")) {
                int qIndex = url.indexOf("?");
                if (qIndex != -1) {
                    // "/user/info?x=1" becomes "user/info", and a bare "/" becomes an empty
                    // string.
                    url = url.substring(1, qIndex);
                } else {
                    url = url.substring(1);
                }
            }
            // Input that does not start with "/", such as a full URL, is returned unchanged with
            // its query string kept.
            return url;
        }
    }
}
