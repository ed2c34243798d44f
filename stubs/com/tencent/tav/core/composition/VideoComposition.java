package com.tencent.tav.core.composition;

/**
 * Stand-in for TAV's VideoComposition (outside SDK): only its layout modes are used.
 */
public class VideoComposition {
    public enum RenderLayoutMode {
        aspectFit, aspectFill, scaleToFit
    }
}
