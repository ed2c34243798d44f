package com.tencent.thumbplayer.api;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): one optional setting of the player, a key with a boolean or long value.
 */
public class TPOptionalParam {
    private int key;
    private long value;

    public TPOptionalParam buildBoolean(int key, boolean value) {
        this.key = key;
        this.value = value ? 1 : 0;
        return this;
    }

    public TPOptionalParam buildLong(int key, int value) {
        this.key = key;
        this.value = value;
        return this;
    }

    public int getKey() {
        return key;
    }

    public long getValue() {
        return value;
    }
}
