package com.tencent.falco.base.wxsdk;

public class WxSdkImpl {
}
