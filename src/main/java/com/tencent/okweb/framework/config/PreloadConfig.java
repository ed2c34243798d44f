package com.tencent.okweb.framework.config;

public class PreloadConfig {
    public static PreloadConfig getDefaultConfig() { return null; }  // WebClient.java:50
}
