package com.tencent.falco.utils;

public class DeviceInfoUtil {
}
