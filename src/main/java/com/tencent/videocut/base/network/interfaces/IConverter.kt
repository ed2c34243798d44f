package com.tencent.videocut.base.network.interfaces

/**
 * 自定义的第三方转换器
 * 并不用于序列化，只是用于抽象为一个子接口
 */
interface IConverter<T>
