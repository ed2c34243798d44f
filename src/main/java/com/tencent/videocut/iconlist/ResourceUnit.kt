/*
 * Pairs a resource value with the type tag that IconLoader uses to cast it.
 */
package com.tencent.videocut.iconlist

open class ResourceUnit(
    var type: ResourceTypeEnum,
    var res: Any
)
