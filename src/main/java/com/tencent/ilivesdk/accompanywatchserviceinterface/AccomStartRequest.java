package com.tencent.ilivesdk.accompanywatchserviceinterface;

/**
 * Parameters for starting accompany watch: a cropped part of the source video is placed on a
 * layout area of a canvas with its own size, fill colour and video area.
 */
public class AccomStartRequest {

    public String url; //视频url

    public long anchorUid; //主持人id

    public long roomId; //房间号

    public double cropX; //视频crop X

    public double cropY; // 视频crop Y


    public double cropWidth; //视频crop 宽度

    public double cropHeight; //视频crop 高度

    public double layoutX; //视频覆盖区域 的X位置 (画布中的位置）

    public double layoutY; //视频覆盖区域 的Y位置 （画布中的位置）

    public double layoutWidth; //视频覆盖区域 的宽

    public double layoutHeight; //视频覆盖拘区域 的高

    public String canvasColor; //画布填充色

    public int canvasWidth; //画布宽

    public int canvasHeight; //画布高

    public int videoX; //视频区域X （画布中的位置）

    public int videoY; //视频区域Y（画布中的位置）

    public int videoWidth; //视频区域 宽

    public int videoHeight; //视频区域 高

    public double volumeRatio;


    /**
     * The value of adjustVolumeSwitch that turns the dual-stream volume switch on.
     */
    public final static long ADJUST_VOLUME_SWITCH_OPEN = 1;
    /**
     * 值为1时， 打开双流提音开关 （即观众和主播听到播放器声音变高，听不到主持人）
     * 值为 0时， 关闭
     */
    public long adjustVolumeSwitch;


}
