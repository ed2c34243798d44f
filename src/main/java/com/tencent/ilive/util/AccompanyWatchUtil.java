package com.tencent.ilive.util;

import android.graphics.Rect;
import com.tencent.ilivesdk.accompanywatchserviceinterface.FilmInfo;

public class AccompanyWatchUtil {
    public static Rect calAnchorWindowRect(int[] arg0) { return null; }  // AnchorVideoPlayModule.java:560
    public static String formatFilmInfo(FilmInfo arg0) { return null; }  // AnchorVideoControlModule.java:496
    public static Rect calCanvasRect(int[] arg0) { return null; }  // AccompanyWatchModule.java:274
    public static final Object PORTRAIT_ACCOMPANY_ANCHOR_WIDTH = null;  // AccompanyWatchModule.java:296
    public static final Object PORTRAIT_ACCOMPANY_ANCHOR_HEIGHT = null;  // AccompanyWatchModule.java:297
    public static final int PORTRAIT_ACCOMPANY_VIDEO_WIDTH = 0;  // AccompanyWatchModule.java:299
    public static final int PORTRAIT_ACCOMPANY_VIDEO_HEIGHT = 0;  // AccompanyWatchModule.java:300
}
