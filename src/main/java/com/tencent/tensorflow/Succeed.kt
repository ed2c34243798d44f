package com.tencent.tensorflow

/**
 * InitStatus in this status means TensorFlowModel can do work normally
 */
object Succeed : InitStatus()
