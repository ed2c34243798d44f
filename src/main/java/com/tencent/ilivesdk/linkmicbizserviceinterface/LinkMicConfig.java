package com.tencent.ilivesdk.linkmicbizserviceinterface;

public class LinkMicConfig {
    public Object media_type;  // LinkMicBizService.java:208
    public Object mix_type;  // LinkMicBizService.java:209
    public Object play_type;  // LinkMicBizService.java:210
    public Object model_type;  // LinkMicBizService.java:211
}
