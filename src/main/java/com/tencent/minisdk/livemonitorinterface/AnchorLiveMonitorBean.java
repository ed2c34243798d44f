package com.tencent.minisdk.livemonitorinterface;

public class AnchorLiveMonitorBean {
}
