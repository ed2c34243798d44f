// Stand-in for the location SDK's request (com.tencent.map.geolocation.TencentLocationRequest):
// the interval and the detail level of the address wanted.
package com.tencent.map.geolocation;

/**
 * Keeps only level and interval, whereas the SDK's request has more options, such as setAllowGPS.
 */
public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    private int requestLevel = REQUEST_LEVEL_GEO;
    private long interval = 10000;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int level) {
        requestLevel = level;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public TencentLocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    @Override
    public String toString() {
        return "TencentLocationRequest{level=" + requestLevel + ", interval=" + interval + "}";
    }
}
