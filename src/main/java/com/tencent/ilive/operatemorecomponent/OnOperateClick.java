/*
 * Callback for taps on panel entries; the enum names each action, and ItemModel carries one of
 * these values.
 */
package com.tencent.ilive.operatemorecomponent;

public interface OnOperateClick
{
    enum OperateType
    {
        DEFAULT,
        MORE,
        BEAUTY,
        FILTER,
        MAGIC,
        CAMERA,
        MIRROR,
        ADMIN,
        ADMIN_HISTORY,
        RECORD_SCREEN,
        CASH_RED_PACKET,
        CHAT_INPUT,
        KEY_CHANGE_VIDEO_RATE,
        KEY_DATA_PANEL,
        KEY_INPUT_COMMENT,
        STICKER
    }

    void onClick(OperateType type);
}
