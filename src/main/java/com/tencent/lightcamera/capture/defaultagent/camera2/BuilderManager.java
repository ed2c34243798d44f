/*
 * Translates camera settings such as focus, exposure, ISO, flash and anti-banding into keys on a
 * Camera2 CaptureRequest.Builder, checking each one against what Camera2Characteristics reports
 * for the device. Most public methods take a builder, set keys on it and return that same builder,
 * so calls can be chained or applied one after another to a single builder. A few return null
 * instead, when the builder or the characteristics are missing. Requested modes pass through
 * lookups that keep a supported mode or fall back to the first mode the device lists. Exposure
 * time, EV index and direct ISO values are clamped to the reported ranges. Touch-focus regions
 * live in fields reused between calls, and getFocusModeRequest replaces them on the builder with a
 * reset rectangle.
 */
package com.tencent.lightcamera.capture.defaultagent.camera2;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureRequest.Builder;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.util.Range;
import android.util.Rational;

import com.tencent.lightcamera.common.LightCameraLog;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BuilderManager {
    private static final String TAG = "RequestManager";
    /**
     * Source of every capability lookup below; all mode, range and region checks read from it.
     */
    private final Camera2Characteristics mCharacteristics;
    /**
     * A zero-size rectangle with zero weight. getFocusModeRequest puts it in the AF and AE regions
     * to clear earlier touch regions and hand region choice back to the camera.
     */
    private final MeteringRectangle[] mResetRect = new MeteringRectangle[]{
            new MeteringRectangle(0, 0, 0, 0, MeteringRectangle.METERING_WEIGHT_DONT_CARE)
    };
    /**
     * Single-element arrays created on the first touch-focus call and reused afterwards. Later
     * calls overwrite element 0 rather than allocating a new array.
     */
    private MeteringRectangle[] mFocusArea;
    private MeteringRectangle[] mMeteringArea;

    public BuilderManager(Camera2Characteristics characteristics) {
        this.mCharacteristics = characteristics;
    }

    /**
     * A device that lists only one AF mode is treated as unable to trigger autofocus. A null list
     * gives false.
     */
    public boolean canTriggerAf() {
        int[] modes = mCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        return modes != null && modes.length > 1;
    }

    /**
     * The value is in diopters, so it marks the closest focus point. A missing value becomes 0,
     * which setFocusDistanceRequest reads as no manual focus.
     */
    private float getMinimumDistance() {
        Float values = mCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        return values == null ? 0.0f : values;
    }

    /**
     * Keeps the target if the device lists it; otherwise logs and returns the device's first
     * listed AE mode. The two AF and anti-banding lookups below follow the same fallback rule.
     */
    private int getValidAEMode(int target) {
        int[] availables = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        for (int i = 0; i < availables.length; i++) {
            if (availables[i] == target) {
                return target;
            }
        }
        LightCameraLog.i("RequestManager", "not support ae mode:" + target + " use mode:" + availables[0]);
        return availables[0];
    }

    private int getValidAFMode(int target) {
        int[] availables = mCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        for (int i = 0; i < availables.length; i++) {
            if (availables[i] == target) {
                return target;
            }
        }
        LightCameraLog.i("RequestManager", "not support af mode:" + target + " use mode:" + availables[0]);
        return availables[0];
    }

    private int getValidAntiBandingMode(int target) {
        int[] availables = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
        for (int i = 0; i < availables.length; i++) {
            if (availables[i] == target) {
                return target;
            }
        }
        LightCameraLog.i("RequestManager", "not support anti banding mode:" + target + " use mode:" + availables[0]);
        return availables[0];
    }
    private boolean isFlashSupport() {
        Boolean support = mCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        return support != null && support.booleanValue();
    }

    /**
     * Reads the maximum number of AF (focus=true) or AE regions; regions are only worth setting
     * when this count is positive.
     */
    private boolean isMeteringSupport(boolean focus) {
        int support;
        if (focus) {
            support = mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        } else {
            support = mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        }
        return support > 0;
    }

    /**
     * Turns auto-exposure off, when the device allows it, so the sensor sensitivity set next is
     * applied manually. If OFF is not listed, the fallback AE mode is set instead.
     */
    private Builder setISORequestByValidValue(Builder builder, int iso) {
        final int mode = getValidAEMode(CaptureRequest.CONTROL_AE_MODE_OFF);
        builder.set(CaptureRequest.CONTROL_AE_MODE, mode);
        builder.set(CaptureRequest.SENSOR_SENSITIVITY, iso);
        return builder;
    }

    public Camera2Characteristics getCharacteristics() {
        return mCharacteristics;
    }

    /**
     * Converts the compensation index range into EV units, rounding half away from zero: the upper
     * end adds 0.5 and the lower end subtracts 0.5 before truncating.
     * Example: step 1/3 and upper 6 gives (int)2.5 = 2. The value from the lower bound is returned
     * first. The result is null if either end becomes 0, e.g. a lower bound of 0 gives (int)-0.5 =
     * 0.
     */
    public int[] getEVShowRange() {
       Range<Integer> range = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
       Rational step = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
       double ev_step = step.doubleValue();
       int min = (int)(ev_step* range.getUpper() + 0.5);
       int max = (int)(ev_step* range.getLower() - 0.5);
       if ((min != 0) && (max != 0)) {
           return new int[]{max,min};
       }
       return null;
    }

    /**
     * Puts the device back into a plain focus mode after touch focus: it resets both region lists
     * and leaves the AF trigger idle.
     */
    public Builder getFocusModeRequest(Builder builder, int mode) {
        int validMode = getValidAFMode(mode);
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_MODE, validMode);

        builder.set(CaptureRequest.CONTROL_AF_REGIONS, mResetRect);
        builder.set(CaptureRequest.CONTROL_AE_REGIONS, mResetRect);
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        return builder;
    }

    /**
     * Preview prefers continuous-video AF and automatic anti-banding, each replaced by the
     * device's first listed mode when unsupported.
     */
    public Builder getPreviewRequest(Builder builder) {

        int afMode = getValidAFMode(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
        int antiBandingMode = getValidAntiBandingMode(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_MODE, afMode);
        builder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, antiBandingMode);
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        return builder;
    }

    /**
     * Only the JPEG orientation is set here; every other setting already on the builder is kept.
     */
    public Builder getStillPictureRequest(Builder builder, int jpegRotation) {
        builder.set(CaptureRequest.JPEG_ORIENTATION, jpegRotation);
        return builder;
    }

    /**
     * The first rectangle drives autofocus and the second drives exposure metering. Each list is
     * applied only if the device reports at least one region of that kind, so unsupported devices
     * keep their previous regions.
     */
    public Builder getTouch2FocusRequest(Builder builder, MeteringRectangle meteringFocus, MeteringRectangle meteringMaybeFocus) {
        int afmode = getValidAFMode(CaptureRequest.CONTROL_AF_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_MODE, afmode);
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);

        if (mFocusArea == null) {
            mFocusArea = new MeteringRectangle[]{meteringFocus};
        } else {
            mFocusArea[0] = meteringFocus;
        }

        if (mMeteringArea == null) {
            mMeteringArea = new MeteringRectangle[]{meteringMaybeFocus};
        } else {
            mMeteringArea[0] = meteringMaybeFocus;
        }

        if (isMeteringSupport(true)) {
            builder.set(CaptureRequest.CONTROL_AF_REGIONS, mFocusArea);
        }

        if (isMeteringSupport(false)) {
            builder.set(CaptureRequest.CONTROL_AE_REGIONS, mMeteringArea);
        }

        // The trigger is left idle here, so this request only places the regions and does not
        // start a focus scan.
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        return builder;
    }

    /**
     * The string is matched by name; its position in Camera2Characteristics.ANTIBANDING_MODE
     * becomes the mode value, which is then checked against the supported list.
     */
    public Builder setAntiBandingMode(Builder builder, String mode) {
        int target = getValidAntiBandingMode(mode);
        builder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, target);
        return builder;
    }

    /**
     * true asks for AE ON and false for AE OFF. Both pass through the supported-mode fallback.
     */
    public Builder setAutoExposure(Builder builder, boolean open) {
        int target = open ? CaptureRequest.CONTROL_AE_MODE_ON : CaptureRequest.CONTROL_AE_MODE_OFF;
        target = getValidAEMode(target);
        builder.set(CaptureRequest.CONTROL_AE_MODE, target);
        return builder;
    }

    /**
     * When open, angleChanged picks continuous-video AF and otherwise continuous-picture AF. When
     * not open, AF is requested off.
     */
    public Builder setAutoFocus(Builder builder, boolean open, boolean angleChanged) {
        if (builder == null) {
            return null;
        }
        int mode = CaptureRequest.CONTROL_AF_MODE_OFF;
        if (open) {
            mode = angleChanged ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO : CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
        }
        mode = getValidAFMode(mode);
        builder.set(CaptureRequest.CONTROL_AF_MODE, mode);
        return builder;
    }

    /**
     * The target is in EV units and is converted to a compensation index by dividing by the step
     * and truncating toward zero. Example: step 1/2 and target 1.7 give 3.4, so 3; with a range of
     * -6..6, a target of 5 gives 10, which is clamped to 6.
     */
    public Builder setEVRequest(Builder builder, float target) {
        int mode = getValidAEMode(CaptureRequest.CONTROL_AE_MODE_ON);
        builder.set(CaptureRequest.CONTROL_AE_MODE, mode);

        Range<Integer> range = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        Rational step = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        int value = (int) target;
        double ev_step = step.doubleValue();
        // With a step that is not positive, the truncated target is used directly as the index.
        if (ev_step > 0) {
            value = (int)(target / ev_step);
        }
        if (value > range.getUpper()) {
            value = range.getUpper();
        } else if (value < range.getLower()) {
            value = range.getLower();
        }
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, value);
        LightCameraLog.i("camera_ev", "evStep:"+ev_step+",max:"+range.getUpper());
        return builder;
    }

    /**
     * The requested exposure time is clamped to the sensor range; for example, a value below the
     * lower bound becomes that bound. AE is then requested off so the manual time takes effect.
     */
    public Builder setExposureRequest(Builder builder, long exposure) {
        if (mCharacteristics == null) {
            return null;
        }
        Range<Long> range = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if (range == null) {
            return builder;
        }

        if (range.getLower() > exposure) {
            exposure = range.getLower();
        } else if (range.getUpper() < exposure) {
            exposure = range.getUpper();
        }

        int aeMode = CaptureRequest.CONTROL_AE_MODE_OFF;
        aeMode = getValidAEMode(aeMode);
        builder.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
        builder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposure);
        return builder;
    }

    public Builder setFlashBuilder(Builder builder, String value) {
        if (!isFlashSupport()) {
            LightCameraLog.e("RequestManager", " not support flash");
            return builder;
        }

        // Each case pairs an AE mode with a flash mode. Torch and off keep AE on; auto and on use
        // the single-flash mode with the matching AE flash mode. These AE modes are set without
        // the supported-mode check.
        switch (value) {
            case "FLASH_VALUE_TORCH":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
                break;

            case "FLASH_VALUE_AUTO":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_SINGLE);
                break;

            case "FLASH_VALUE_ON":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_SINGLE);
                break;

            case "FLASH_VALUE_OFF":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                break;

            // An unknown value leaves AE and flash keys untouched, though the AF trigger below is
            // still set to idle.
            default:
                LightCameraLog.e("RequestManager", "error value for flash mode");
        }
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        return builder;
    }

    /**
     * value scales the closest focus point: 0 gives 0 diopters, which is infinity, and 1 gives the
     * closest focus. Example: a minimum of 10 diopters and value 0.5 set 5 diopters. AF is
     * requested off first so the lens distance is honored.
     */
    public Builder setFocusDistanceRequest(Builder builder, float value) {
        int mode = CaptureRequest.CONTROL_AF_MODE_OFF;
        mode = getValidAFMode(mode);
        builder.set(CaptureRequest.CONTROL_AF_MODE, mode);
        float distance = getMinimumDistance();
        if (distance > 0.0f) {
            builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance * value);
        }
        return builder;
    }

    /**
     * Maps a ratio linearly onto the sensitivity range. Example: a range of 100..1600 and ratio
     * 0.5 give 100 + 0.5 × 1500 = 850. Only ratios from 0 to 1 stay inside the range.
     */
    public Builder setISORequest(Builder builder, float ratio) {
        if (mCharacteristics == null) {
            return null;
        }
        Range<Integer> range = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        if (range == null) {
            return builder;
        }
        int min = range.getLower();
        int iso = (int) (min + ratio * (range.getUpper() - min));
        return setISORequestByValidValue(builder, iso);
    }

    // Returns the index of the mode name in ANTIBANDING_MODE, or -1 if unknown.
    private int getValidAntiBandingMode(String mode) {
        for (int i = 0; i < Camera2Characteristics.ANTIBANDING_MODE.length; i++) {
            if (Camera2Characteristics.ANTIBANDING_MODE[i].equals(mode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clamps an absolute ISO to the sensor range; for example, 3200 with a maximum of 1600 becomes
     * 1600, before manual ISO is applied.
     */
    public Builder setISORequest(Builder builder, int iso) {
        if (mCharacteristics == null) {
            return null;
        }
        Range<Integer> range = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        if (range == null) {
            return builder;
        }
        int min = range.getLower();
        int max = range.getUpper();
        if (min > iso) {
            iso = min;
        } else if (max < iso) {
            iso = max;
        }
        return setISORequestByValidValue(builder, iso);
    }
}
