package com.tencent.ilivesdk.qualityreportservice_interface;

public interface AudQualityServiceInterface {
}
