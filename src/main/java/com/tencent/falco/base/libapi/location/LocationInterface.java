package com.tencent.falco.base.libapi.location;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * Asks for the device's location once.
 */
public interface LocationInterface extends ServiceBaseInterface {
    void sendLocationRequest(LocationListener listener);
}
