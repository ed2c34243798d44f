package com.tencent.kandian.biz.hongbao.utils

import java.util.Locale
import kotlin.random.Random

object NumberUtil {

    /**
     * [count] amounts to flash one after another before the won amount: random values below
     * [money] (at least 0.01), then [money] itself last, each with two decimals.
     */
    fun getRandomNumList(money: Double, count: Int): List<String> = List(count) { index ->
        val value = if (index == count - 1) money else Random.nextDouble(0.01, maxOf(money, 0.02))
        String.format(Locale.US, "%.2f", value)
    }
}
