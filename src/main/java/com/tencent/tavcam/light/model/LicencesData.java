package com.tencent.tavcam.light.model;

/**
 * The Light SDK licence the host app registers: licence file path, app id and app entry.
 */
public class LicencesData {
    public String LICENSE;
    public String APP_ID;
    public String APP_ENTRY;
}
