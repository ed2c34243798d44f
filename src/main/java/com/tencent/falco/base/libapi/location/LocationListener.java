package com.tencent.falco.base.libapi.location;

import com.tencent.map.geolocation.TencentLocation;

public interface LocationListener {
    void onFail(LocationInfo locationInfo);
    void onLocationChanged(TencentLocation location, int error, String reason);
    void onStatusUpdate(String name, int status, String desc);
    void onSuccess(LocationInfo locationInfo);
}
