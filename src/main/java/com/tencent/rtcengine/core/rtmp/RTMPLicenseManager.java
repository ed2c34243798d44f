package com.tencent.rtcengine.core.rtmp;

public class RTMPLicenseManager {
}
