package com.tencent.ilivesdk.trtcservice.interfaces;

public class TRTCGearParam {
}
