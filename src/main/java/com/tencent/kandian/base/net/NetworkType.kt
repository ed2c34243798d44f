/*
 * Enumerates connection kinds, each carrying a fixed integer code in intValue.
 */
package com.tencent.kandian.base.net

/**
 * 网络类型
 */
enum class NetworkType(val intValue:Int) {
    None(0),
    Wifi(1),
    SecondG(2),
    ThirdG(3),
    ForthG(4),
    FifthG(5),
    Mobile(6)
}
