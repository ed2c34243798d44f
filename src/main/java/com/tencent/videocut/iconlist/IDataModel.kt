/*
 * Contract for items that store an IconDataModel of their data type and return it.
 */
package com.tencent.videocut.iconlist

/**
 * 为item提供统一的数据模型,把数据映射到item上去
 */
interface IDataModel<DATA_TYPE> {
    fun setDataModel(data: IconDataModel<DATA_TYPE>)
    fun getDataModel(): IconDataModel<DATA_TYPE>?
}
