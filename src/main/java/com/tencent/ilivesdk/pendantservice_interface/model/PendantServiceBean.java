/*
 * One pendant slot's data: view id and type, version, minimum and maximum update durations, meta,
 * visibility, its web pendant and picture pendants.
 */
package com.tencent.ilivesdk.pendantservice_interface.model;

import java.util.ArrayList;

public class PendantServiceBean {
    public long viewId;
    public long viewType;
    public String version;
    public long minUpdateDuration;
    public long maxUpdateDuration;
    public String meta;
    public int visible;
    public WebPendantBean webPendantBean;
    public ArrayList<PicPendantBean> picInfos;
}
