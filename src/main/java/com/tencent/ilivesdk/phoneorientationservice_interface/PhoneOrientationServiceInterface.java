package com.tencent.ilivesdk.phoneorientationservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * How the phone is held, from its sensors, while registered.
 */
public interface PhoneOrientationServiceInterface extends ServiceBaseInterface {
    enum Orientation {
        NO_DIRECTION,
        PORTRAIT,
        LANDSCAPE
    }

    void setAdapter(PhoneOrientationServiceAdapter adapter);

    void register();

    void unRegister();

    Orientation getOrientation();
}
