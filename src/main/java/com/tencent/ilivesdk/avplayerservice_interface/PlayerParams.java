package com.tencent.ilivesdk.avplayerservice_interface;

/**
 * What the player plays: the address, the type (0 a live stream, 1 a video), and how far down the picture's top
 * stands in portrait, in pixels.
 */
public class PlayerParams {
    public String url;
    public int videoType;
    public int offsetY;
}
