/*
 * Reads the ambient light sensor. registerLightSensor starts updates at normal delay, each event
 * stores its first value, and getLux returns the last stored value. Before any event, or when
 * there is no light sensor, getLux returns -1.
 */
package com.tencent.tavcam.base.render.brightness;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the ambient light sensor while the camera shows; the last reading is in lux.
 */
public class BrightnessHelper implements SensorEventListener {

    private final SensorManager sensorManager;
    private float lux = -1;

    public BrightnessHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerLightSensor() {
        // With no sensor service or no light sensor, nothing is registered and lux stays at -1.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterLightSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public float getLux() {
        return lux;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        lux = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
