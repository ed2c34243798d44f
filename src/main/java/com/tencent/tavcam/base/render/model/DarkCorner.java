/*
 * Dark-corner strengths, each paired with an integer code that valueOf(int) maps back to the
 * constant.
 */
package com.tencent.tavcam.base.render.model;

/**
 * 角落暗化类型枚举
 */
public enum DarkCorner {
    /**
     * 关闭
     */
    DARK_CORNER_OFF(-1),
    /**
     * 小
     */
    DARK_CORNER_SMALL(0),
    /**
     * 大
     */
    DARK_CORNER_LARGE(1),
    ;

    private final int value;

    DarkCorner(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than 0 or 1, including -1, yields DARK_CORNER_OFF, so an unknown value turns
     * the effect off instead of throwing.
     */
    public static DarkCorner valueOf(int value) {
        switch (value) {
            case 0:
                return DARK_CORNER_SMALL;
            case 1:
                return DARK_CORNER_LARGE;
            default:
                return DARK_CORNER_OFF;
        }
    }
}
