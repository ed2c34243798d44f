package com.tencent.tav.core;

/**
 * Stand-in for TAV's AudioMix (outside SDK): the volume the mixed audio plays at.
 */
public class AudioMix {
    public float volume = 1f;
}
