/*
 * Holds the fields shared by every report and turns annotated fields into a string map by
 * reflection. Each field tagged with ReportParam becomes one entry, keyed by the annotation's key,
 * with its value rendered by getFieldValue. Subclasses add their own annotated fields and call
 * getParamsToMapByName with their own class name. That method first collects this class's fields
 * as the superclass, then the subclass's own fields, and returns one flat HashMap. The copy method
 * moves the common values from one instance to another, so a subclass can inherit a shared
 * context.
 */
package com.tencent.rtcengine.core.trtc.plugin.report.data;

import com.tencent.rtcengine.core.utils.RTCLog;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class RTCCommonReportParams {
    /**
     * Used as the log tag. Its name also matters: getParamsToMapByName skips logging any
     * unannotated field named "TAG", so renaming it would add a log line on every map build.
     */
    private final static String TAG = "RTCCommonReportParams";

    /**
     * Each annotated field yields one map entry. Only int, long, float, boolean and String fields
     * get a real value; any other type is reported as "-1".
     */
    @ReportParam(key = "devtype")
    private String mPlatform;

    @ReportParam(key = "sdkappid")
    private String mSdkAppId;

    @ReportParam(key = "appver")
    private String mAppVersion;

    @ReportParam(key = "apppackagename")
    private String mAppPackageName;

    @ReportParam(key = "commid")
    private String mCommonId;

    @ReportParam(key = "osver")
    private String mOsVersion;

    @ReportParam(key = "device")
    private String mDeviceName;

    /**
     * Int fields default to 0, so an unset network type, room id, user role or live scene is
     * reported as "0" rather than left out.
     */
    @ReportParam(key = "network")
    private int mNetworkType;

    @ReportParam(key = "roomid")
    private int mRoomId;

    @ReportParam(key = "userid")
    private String mUserId;

    @ReportParam(key = "userrole")
    private int mUserRole;

    @ReportParam(key = "reportprotocolver")
    private String mReportProtocolVer;

    @ReportParam(key = "expgrp")
    private String mABTestExpGroup;

    @ReportParam(key = "coretype")
    private String mCoreType;
    @ReportParam(key = "livescene")
    private int mLiveScene;

    @ReportParam(key = "testid")
    private String mABTestId;

    /**
     * Assigns all sixteen common fields from params and leaves any subclass fields of this object
     * unchanged. Strings are shared by reference, and a null params throws NullPointerException on
     * the first access.
     */
    public void copy(RTCCommonReportParams params) {
        mSdkAppId = params.mSdkAppId;
        mRoomId = params.mRoomId;
        mCommonId = params.mCommonId;
        mUserRole = params.mUserRole;
        mUserId = params.mUserId;
        mLiveScene = params.mLiveScene;
        mNetworkType = params.mNetworkType;
        mDeviceName = params.mDeviceName;
        mPlatform = params.mPlatform;
        mOsVersion = params.mOsVersion;
        mAppVersion = params.mAppVersion;
        mAppPackageName = params.mAppPackageName;
        mABTestId = params.mABTestId;
        mABTestExpGroup = params.mABTestExpGroup;
        mCoreType = params.mCoreType;
        mReportProtocolVer = params.mReportProtocolVer;
    }

    public String getABTestExpGroup() {
        return mABTestExpGroup;
    }

    public String getABTestId() {
        return mABTestId;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getCommonId() {
        return mCommonId;
    }

    public String getCoreType() {
        return mCoreType;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * Chooses the read by exact declared type, so a boxed Integer or a double field falls into the
     * unmatched branch. Primitives go through String.valueOf, so a long -1 gives "-1" and a
     * boolean false gives "false".
     */
    public String getFieldValue(Field field, Object obj) {
        // This "-1" is returned both for unmatched types and when reflection throws, so a caller
        // cannot tell it apart from a real value of -1.
        String result = "-1";
        try {
            if (field.getType() == int.class) {
                result = String.valueOf(field.getInt(obj));
            } else if (field.getType() == long.class) {
                result = String.valueOf(field.getLong(obj));
            } else if (field.getType() == float.class) {
                result = String.valueOf(field.getFloat(obj));
            } else if (field.getType() == boolean.class) {
                result = String.valueOf(field.getBoolean(obj));
            } else if  (field.getType() == String.class) {
                // An unset String field comes back as null, and the map then holds a null value
                // under that key.
                result = (String)field.get(obj);
            } else {
                RTCLog.e(TAG, "getFieldValue field:" + field.getName() + " is not match.");
            }
        } catch (Exception e) {
            RTCLog.e(TAG, e);
        }
        return result;
    }

    public int getLiveScene() {
        return mLiveScene;
    }

    public int getNetworkType() {
        return mNetworkType;
    }

    public String getOsVersion() {
        return mOsVersion;
    }

    /**
     * Runs two passes over declared fields. The first covers the direct superclass of the named
     * class and reads values from this; the second covers the named class itself and reads values
     * from parentObj. Subclasses pass their own name and themselves, so both passes read the same
     * object. The map is a HashMap with no order, and a key that appears in both passes keeps the
     * child's value because it is put later.
     */
    public Map<String, String> getParamsToMapByName(String curClassName, Class curAnnotationClass, Object parentObj) {
        Map<String, String> result = new HashMap<>();
        try {
            // An unknown class name throws here, the catch below logs it, and the result is an
            // empty map.
            Class<?> curClass = Class.forName(curClassName);
            //获取父类field
            Field[] superFields = curClass.getSuperclass().getDeclaredFields();
            for (Field superField : superFields) {
                // Needed because every report field is private; without it the reads throw
                // IllegalAccessException.
                superField.setAccessible(true);
                Annotation annotation = superField.getAnnotation(curAnnotationClass);
                if (annotation != null) {
                    // The key is read through reflection so any annotation type with a key()
                    // method works. An annotation type lacking key() throws NoSuchMethodException,
                    // which ends the scan with the entries gathered so far.
                    Method method = curAnnotationClass.getMethod("key");
                    if (method != null) {
                        result.put((String)method.invoke(annotation), getFieldValue(superField, this));
                    } else {
                        RTCLog.e(TAG, "Current class:" + curClassName + " field:" + superField.getName() + " get key method is failed.");
                        return result;
                    }
                } else if (!"TAG".equals(superField.getName())){
                    RTCLog.e(TAG, "Current class:" + curClassName + " field:" + superField.getName() + " is not match.");
                }
            }
            //获取子类field
            Field[] fields = curClass.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                Annotation childAnnotation = field.getAnnotation(curAnnotationClass);
                if (childAnnotation != null) {
                    Method method = curAnnotationClass.getMethod("key");
                    if (method != null) {
                        // Child values come from parentObj, not this, unlike the superclass pass.
                        result.put((String) method.invoke(childAnnotation), getFieldValue(field, parentObj));
                    } else {
                        RTCLog.e(TAG, "Current class:" + curClassName + " field:" + field.getName() + " get key method is failed.");
                        return result;
                    }
                } else if (!"TAG".equals(field.getName())){
                   RTCLog.e(TAG, "Current class:" + curClassName + " field:" + field.getName() + " is not match.");
                }
            }
        } catch (Exception e) {
            RTCLog.e(TAG, e);
        }
        return result;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public String getReportProtocolVer() {
        return mReportProtocolVer;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public String getSdkAppId() {
        return mSdkAppId;
    }

    public String getUserId() {
        return mUserId;
    }

    public int getUserRole() {
        return mUserRole;
    }

    public void setABTestExpGroup(String ABTestExpGroup) {
        mABTestExpGroup = ABTestExpGroup;
    }

    public void setABTestId(String ABTestId) {
        mABTestId = ABTestId;
    }

    public void setAppPackageName(String appPackageName) {
        mAppPackageName = appPackageName;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public void setCommonId(String commonId) {
        mCommonId = commonId;
    }

    public void setCoreType(String coreType) {
        mCoreType = coreType;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setLiveScene(int liveScene) {
        mLiveScene = liveScene;
    }

    public void setNetworkType(int networkType) {
        mNetworkType = networkType;
    }

    public void setOsVersion(String osVersion) {
        mOsVersion = osVersion;
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setReportProtocolVer(String reportProtocolVer) {
        mReportProtocolVer = reportProtocolVer;
    }

    public void setRoomId(int roomId) {
        mRoomId = roomId;
    }

    public void setSdkAppId(String sdkAppId) {
        mSdkAppId = sdkAppId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setUserRole(int userRole) {
        mUserRole = userRole;
    }

    /**
     * RUNTIME retention is what lets getAnnotation see the tag at run time; with a shorter
     * retention every field would be skipped and the map would be empty.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface ReportParam {
        /**
         * A field annotated without a key is reported under the empty-string key.
         */
        String key() default "";
    }
}
