/*
 * Turns a menu entry type into a list of menu items by asking a subclass-built mapper for that
 * type's handler. The mapper is created once, lazily, on the first applyStrategy call rather than
 * during construction.
 */
package com.tencent.videocut.base.edit.menurouter

import com.tencent.videocut.reduxcore.ReAction
import com.tencent.videocut.reduxcore.StateType

abstract class AbstractStrategyRouter<ITEM> {

    private val strategyMapper: StrategyMapper<ITEM> by lazy {
        registerStrategyMapper()
    }

    abstract fun registerStrategyMapper(): StrategyMapper<ITEM>

    /**
     * Returns an empty list whatever input it gets.
     */
    val defaultStrategyHandler: MenuStrategyHandler<ITEM> = object : MenuStrategyHandler<ITEM> {
        override fun handle(type: MenuItemType, data: StateType?, action: ReAction): List<ITEM> {
            return listOf()
        }
    }

    interface StrategyMapper<ITEM> {
        fun getHandler(type: MenuItemType): MenuStrategyHandler<ITEM>
    }

    fun applyStrategy(type: MenuItemType, data: StateType?, action: ReAction): List<ITEM> {
        return strategyMapper.getHandler(type).handle(type, data, action)
    }
}
