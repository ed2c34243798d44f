package com.tencent.ilivesdk.supervisionservice_interface;

import java.util.List;

public interface ReportInterface {
    List<String> getReportReason(ReportType type);
    void onFail(boolean isTimeOut, int errCode, String errMsg);
    void onSuccess(long targetUserUid);
    static final Object ReportType = null;  // MiniCardComponentImpl.java:346
}
