package com.tencent.okweb.debug;

public class DebugSetting {
}
