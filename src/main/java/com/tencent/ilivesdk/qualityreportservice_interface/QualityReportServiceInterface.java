package com.tencent.ilivesdk.qualityreportservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * The room's quality reports: the audience's gift sending and the anchor's video rate.
 */
public interface QualityReportServiceInterface extends ServiceBaseInterface {
    AudQualityServiceInterface getAudQualityReporter();

    VideoRateQualityReporter getVideoRateQualityReporter();
}
