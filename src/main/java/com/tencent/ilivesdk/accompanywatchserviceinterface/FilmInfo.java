package com.tencent.ilivesdk.accompanywatchserviceinterface;

public class FilmInfo {
    public String vid;  // AnchorVideoControlModule.java:497
    public Object title;  // AccompanyWatchModule.java:486
    public long type;  // AccompanyWatchModule.java:487
    public String url;  // AccompanyWatchModule.java:489
}
