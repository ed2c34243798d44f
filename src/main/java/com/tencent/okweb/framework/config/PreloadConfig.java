package com.tencent.okweb.framework.config;

public class PreloadConfig {
}
