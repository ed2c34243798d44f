package com.tencent.ilivesdk.liveconfigservice.impl;

public class Utils {
}
