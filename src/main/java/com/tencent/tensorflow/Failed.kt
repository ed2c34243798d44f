package com.tencent.tensorflow

/**
 * InitStatus in this status means TensorFlowModel can not do work because of init failed
 * @param error error info init failed
 */
data class Failed(val error: Throwable): InitStatus() {
    /**
     * Built once when the status is created, from the error's toString.
     */
    override val errInfo: String = "${TensorFlowModel::class.java.simpleName} in " +
            "${Failed::class.java.simpleName} status, it init failed because of $error"
}
