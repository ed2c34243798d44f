/*
 * Integer business-type codes for videos, with checks that sort a code into third-party or
 * in-house source.
 */
package com.tencent.kandian.base.video.player;

import android.text.TextUtils;

public class BusiType {
    public static final int AD = 5;

    public static final int LOCAL_SOURCE = 10000;
    public static final int THIRD = 2;
    public static final int UGC = 6;

    /**
     * Third-party means type 2, or type 6 only when a vid is present. For example, type 6 with an
     * empty vid returns false.
     */
    public static boolean isThirdVideo(int busiType, String vid) {
        return busiType == THIRD || (busiType == UGC && !TextUtils.isEmpty(vid));
    }

    public static boolean isTencentSource(int busiType) {
        return busiType == 1 || busiType == 3 || busiType == 7;
    }
}
