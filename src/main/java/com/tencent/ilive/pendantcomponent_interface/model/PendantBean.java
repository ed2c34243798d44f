package com.tencent.ilive.pendantcomponent_interface.model;

/**
 * What a pendant component shows: a web pendant (type 1) or a picture pendant (types 2 and 3), in its slot (view id).
 */
public class PendantBean {
    public long pendantType;
    public String pendantVersion;
    public long minUpdateDuration;
    public long maxUpdateDuration;
    public String meta;
    public int pendantVisible;
    public long pendantViewId;
    public String webPendantUrl;
    public String webPendantData;
    public long pendantPid;
    public String picPendantCoverUrl;
    public String picPendantRedirectUrl;
    public int picVisible;
    public long picShowTime;
    public long picStartTs;
    public long picEndTs;
    public long picServerTs;
    public long picShowNumber;
    public int picActionLimit;
}
