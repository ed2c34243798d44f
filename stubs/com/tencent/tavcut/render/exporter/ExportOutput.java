package com.tencent.tavcut.render.exporter;

import android.util.Size;

/**
 * Stand-in for the TavCut render engine's export settings (the maker's closed SDK, not rebuilt): the size of
 * the video to write and its resolution level (a preset id).
 */
public class ExportOutput {
    private final int width;
    private final int height;
    private int resolutionLevel;

    public ExportOutput(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Size getOutputSize() {
        return new Size(width, height);
    }

    public int getResolutionLevel() {
        return resolutionLevel;
    }

    public void setResolutionLevel(int resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
    }
}
