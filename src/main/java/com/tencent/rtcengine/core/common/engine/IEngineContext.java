package com.tencent.rtcengine.core.common.engine;

public class IEngineContext {
}
