package com.tencent.ilivesdk.domain.factory;

/**
 * The live use cases a page asks the factory for; the host configures the class that serves each.
 */
public enum LiveCaseType {
    REQUEST_FOLLOW,
    GET_ANCHOR_INFO,
    REQUEST_LINKMIC_USERINFO
}
