package com.tencent.ilivesdk.trtcservice.logic;

public class TRTCNetworkMonitor {
}
