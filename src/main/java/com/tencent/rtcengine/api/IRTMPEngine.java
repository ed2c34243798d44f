package com.tencent.rtcengine.api;

public class IRTMPEngine {
}
