/*
 * Which finished live to ask for: the anchor's uid and the programme id.
 */
package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

public class FinishInfoReq {
    public long anchorUid;
    public String programId;
}
