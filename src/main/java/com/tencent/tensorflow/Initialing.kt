package com.tencent.tensorflow

/**
 * InitStatus in this status means TensorFlowModel is initializing
 */
object Initialing : InitStatus() {
    /**
     * doWork returns this while loading. A second init in this state reports failure.
     */
    override val errInfo: String = "${TensorFlowModel::class.java.simpleName} in " +
            "${Initialing::class.java.simpleName} status, you should wait model to init successfully"
}
