package com.tencent.kandian.biz.emotion.repo.qq.cache

import com.tencent.kandian.biz.emotion.repo.qq.data.QQEmotionInfo

class QQEmotionSysfaceCache: BaseQQEmotionCache() {


    /**
     * Built anew on each read, in orderList order; an id in orderList with no emotionInfoMap entry
     * throws NullPointerException.
     */
    val emotionInfoList: List<QQEmotionInfo>
        get() = orderList.map { emotionInfoMap[it]!! }.toList()


    var maxServerId: Int = 0

    companion object {

        // 0xff, 0x1ff and 0xfa are reserved ids; valid ids lie in 0..0xffff
        fun isValidFaceId(localId: Int): Boolean {
            return !(localId == 0xff || localId == 0x1ff ||
                    localId == 0xfa || localId < 0 || localId > 0xffff)
        }
    }


}
