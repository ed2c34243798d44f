package com.tencent.ilivesdk.linkmicbizserviceinterface;

/**
 * The config of the open link: media, mix, play and model type as the backend gives them.
 */
public class LinkMicConfig {
    public int media_type;
    public int mix_type;
    public int play_type;
    public int model_type;
}
