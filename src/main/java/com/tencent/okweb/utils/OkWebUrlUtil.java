/*
 * String helpers for URLs: one inserts a parameter at the front of the query string while keeping
 * any fragment, the other strips scheme, query and fragment to leave host and path.
 */
package com.tencent.okweb.utils;

import android.text.TextUtils;

/**
 * 获取Url绝对路径/加固定参数到Url中
 */
@SuppressWarnings("DefaultFileTemplate")
public class OkWebUrlUtil {

    /**
     * 在Url后面加入Param参数
     *
     * @param url
     * @param Param
     * @return
     */
    public static String addParamToUrl(String url, String Param) {
        String urlWithParam = url;
        // A null or empty url or Param returns url unchanged.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(Param)) {
            if (url.contains("#")) {
                String[] urls = url.split("#");
                String urlBeforHash = urls[0];
                StringBuilder urlAfterHashSb = new StringBuilder("");

                // 处理多个#的情况，保留后面的#
                for (int i = 1, N = urls.length; i < N; i++) {
                    // Rejoins the pieces after the first '#', so "a#b#c" keeps "#b#c" as the tail.
                    urlAfterHashSb.append("#").append(urls[i]);
                }
                String urlAfterHash = urlAfterHashSb.toString();

                if (urlBeforHash.contains("?")) {
                    // Param goes right after '?', ahead of existing parameters: "h/p?x=1#f" with
                    // "k=v" becomes "h/p?k=v&x=1#f".
                    urlWithParam = urlBeforHash.substring(0, urlBeforHash.indexOf('?') + 1) + Param + "&" + urlBeforHash.substring(urlBeforHash.indexOf('?') + 1) + urlAfterHash;
                } else {
                    // With no query yet, "h/p#f" with "k=v" becomes "h/p?k=v#f".
                    urlWithParam = urlBeforHash + "?" + Param + urlAfterHash;
                }
            } else {
                if (url.contains("?")) {
                    urlWithParam = url.substring(0, url.indexOf('?') + 1) + Param + "&" + url.substring(url.indexOf('?') + 1);
                } else {
                    urlWithParam = url + "?" + Param;
                }
            }

        }
        return urlWithParam;
    }

    /**
     * url 形如 https://xxxx/img?q=yyy的获取绝对路径
     *
     * @param url
     * @return
     */
    public static String getAbsoluteUrlPath(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int startIndex = url.indexOf(":");
        String modifyUrl = url.substring(startIndex + 3);
        String[] urls = modifyUrl.split("\\?");
        String absolutePath = urls[0];
        if (absolutePath.contains("#")) {
            String[] ss = absolutePath.split("#");
            absolutePath = ss[0];
        }
        return absolutePath;
    }
}
