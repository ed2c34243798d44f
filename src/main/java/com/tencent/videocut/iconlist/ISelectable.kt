package com.tencent.videocut.iconlist

/**
 * 提供选中与取消选中的能力
 * #[ISelectable.select]
 * #[ISelectable.selectByPosition]
 * #[ISelectable.cancelSelect]
 */
interface ISelectable<T> {

    /**
     * @param data A item value which want to select,MUST implement [Any.equals]
     */
    fun select(data: T): Int
    /**
     * Selects by list index instead of by equals() matching as select does.
     */
    fun selectByPosition(pos: Int): Int
    fun cancelSelect()
}
