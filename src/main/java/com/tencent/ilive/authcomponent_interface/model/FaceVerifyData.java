/*
 * Settings holder for face verification, with REFLECTION as the default mode plus app id and
 * licence strings.
 */
package com.tencent.ilive.authcomponent_interface.model;

public class FaceVerifyData {

    public FaceVerifyMode mode = FaceVerifyMode.REFLECTION;

    public String wbAppId;

    public String wbLicence;

    public enum FaceVerifyMode {
        REFLECTION, ACT, NUM
    }

}
