package com.tencent.kandian.biz.hongbao.data

/** The answer to opening a red packet: whether it was won and the amount in yuan. */
data class HongbaoResult(val isSuccess: Boolean, val money: Double)
