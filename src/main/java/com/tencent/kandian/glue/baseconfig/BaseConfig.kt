package com.tencent.kandian.glue.baseconfig

/**
 * The base settings the application sets up at start, whether or not the agreement was accepted.
 * The tree names no setting that belongs here yet, so there is nothing to set up.
 */
object BaseConfig {

    @JvmStatic
    fun initConfig() {
    }
}
