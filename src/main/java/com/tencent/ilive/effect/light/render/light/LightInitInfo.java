package com.tencent.ilive.effect.light.render.light;

/**
 * What the Light SDK's licence check needs: the licence file, the app id and the entity the host configured.
 */
public class LightInitInfo {
    public String lightSDKLicensePath;
    public String lightSDKAppId;
    public String lightSDKEntity;
}
