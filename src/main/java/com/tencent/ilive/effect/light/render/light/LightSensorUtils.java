/*
 * Tracks which way the device is held by listening to the accelerometer and keeping the latest
 * settled orientation in mCurOrientation. The constructor needs the context that
 * LightSDKUtils.init stored; start and stop register and unregister the listener. onSensorChanged
 * classifies each reading and commits a new orientation only after a clear move, and
 * getOrientation reports it as is or shifted by one quarter turn.
 */
package com.tencent.ilive.effect.light.render.light;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import org.light.CameraConfig.DeviceCameraOrientation;

public class LightSensorUtils implements SensorEventListener {
    private static final String TAG = "LightSensorUtils";
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private DeviceCameraOrientation mLastOrientation = DeviceCameraOrientation.ROTATION_0;
    public DeviceCameraOrientation mCurOrientation = DeviceCameraOrientation.ROTATION_0;
    private float lastXAxis;
    private float lastYAxis;
    /**
     * Minimum change in either axis, in m/s², from the last committed reading before a new
     * orientation is accepted.
     */
    private float eps = 3.0f;

    public LightSensorUtils() {
        mSensorManager = (SensorManager) LightSDKUtils.getContext().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * With needReverse each value maps to the one named 90 less, wrapping ROTATION_0 to
     * ROTATION_270.
     */
    public DeviceCameraOrientation getOrientation(boolean needReverse) {
        if (!needReverse) {
            return mCurOrientation;
        }
        switch (mCurOrientation) {
            case ROTATION_0:
                return DeviceCameraOrientation.ROTATION_270;
            case ROTATION_90:
                return DeviceCameraOrientation.ROTATION_0;
            case ROTATION_180:
                return DeviceCameraOrientation.ROTATION_90;
            case ROTATION_270:
                return DeviceCameraOrientation.ROTATION_180;
            default:
                return mCurOrientation;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Starts from the last committed value, so a reading with both axes within ±1.0 leaves the
        // orientation unchanged.
        DeviceCameraOrientation curOrientation = mLastOrientation;
        if (event.sensor == mAccelerometer) {
            float x = event.values[0];
            float y = event.values[1];
            if (Math.abs(y) > Math.abs(x)) {
                if (y > 1.0f) {
                    curOrientation = DeviceCameraOrientation.ROTATION_0;
                } else if (y < -1.0f) {
                    curOrientation = DeviceCameraOrientation.ROTATION_180;
                }
            } else {
                if (x > 1.0f) {
                    curOrientation = DeviceCameraOrientation.ROTATION_90;
                } else if (x < -1.0f) {
                    curOrientation = DeviceCameraOrientation.ROTATION_270;
                }
            }

            if (mLastOrientation != curOrientation) {
                // Example: committed at x=0, y=9.8 (ROTATION_0), a reading x=6, y=7 still gives
                // ROTATION_0, while x=7, y=6 gives ROTATION_90 and commits since x moved 7 > 3;
                // the axis values are saved only on commit.
                if (Math.abs(x - lastXAxis) > eps || Math.abs(y - lastYAxis) > eps) {
                    Log.d(TAG, "orientation is changed from" + mLastOrientation + " to " + curOrientation + ", and current XAxis:" + x);
                    mCurOrientation = curOrientation;
                    lastXAxis = x;
                    lastYAxis = y;
                    mLastOrientation = curOrientation;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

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
}
