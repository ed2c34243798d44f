package com.tencent.ilivesdk.linkmicbizserviceinterface;

import java.util.HashMap;
import java.util.Map;

/** Each linked user's video status, by uid. */
public class LinkMicStatusInfoNative {
    public Map<Long, LinkMicUserStatus> userStatusMap = new HashMap<>();
}
