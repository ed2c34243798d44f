package com.tencent.scanlib.model

/**
 * 该类用于封装预览画面的缩放信息
 *
 * @param isZoom  是否属于缩放
 * @param zoomFactor 当前的缩放系数
 */
data class ZoomInfo(val isZoom: Boolean, val zoomFactor: Float)
