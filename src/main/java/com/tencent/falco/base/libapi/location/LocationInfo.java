package com.tencent.falco.base.libapi.location;

/**
 * Where the device is: its city and coordinates as text ("" when unknown).
 */
public interface LocationInfo {
    String getCity();

    String getLat();

    String getLng();
}
