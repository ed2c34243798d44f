package com.tencent.ilive.uicomponent.floatheartcomponent;

/** What the page tells the float-heart component: whether hearts are shown in this room. */
public interface FloatHeartAdapter {
    boolean isShowFloatHeart();
}
