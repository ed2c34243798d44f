/*
 * Exposes registered start-up components keyed by string, plus their dependency chains split into
 * main-thread and work-thread lists.
 */
package com.tencent.kandian.startup.annotation

import com.tencent.kandian.startup.annotation.model.ComponentInfo
import com.tencent.kandian.startup.annotation.model.DependencyChain

interface IInitializerRegistry {
    val allInitializer: Map<String, ComponentInfo>

    val mainThreadComponentChainList: List<DependencyChain>

    val workThreadComponentChainList: List<DependencyChain>
}
