package com.tencent.kandian.startup.annotation.model

/**
 * Components that run one after another, in insertion order, on one thread.
 */
class DependencyChain(val dependencies: LinkedHashSet<ComponentInfo>)
