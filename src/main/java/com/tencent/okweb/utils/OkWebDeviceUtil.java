package com.tencent.okweb.utils;

public class OkWebDeviceUtil {
}
