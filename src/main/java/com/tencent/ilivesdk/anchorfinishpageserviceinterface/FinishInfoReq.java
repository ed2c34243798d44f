package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

public class FinishInfoReq {
}
