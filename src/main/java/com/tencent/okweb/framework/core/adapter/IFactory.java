package com.tencent.okweb.framework.core.adapter;

public class IFactory {
}
