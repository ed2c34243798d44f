/*
 * Counts as link-mic only when the link-mic service lists more than one current entry; a single
 * entry or an empty list counts as not linked.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;

public class AudFullFloatWindowModule extends FloatWindowModule {
    @Override
    public boolean isLinkMic() {
        LinkMicBizServiceInterface linkMicBizService = roomEngine.getService(LinkMicBizServiceInterface.class);
        int linkMicViewCount = linkMicBizService.getCurrentLinkMicList().size();
        return linkMicViewCount > 1;
    }
}
