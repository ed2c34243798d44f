/*
 * Formats QBar scan results and corner points as single-line strings, with raw bytes joined by
 * commas and the four x and y corner values listed.
 */
package com.tencent.scanlib.ktx

import com.tencent.qbar.QBar
import com.tencent.qbar.QbarNative

fun QBar.QBarResult.toSString(): String {
    return "QBarResult(typeId=${typeID}, typeName=$typeName, data=$data, rawData=${rawData.joinToString(",")}, charset=$charset, priorityLevel=$priorityLevel)"
}

fun QbarNative.QBarPoint.toSString(): String {
    return "QBarPoint(point_cnt=${this.point_cnt}, x0=${this.x0}, x1=${this.x1}, x2=${this.x2}, x3=${this.x3}, " +
            "y0=${this.y0}, y1=${this.y1}, y2=${this.y2}, y3=${this.y3})"
}
