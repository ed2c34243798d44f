package com.tencent.ilivesdk.qualityreportservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface QualityReportServiceInterface extends ServiceBaseInterface {
    AudQualityServiceInterface getAudQualityReporter();  // GiftPanelCreateBuilder.java:113
    Object getVideoRateQualityReporter();  // AnchorChangeVideoRateModule.java:84
}
