package com.tencent.rtcengine.core.common.engine;

import android.content.Context;

/**
 * What an engine hands its sources and controls when they are set on it.
 */
public interface IEngineContext {
    Context getContext();
}
