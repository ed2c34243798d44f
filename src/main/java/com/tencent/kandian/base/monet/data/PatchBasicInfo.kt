/*
 * Gson-mapped core record of one patch: its id, type, shape, default ratio, four descriptor
 * floats, and start and end times, along with the video rowkey.
 */
package com.tencent.kandian.base.monet.data

import com.google.gson.annotations.SerializedName

data class PatchBasicInfo(
    @SerializedName("patch_id")
    val patchId: String = "", // 贴纸ID
    @SerializedName("patch_type")
    val patchType: Int = 0, // 贴纸类型
    @SerializedName("patch_shape")
    val patchShape: Int = 0, // 贴纸形状
    @SerializedName("patch_ratio")
    val patchRatio: Float = 0f, // 贴纸默认比例
    @SerializedName("patch_desc1")
    val patchDesc1: Float = 0f, // 贴片向量
    @SerializedName("patch_desc2")
    val patchDesc2: Float = 0f, // 贴片向量
    @SerializedName("patch_desc3")
    val patchDesc3: Float = 0f, // 贴片向量
    @SerializedName("patch_desc4")
    val patchDesc4: Float = 0f, // 贴片向量
    @SerializedName("patch_start_time")
    val patchStartTime: Int = 0, // 贴纸开始时间
    @SerializedName("patch_end_time")
    val patchEndTime: Int = 0, // 贴纸结束时间
    val rowkey: String = "",
)
