package com.tencent.ilivesdk.linkmicbizserviceinterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Where each linked user's picture stands in the mixed picture of the given border size, by uid.
 */
public class LinkMicLocationInfoNative {
    public int borderWidth;
    public int borderHeight;
    public Map<Long, LocationItem> userLocations = new HashMap<>();

    public static class LocationItem {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
