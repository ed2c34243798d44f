/*
 * Contract a router calls for each menu type; it receives the state, which may be null, and the
 * action.
 */
package com.tencent.videocut.base.edit.menurouter

import com.tencent.videocut.reduxcore.ReAction
import com.tencent.videocut.reduxcore.StateType

interface MenuStrategyHandler<ITEM> {

    /**
     * 根据一级入口类型,刷新state来获取数据,生成菜单项
     */
    fun handle(type: MenuItemType, data: StateType?, action: ReAction): List<ITEM>
}
