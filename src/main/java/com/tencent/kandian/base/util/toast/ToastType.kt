/*
 * Lists the toast kinds that the toast helpers map to integer codes.
 */
package com.tencent.kandian.base.util.toast

/**
 * Toast 类型
 */
enum class ToastType{
    SUCCESS, ERROR, INFO, NONE
}
