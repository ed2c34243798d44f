/*
 * Keeps a rough phone orientation up to date from the platform orientation sensor. onCreate looks
 * up the sensor manager and the default orientation sensor, and register subscribes this object to
 * it at UI rate. Each sensor event sorts the readings into PORTRAIT, LANDSCAPE or NO_DIRECTION and
 * stores the result in a field that getOrientation returns. register and unRegister use the
 * manager set in onCreate, so onCreate must run before either of them.
 */
package com.tencent.ilivesdk.phoneorientationservice;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tencent.ilivesdk.phoneorientationservice_interface.PhoneOrientationServiceAdapter;
import com.tencent.ilivesdk.phoneorientationservice_interface.PhoneOrientationServiceInterface;

public class PhoneOrientationService implements PhoneOrientationServiceInterface, SensorEventListener {
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private PhoneOrientationServiceAdapter mAdapter;
    private final String TAG = "PhoneOrientationService";
    /**
     * Stays PORTRAIT until the first sensor event arrives, so getOrientation reports portrait
     * before register has delivered any reading.
     */
    private Orientation mCurOrientation = Orientation.PORTRAIT;
    public StringBuilder sb;


    @Override
    public Orientation getOrientation() {
        return mCurOrientation;
    }


    @Override
    public void onCreate(Context context) {
        //初始化sensor
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);//方向传感器实例

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event replaces the earlier result, so getOrientation reports only the latest
        // reading.
        mCurOrientation = getOrientationBySensorEventData(event.values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * values are degrees: [0] azimuth, [1] pitch, [2] roll. Portrait needs pitch and roll within 45 of
     * their targets, whatever the azimuth: pitch near ±90, roll near 0. Landscape checks roll
     * only. Example: pitch -80, roll 5 gives PORTRAIT; pitch 10, roll 85 gives LANDSCAPE.
     */
    public Orientation getOrientationBySensorEventData(float[] values) {
        if ((Math.abs(values[1] - 90) < 45 || Math.abs(values[1] + 90) < 45)
                && Math.abs(values[2] - 0) < 45) {//竖屏
            return Orientation.PORTRAIT;
        } else if ((Math.abs(values[2] - 90) < 45 || Math.abs(values[2] + 90) < 45)) {//横屏
            return Orientation.LANDSCAPE;
        } else {
            // A phone lying flat, with pitch 0 and roll 0, matches neither test and ends up here.
            return Orientation.NO_DIRECTION;
        }

    }

    @Override
    public void register() {
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_UI);

    }

    @Override
    public void unRegister() {
        // Removes this listener from every sensor it was registered for on this manager.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void setAdapter(PhoneOrientationServiceAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void clearEventOutput() {

    }

}
