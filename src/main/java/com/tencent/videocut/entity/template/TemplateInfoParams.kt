package com.tencent.videocut.entity.template

/**
 * 模板列表请求参数
 */
data class TemplateInfoParams(
    val categoryId: String,
    val attachInfo: String = "",
    val pageSize: Int = 20,
    val loadFromNet: Boolean = true,
    val isLoadMore: Boolean,
    val isNewUser: Int,
)
