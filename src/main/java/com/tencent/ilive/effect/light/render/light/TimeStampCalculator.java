package com.tencent.ilive.effect.light.render.light;

/**
 * The time of the template's animation, which pauses and restarts with the sticker: the camera SDK's calculator
 * for the same Light engine.
 */
public class TimeStampCalculator extends com.tencent.tavcam.light.utils.TimeStampCalculator {
}
