package com.tencent.ilivesdk.linkmicserviceinterface;

import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicUserNative;
import java.util.List;

public interface LinkMicChangeListener {
    void onUserLinking(int arg0, List<LinkMicUserNative> arg1);  // LinkMicService.java:258
    void onUserUnlink(int arg0, List<LinkMicUserNative> arg1);  // LinkMicService.java:264
}
