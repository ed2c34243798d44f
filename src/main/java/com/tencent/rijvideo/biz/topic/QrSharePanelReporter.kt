/*
 * Holds a TopicHeader and, when invoked with a channel id, calls reqQrSharePanelReportAction with
 * it.
 */
package com.tencent.rijvideo.biz.topic

internal class QrSharePanelReporter(private val header: TopicHeader): (@ParameterName("channelId") Int) -> Unit {
 override fun invoke(channelId: Int) {
        header.apply {
            reqQrSharePanelReportAction(channelId)
        }
    
}
}
