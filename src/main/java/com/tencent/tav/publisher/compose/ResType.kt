/*
 * Lists the resource kinds, each with the numeric code sent in download reports.
 */
package com.tencent.tav.publisher.compose

enum class ResType(val value:Int){
    Template(1),
    Filter(2),
    Sticker(3),
    TextZiMu(4),
    TextHuaZi(5)
}
