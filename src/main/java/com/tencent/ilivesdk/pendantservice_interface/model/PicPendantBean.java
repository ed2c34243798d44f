package com.tencent.ilivesdk.pendantservice_interface.model;

public class PicPendantBean {
    public String coverUrl;  // BasePendantModule.java:274
    public Object picPendantId;  // BasePendantModule.java:307
    public Object redirectUrl;  // BasePendantModule.java:309
    public Object visible;  // BasePendantModule.java:310
    public Object viewTime;  // BasePendantModule.java:311
    public Object startTs;  // BasePendantModule.java:312
    public Object endTs;  // BasePendantModule.java:313
    public Object serverTs;  // BasePendantModule.java:314
    public Object number;  // BasePendantModule.java:315
    public Object actionLimit;  // BasePendantModule.java:316
}
