package com.tencent.ilive.uicomponent;

/** What a page hands a UI component so that the component reaches the page's services. */
public interface UIBaseAdapter {
}
