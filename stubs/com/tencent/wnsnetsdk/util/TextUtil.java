// Stand-in for the WNS SDK's text helper (com.tencent.wnsnetsdk.util.TextUtil): hands on to android.text.TextUtils.
package com.tencent.wnsnetsdk.util;

import android.text.TextUtils;

public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
