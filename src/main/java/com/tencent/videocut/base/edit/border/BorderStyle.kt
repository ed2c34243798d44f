package com.tencent.videocut.base.edit.border

//那些边框从这里拿
data class BorderStyle(val framColor: Int, val width: Int)
