package com.tencent.tensorflow

/**
 * InitStatus in this status means TensorFlowModel is created, you can init it
 */
object Start : InitStatus() {
    /**
     * This is the initial state. doWork returns this message until init succeeds.
     */
    override val errInfo = "${TensorFlowModel::class.java.simpleName} in " +
            "${Start::class.java.simpleName} status, you should init mode before doWork"
}
