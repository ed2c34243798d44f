package com.tencent.rtcengine.api;

public class IRTCProxyFactory {
}
