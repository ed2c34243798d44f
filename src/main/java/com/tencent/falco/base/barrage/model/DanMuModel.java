package com.tencent.falco.base.barrage.model;

public class DanMuModel {
    public Object textBackground;  // UserDanMuPainter.java:23
    public Object avatar;  // UserDanMuPainter.java:27
    public Object levelBitmap;  // UserDanMuPainter.java:31
    public String text;  // UserDanMuPainter.java:35
    public float getX() { return 0; }  // UserDanMuPainter.java:42
    public Object marginLeft;  // UserDanMuPainter.java:42
    public Object avatarWidth;  // UserDanMuPainter.java:42
    public float getY() { return 0; }  // UserDanMuPainter.java:43
    public Object avatarHeight;  // UserDanMuPainter.java:48
    public Object levelBitmapWidth;  // UserDanMuPainter.java:56
    public Object levelBitmapHeight;  // UserDanMuPainter.java:56
    public Object textSize;  // UserDanMuPainter.java:66
    public Object textColor;  // UserDanMuPainter.java:67
    public int textMaxWidth;  // UserDanMuPainter.java:73
    public int testStrokeColor;  // UserDanMuPainter.java:79
    public Object textMarginLeft;  // UserDanMuPainter.java:84
    public Object marginTop;  // UserDanMuPainter.java:88
    public Object textBackgroundMarginLeft;  // UserDanMuPainter.java:109
    public Object textBackgroundPaddingRight;  // UserDanMuPainter.java:112
}
