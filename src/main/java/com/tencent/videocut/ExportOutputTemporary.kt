package com.tencent.videocut

/**
 * 导出的分辨率配置
 */
object ExportOutputTemporary {

    /**
     * 1440P 分辨率档位支持设置的最大边
     */
    const val VALUE_LEVEL_1440P_MAX_LENGTH = 2160

    /**
     * 2560P 分辨率档位支持设置的最大边
     */
    const val VALUE_LEVEL_2560P_MAX_LENGTH = 3840

}
