/*
 * Open, mutable base for list items: an id, optional cover and name.
 */
package com.tencent.videocut.iconlist

open class IconItemData {
    /**
     * 资源的id
     */
    var id: String = ""

    /**
     * 封面资源
     */
    var cover: ResourceUnit? = null

    /**
     * 资源名
     */
    var name: String? = null
}
