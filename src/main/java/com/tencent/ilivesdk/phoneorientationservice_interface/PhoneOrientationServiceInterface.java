package com.tencent.ilivesdk.phoneorientationservice_interface;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface PhoneOrientationServiceInterface extends ServiceBaseInterface {
    Orientation getOrientation();
    void onAccuracyChanged(Sensor sensor, int accuracy);
    void onSensorChanged(SensorEvent event);
    void register();
    void setAdapter(PhoneOrientationServiceAdapter adapter);
    void unRegister();
    static final Object Orientation = null;  // PhoneOrientationMoudle.java:30
}
