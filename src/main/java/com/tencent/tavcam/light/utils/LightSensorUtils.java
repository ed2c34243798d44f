/*
 * Tracks coarse device rotation from the accelerometer for the Light camera configuration. start
 * registers this listener for accelerometer events and stop unregisters it. Between the two calls,
 * onSensorChanged maps gravity on the x and y axes to one of four rotations and keeps the latest
 * accepted one for getOrientation or the public field.
 */
package com.tencent.tavcam.light.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.tencent.tavcam.base.common.App;

import org.light.CameraConfig;

public class LightSensorUtils implements SensorEventListener {

    private static final String TAG = "LightSensorUtils";
    private final SensorManager mSensorManager;
    private final Sensor mAccelerometer;
    /**
     * Written from the sensor callback and read through getOrientation.
     */
    public CameraConfig.DeviceCameraOrientation mCurOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_0;
    private CameraConfig.DeviceCameraOrientation mLastOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_0;
    private float lastXAxis;
    private float lastYAxis;
    /**
     * Minimum change on either axis, in the sensor's units, from the last accepted reading before
     * a new rotation is taken.
     */
    private final float eps = 3;

    public LightSensorUtils() {
        mSensorManager = (SensorManager) App.getContext().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public CameraConfig.DeviceCameraOrientation getOrientation() {
        return mCurOrientation;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Starting from the previous rotation means a reading within ±1 on the dominant axis, such
        // as a device lying flat, keeps it.
        CameraConfig.DeviceCameraOrientation curOrientation = mLastOrientation;
        float xAxis, yAxis;
        if (sensorEvent.sensor == mAccelerometer) {
            xAxis = sensorEvent.values[0];
            yAxis = sensorEvent.values[1];
            // The larger axis decides: x=0.5, y=9.6 gives ROTATION_0; x=-9.5, y=1 gives
            // ROTATION_270.
            if (Math.abs(yAxis) > Math.abs(xAxis)) {
                if (yAxis > 1) {
                    curOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_0;
                } else if (yAxis < -1) {
                    curOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_180;
                }
            } else {
                if (xAxis > 1) {
                    curOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_90;
                } else if (xAxis < -1) {
                    curOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_270;
                }
            }
            if (mLastOrientation == curOrientation) {
                return;
            }
            // Filters jitter near axis boundaries: last accepted x=0, y=9.8 and new x=9.6, y=0.5
            // differ by 9.6 > 3, so ROTATION_90 is taken; the last-axis fields start at 0.
            if (Math.abs(xAxis - lastXAxis) > eps || Math.abs(yAxis - lastYAxis) > eps) {
                Log.d(TAG, "orientation is changed from" + mLastOrientation + " to " + curOrientation + ", and current XAxis:" + xAxis);
                mCurOrientation = curOrientation;
                lastXAxis = xAxis;
                lastYAxis = yAxis;
                mLastOrientation = curOrientation;
            }
        }
    }

    public void start() {
        if (mSensorManager != null) {
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
