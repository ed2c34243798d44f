/*
 * Holds the key string for the light AR magic type.
 */
package com.tencent.tavcam.uibusiness.camera.data;

public class MagicType {
    public static final String KEY_MAGIC_TYPE_LIGHT_AR = "magic_type_light_ar";
}
