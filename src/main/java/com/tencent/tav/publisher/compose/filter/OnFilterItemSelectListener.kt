/*
 * Callback that reports which filter item was picked, by list position and data.
 */
package com.tencent.tav.publisher.compose.filter

interface OnFilterItemSelectListener {
    fun onItemSelected(position: Int, resData: FilterResData)
}
