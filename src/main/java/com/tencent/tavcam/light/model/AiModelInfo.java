package com.tencent.tavcam.light.model;

/**
 * An AI model file and the engine agent that runs it.
 */
public class AiModelInfo {

    public final String modelPath;
    public final String modelAgent;

    public AiModelInfo(String modelPath, String modelAgent) {
        this.modelPath = modelPath;
        this.modelAgent = modelAgent;
    }
}
