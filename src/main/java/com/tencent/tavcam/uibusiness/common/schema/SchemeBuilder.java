/*
 * Assembles a URI string. build() first joins scheme, separator, host and raw query into
 * innerScheme, then appends the key/value pairs after "?" or "&". Pairs sit in a HashMap, so a
 * repeated key keeps its last value, output order is not insertion order, and values are appended
 * without encoding.
 */
package com.tencent.tavcam.uibusiness.common.schema;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SchemeBuilder {
    private final HashMap<String, String> params;

    /**
     * Already contains "://", so the host set by host() follows it directly.
     */
    private static final String PROTOCOL = "weishi://";

    private static final String SPACER = "://";

    private String scheme = "";

    private String host = "";

    private String query = "";
    private String innerScheme;

    public SchemeBuilder() {
        params = new HashMap<>();
        scheme = "";
        host = "";
        query = "";
        innerScheme = "";
    }


    public SchemeBuilder scheme(@NonNull String scheme) {
        this.scheme = scheme;
        return this;
    }

    public SchemeBuilder scheme() {
        return scheme(PROTOCOL);
    }

    public SchemeBuilder host(@NonNull String host) {
        this.host = host;
        return this;
    }

    public SchemeBuilder query(String query) {
        this.query = query;
        return this;
    }

    /**
     * An empty scheme leaves innerScheme as it is, which on a first build is "".
     */
    private void joinInnerScheme() {
        if (TextUtils.isEmpty(scheme)) {
            return;
        }

        // A scheme that already contains "://" is followed directly by the host.
        if (scheme.contains(SPACER)) {
            this.innerScheme = scheme + host;
        } else {
            innerScheme = scheme + SchemeBuilder.SPACER + host;
        }

        if (TextUtils.isEmpty(query)) {
            return;
        }

        // A "?" is present here only if the scheme or host carried one, so the query usually
        // follows "?".
        if (innerScheme.contains("?")) {
            innerScheme += "&" + query;
        } else {
            innerScheme += "?" + query;
        }
    }

    /**
     * 添加参数
     *
     * @param key   键
     * @param value 值
     * @return this
     */
    public SchemeBuilder appendParams(String key, String value) {
        params.put(key, value);
        return this;
    }


    public String build() {
        StringBuilder stringBuilder = new StringBuilder();
        // When the scheme is non-empty, innerScheme is recomputed from the current fields, so
        // build can run again after more setter calls.
        joinInnerScheme();
        stringBuilder.append(innerScheme);

        // 拼接参数对
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        if (!it.hasNext()) {
            return stringBuilder.toString();
        }

        // 判断传入的scheme是否包含query参数标记?，若包含，则直接拼接参数
        if (!TextUtils.isEmpty(innerScheme)) {
            if (!innerScheme.contains("?")) {
                stringBuilder.append("?");
            } else {
                stringBuilder.append("&");
            }
        }


        while (true) {
            Map.Entry<String, String> e = it.next();
            stringBuilder.append(e.getKey()).append("=");
            stringBuilder.append(e.getValue());
            if (it.hasNext()) {
                stringBuilder.append("&");
            } else {
                return stringBuilder.toString();
            }
        }
    }
}
