package com.tencent.ilive.uicomponent;

import com.tencent.falco.base.libapi.http.HttpInterface;

/** What a page hands a UI component so that the component reaches the page's services. */
public interface UIBaseAdapter {
    HttpInterface getHttp();
}
