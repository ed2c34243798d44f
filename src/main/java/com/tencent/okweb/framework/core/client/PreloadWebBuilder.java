package com.tencent.okweb.framework.core.client;

public class PreloadWebBuilder {
}
