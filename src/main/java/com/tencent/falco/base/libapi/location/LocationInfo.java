package com.tencent.falco.base.libapi.location;

import com.tencent.tkd.topicsdk.bean.LocationInfo;
import com.tencent.tkd.topicsdk.mvp.BaseListAdapter;

public interface LocationInfo {
    BaseListAdapter<LocationInfo> getAdapter();
    String getEmptyText();
    String getCity();  // LocationModule.java:208
    String getLat();  // LocationModule.java:209
    String getLng();  // LocationModule.java:210
}
