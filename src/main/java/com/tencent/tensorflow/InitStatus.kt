package com.tencent.tensorflow

/**
 * @brief status of [TensorFlowModel]
 * @property errInfo the error info of the current status
 *
 */
sealed class InitStatus {
    /**
     * Empty by default, so Succeed carries no message.
     */
    open val errInfo = ""
}
