package com.tencent.okweb.framework.widget;

public class IWebRefreshParent {
}
