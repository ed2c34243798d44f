package com.tencent.ilivesdk.pendantservice_interface.model;

import java.util.ArrayList;

public class PendantServiceBean {
    public Object viewId;  // BasePendantModule.java:129
    public Object viewType;  // BasePendantModule.java:202
    public Object version;  // BasePendantModule.java:403
    public Object minUpdateDuration;  // BasePendantModule.java:411
    public Object maxUpdateDuration;  // BasePendantModule.java:412
    public Object meta;  // BasePendantModule.java:413
    public Object visible;  // BasePendantModule.java:414
    public Object webPendantBean;  // BasePendantModule.java:420
    public ArrayList<PicPendantBean> picInfos;  // BasePendantModule.java:427
}
