/*
 * Parses each query entry but hands the raw, still-escaped value to the sanitizer; only the name
 * is unescaped, and a name with no sanitizer is skipped.
 */
package com.tencent.tavcam.uibusiness.common.schema;

import android.net.UrlQuerySanitizer;

public class UrlSourceQuerySanitizer extends UrlQuerySanitizer {

    @Override
    public void parseEntry(String parameter, String value) {
        String name = unescape(parameter);
        ValueSanitizer sanitizer = getEffectiveValueSanitizer(name);
        if (sanitizer == null) {
            return;
        }
        addSanitizedEntry(name, sanitizer.sanitize(value));
    }
}
