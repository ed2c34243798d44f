package com.tencent.falco.base.libapi.effect.data;

/**
 * A body item: which body setting it changes.
 */
public class BodyItemInfo implements IBodyItemInfo {
    private final int bodyType;

    public BodyItemInfo(int bodyType) {
        this.bodyType = bodyType;
    }

    @Override
    public int getBodyType() {
        return bodyType;
    }
}
