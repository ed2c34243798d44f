package com.tencent.ilivesdk.utils;

public class LogUtils {
}
