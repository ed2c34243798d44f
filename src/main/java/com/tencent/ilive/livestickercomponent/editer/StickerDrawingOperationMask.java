package com.tencent.ilive.livestickercomponent.editer;

/**
 * What a sticker's edit view draws, as bits of a mask: the border, the buttons at three corners and the guide
 * lines (0x3F draws all).
 */
public class StickerDrawingOperationMask {
    public static final int DRAW_BORDER = 0x1;
    public static final int DRAW_RIGHT_TOP = 0x2;
    public static final int DRAW_RIGHT_BOTTOM = 0x4;
    public static final int DRAW_LEFT_BOTTOM = 0x8;
    public static final int DRAW_LEFT_TOP = 0x10;
    public static final int DRAW_GUIDE_LINE = 0x20;

    public static boolean isDrawBorder(int mask) {
        return (mask & DRAW_BORDER) != 0;
    }

    public static boolean isDrawRightTop(int mask) {
        return (mask & DRAW_RIGHT_TOP) != 0;
    }

    public static boolean isDrawRightBottom(int mask) {
        return (mask & DRAW_RIGHT_BOTTOM) != 0;
    }

    public static boolean isDrawLeftBottom(int mask) {
        return (mask & DRAW_LEFT_BOTTOM) != 0;
    }

    public static boolean isDrawGuideLine(int mask) {
        return (mask & DRAW_GUIDE_LINE) != 0;
    }
}
