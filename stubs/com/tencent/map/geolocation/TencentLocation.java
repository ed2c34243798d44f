// Stand-in for the location SDK's result type (com.tencent.map.geolocation.TencentLocation).
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    String getName();

    String getAddress();

    String getCity();

    String getCityCode();

    long getTime();
}
