package com.tencent.okweb.framework.component;

public class ITitle {
}
