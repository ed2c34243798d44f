/*
 * Declares the video rate change service type, which has no methods of its own.
 */
package com.tencent.ilivesdk.changevideorateservice_interface;

public interface ChangeVideoRateServiceInterface {
}
