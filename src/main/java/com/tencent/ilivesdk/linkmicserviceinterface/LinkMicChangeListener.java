package com.tencent.ilivesdk.linkmicserviceinterface;

import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicLocationInfoNative;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicStatusInfoNative;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicUserNative;
import java.util.List;

/**
 * Hears the link: users who start or stop being linked (anchor side), where the linked pictures stand and how
 * their video is (audience side).
 */
public interface LinkMicChangeListener {
    void onUserLinking(int linkMicType, List<LinkMicUserNative> users);

    void onUserUnlink(int linkMicType, List<LinkMicUserNative> users);

    void updateLocationInfo(boolean isFirstRequest, LinkMicLocationInfoNative locationInfo);

    void updateLinkMicStatusInfo(boolean isFirstRequest, LinkMicStatusInfoNative statusInfo);
}
