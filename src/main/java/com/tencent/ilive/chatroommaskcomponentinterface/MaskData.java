/*
 * Pixel position, pixel size and tip text for one mask overlay.
 */
package com.tencent.ilive.chatroommaskcomponentinterface;

public class MaskData {
    public int x;
    public int y;
    public int width;
    public int height;
    public String maskTipStr;
}
