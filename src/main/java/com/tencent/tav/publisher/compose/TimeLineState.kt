package com.tencent.tav.publisher.compose

import androidx.lifecycle.MutableLiveData
import com.tencent.tavcut.composition.model.component.Timeline

/**
 * 含义需要进一步的辨理
 */
data class TimeLineState (
    // 当前时间线, 应该与totalTimeline中的一个数据相同
    var selectedId: String = "",
    //表示编译的最终时间线
    val totalTimeline: MutableLiveData<List<Timeline>> = MutableLiveData(),
    // 总时间
    val duration: MutableLiveData<Long> = MutableLiveData(),
)
