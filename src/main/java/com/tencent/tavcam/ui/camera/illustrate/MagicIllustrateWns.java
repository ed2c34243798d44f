/*
 * Supplies the configuration string that MagicIllustrateVideoConfig parses on each lookup.
 */
package com.tencent.tavcam.ui.camera.illustrate;

/**
 * 魔法说明预览次数配置，当前返回空配置
 */
public class MagicIllustrateWns {
    public static String getPreviewConfig() {
        return "";
    }
}
