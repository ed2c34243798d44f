/*
 * Holds process-wide editing settings: a fixed environment constant, plus mutable menu icon,
 * ignored FPS and resolution sets, and a theme id starting at THEME_UNSET.
 */
package com.tencent.videocut.base.core

object TavCutSpec {
    const val THEME_UNSET = -1
    const val ENV_SDK = "sdk"
    const val ENV_APP = "app"


    /**
     * 环境
     *
     * sdk：SDK环境
     *
     * app：App环境
     */
    const val env = ENV_APP

    /**
     * 菜单项中的图标配置
     *
     * value：icon drawable id
     */
    var menuIconConfig = mapOf<String, Int>()

    var ignoreFPS: Set<String> = emptySet()
    var ignoreResolution: Set<String> = emptySet()

    var themeId = THEME_UNSET

}
