package com.tencent.kandian.startup.annotation.model

import com.tencent.kandian.startup.Initializer

/**
 * A registered component: its class name, the processes it runs in (empty = main process only,
 * "*" = all), its thread, the class names it depends on, and the factory that creates it.
 */
class ComponentInfo(
    val name: String,
    val supportProcess: List<String>,
    val threadMode: ThreadMode = ThreadMode.MainThread,
    val dependenciesByClass: List<String> = emptyList(),
    val function: () -> Initializer
) {
    enum class ThreadMode { MainThread, WorkThread }

    override fun toString(): String = name
}
