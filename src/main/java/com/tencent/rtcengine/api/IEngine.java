package com.tencent.rtcengine.api;

/**
 * What the engine manager reads of an engine: its state (0 not initialised, 1 initialising, 2 initialised,
 * 3 init failed).
 */
public interface IEngine {
    int getEngineState();
}
