/*
 * Supplies the phone orientation service with its host's logger.
 */
package com.tencent.ilivesdk.phoneorientationservice_interface;

import com.tencent.falco.base.libapi.log.LogInterface;

public interface PhoneOrientationServiceAdapter {
    LogInterface getLogger();
}
