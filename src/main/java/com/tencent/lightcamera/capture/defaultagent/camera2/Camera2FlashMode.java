/*
 * String names for the four flash states on the Camera2 path, as produced by
 * Camera2ParamsMap.getFlashFromBuilder.
 */
package com.tencent.lightcamera.capture.defaultagent.camera2;

public interface Camera2FlashMode {
    String FLASH_VALUE_ON = "FLASH_VALUE_ON";// 一直亮
    String FLASH_VALUE_TORCH = "FLASH_VALUE_TORCH";// 录制亮
    String FLASH_VALUE_AUTO = "FLASH_VALUE_AUTO";// 自动
    String FLASH_VALUE_OFF = "FLASH_VALUE_OFF";// 灭
}
