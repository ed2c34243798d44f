package com.tencent.kandian.base.net;

/**
 * 网络类型
 */
public enum NetworkType {
    /**
     * Here intValue equals ordinal, from 0 for None to 6 for Mobile.
     */
    None(0),
    Wifi(1),
    SecondG(2),
    ThirdG(3),
    ForthG(4),
    FifthG(5),
    Mobile(6);

    private final int intValue;

    NetworkType(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
