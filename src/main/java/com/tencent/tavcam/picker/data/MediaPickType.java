/*
 * Maps the picker's media filter to the integer codes 1, 2 and 3, and back.
 */
package com.tencent.tavcam.picker.data;

/**
 * 多选媒体的类型
 * 1:图片 2:视频 3:全部
 */
public enum MediaPickType {
    PickImage(1),
    PickVideo(2),
    PickAll(3);

    private final int mType;

    MediaPickType(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    /**
     * Any code other than 1 or 2, including 0 or a negative value, falls through to PickAll.
     */
    public static MediaPickType valueOf(int type) {
        if (type == 1) {
            return PickImage;
        } else if (type == 2) {
            return PickVideo;
        } else {
            return PickAll;
        }
    }
}
