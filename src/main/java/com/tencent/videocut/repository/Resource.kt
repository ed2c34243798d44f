package com.tencent.videocut.repository

/**
 * 资源和错误包装类，用于标记本地资源的加载状态(执行成功、失败)
 *
 *
 * @param T 泛型类型参数
 * @property status 资源状态: 0 成功, 1 加载中, 2 失败, 3 缓存
 * @property errorCode 当资源状态为失败时，错误码有效
 * @property message 当资源状态失败时，错误信息有效
 * @property data 资源本身
 */
data class Resource<out T>(val status: Int, val errorCode: Int?, val message: String?, val data: T?) {

    /** 网络连接失败错误码 */
    val isNetworkError: Boolean get() = errorCode != null && errorCode == 519

    companion object {

        fun <T> success(data: T?): Resource<T> {
            // Success carries error code 0, not null.
            return Resource(0, 0, null, data)
        }

        fun <T> error(data: T?, errorCode: Int?, message: String?): Resource<T> {
            return Resource(2, errorCode, message, data)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(1, null, null, data)
        }

        fun <T> cache(data: T?): Resource<T> {
            // Cached results carry error code 2, so errorCode is not set only on failure.
            return Resource(3, 2, null, data)
        }
    }
}
