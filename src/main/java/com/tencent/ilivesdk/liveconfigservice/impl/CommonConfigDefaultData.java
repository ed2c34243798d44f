package com.tencent.ilivesdk.liveconfigservice.impl;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The configs the SDK starts with before the backend answers: none are given, so every key starts at the
 * caller's default.
 */
public class CommonConfigDefaultData {
    public static ConcurrentHashMap<String, String> getDefaultConfigs(int clientType, boolean isTestEnv) {
        return new ConcurrentHashMap<>();
    }
}
