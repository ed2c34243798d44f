package com.tencent.ilive.util;

import android.content.Context;
import android.graphics.Rect;

import com.tencent.falco.utils.UIUtil;
import com.tencent.ilivesdk.accompanywatchserviceinterface.FilmInfo;

/**
 * Sizes of accompany watch (the anchor plays a film and shows in a small window over it): the mixed stream's
 * canvas, the anchor's window in it, and the film's place in the portrait room.
 */
public class AccompanyWatchUtil {
    /** The anchor's small window in the portrait room, in dp. */
    public static final float PORTRAIT_ACCOMPANY_ANCHOR_WIDTH = 113f;
    public static final float PORTRAIT_ACCOMPANY_ANCHOR_HEIGHT = 150f;
    /** The anchor's camera picture when the encoder gives none, in px. */
    public static final int PORTRAIT_ACCOMPANY_VIDEO_WIDTH = 720;
    public static final int PORTRAIT_ACCOMPANY_VIDEO_HEIGHT = 1280;

    /** Width of the mixed stream's canvas; its height follows the film's aspect. */
    private static final int CANVAS_WIDTH = 1280;
    /** The film's top in the portrait room, in dp (below the room's top bar). */
    private static final float PORTRAIT_VIDEO_OFFSET_Y = 120f;

    /**
     * The canvas of the mixed stream for a film of {width, height}: 1280 wide, as high as the film's aspect gives
     * (even), 16:9 when the film's size is unknown.
     */
    public static Rect calCanvasRect(int[] widthHeight) {
        int width = widthHeight != null && widthHeight.length > 1 ? widthHeight[0] : 0;
        int height = widthHeight != null && widthHeight.length > 1 ? widthHeight[1] : 0;
        int canvasHeight = width > 0 && height > 0 ? CANVAS_WIDTH * height / width : CANVAS_WIDTH * 9 / 16;
        return new Rect(0, 0, CANVAS_WIDTH, canvasHeight & ~1);
    }

    /**
     * The anchor's window in a canvas of {width, height}: the portrait window's aspect, 2/5 of the canvas high,
     * at the right bottom corner with a margin of 1/20 of the canvas height.
     */
    public static Rect calAnchorWindowRect(int[] canvas) {
        int height = canvas[1] * 2 / 5;
        int width = (int) (height * PORTRAIT_ACCOMPANY_ANCHOR_WIDTH / PORTRAIT_ACCOMPANY_ANCHOR_HEIGHT);
        int margin = canvas[1] / 20;
        int right = canvas[0] - margin;
        int bottom = canvas[1] - margin;
        return new Rect(right - width, bottom - height, right, bottom);
    }

    /** The film's top in the portrait room, in px. */
    public static int calVideoOffsetY(Context context) {
        return UIUtil.dp2px(context, PORTRAIT_VIDEO_OFFSET_Y);
    }

    /** A film's title and type for the reports ("title|type"), null without a film. */
    public static String formatFilmInfo(FilmInfo info) {
        return info == null ? null : info.title + "|" + info.type;
    }
}
