package com.tencent.kandian.biz.hippy.module

/**
 * A native module of a Hippy page that follows its host's lifecycle; a pooled engine's modules are bound again when
 * the engine gets a new host.
 */
abstract class QQBaseLifecycleModule {
    abstract fun bindLifecycleListener()
}
