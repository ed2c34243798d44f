package com.tencent.tkd.topicsdk.interfaces;

public interface ITheme {
    boolean isNightMode();
}
