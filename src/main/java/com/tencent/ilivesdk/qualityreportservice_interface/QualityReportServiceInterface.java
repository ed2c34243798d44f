package com.tencent.ilivesdk.qualityreportservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface QualityReportServiceInterface extends ServiceBaseInterface {
}
