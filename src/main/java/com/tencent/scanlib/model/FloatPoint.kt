package com.tencent.scanlib.model

/**
 * 封装图像坐标
 */
data class FloatPoint(
    val x: Float,
    val y: Float
)
