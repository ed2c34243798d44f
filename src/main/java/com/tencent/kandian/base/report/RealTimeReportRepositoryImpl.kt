/*
 * Turns a RealTimeReportInfo into a protobuf request and sends it to the server as a real-time
 * user-operation report. reportUserOperation launches a coroutine, calls
 * buildUserOperationRequestBody and sends the bytes over ssoRequest under CMD; a failure is only
 * logged. The body holds one ReportInfo, which createReportInfoForRequest fills through a fixed
 * series of init helpers. Each helper writes into the same protobuf object, so a later helper can
 * overwrite a field an earlier one set. Most optional fields treat -1, null or empty as absent and
 * then leave the protobuf field unset.
 */
package com.tencent.kandian.base.report

import android.text.TextUtils
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0x64e.oidb_cmd0x64e
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps no state apart from deviceInfoForReport, which is computed once when the instance is
 * created. A qimei or IMSI that only becomes available later is therefore not picked up by this
 * instance; with both null the string is "0,0,0".
 */
class RealTimeReportRepositoryImpl : IRealTimeReportRepository {
    companion object {
        const val TAG = "KanDianReport.RealTimeReportRepositoryImpl"

        /**
         * Command sent with every report by reportUserOperation; the body built below must match
         * the oidb_cmd0x64e messages this command expects.
         */
        const val CMD = "oidbv2://0x64e/4"
    }

    // 0,qimeiOld,imsi
    private val deviceInfoForReport =
        "0,${BeaconReport.getInstance().qimei?.qimeiOld ?: "0"}," +
            (DeviceUtil.getImsi() ?: "0")

    /**
     * Returns at once. The work runs in a fresh CoroutineScope on Dispatchers.Default that nothing
     * keeps or cancels, so callers cannot await the send or observe its result.
     */
    override fun reportUserOperation(realTimeReportInfo: RealTimeReportInfo) {
        CoroutineScope(Dispatchers.Default).launch {
            if (QLog.isColorLevel()) {
                QLog.d(TAG, "reportUserOperation, realTimeReportInfo=$realTimeReportInfo")
            }
            val boo = buildUserOperationRequestBody(realTimeReportInfo)
            val response = ssoRequest.sendCmdRequestAsync(CMD, boo)
            // A nonzero code is logged and reported through eWithReport; there is no retry, and
            // the report is dropped.
            if (response.code != 0) {
                QLog.eWithReport(TAG, "reportUserOperation error, code=${response.code}, msg=${response.msg}")
            }
        }
    }

    /**
     * 构建请求的body
     */
    internal fun buildUserOperationRequestBody(realTimeReportInfo: RealTimeReportInfo): ByteArray {
        val reqBody = oidb_cmd0x64e.ReqBody()

        // The repeated field always carries exactly one ReportInfo per request.
        val rptReportInfos = ArrayList<oidb_cmd0x64e.ReportInfo>()
        rptReportInfos.add(createReportInfoForRequest(realTimeReportInfo))
        reqBody.rpt_report_info.set(rptReportInfos)
        // A null preload info is sent as an empty byte string rather than left unset.
        reqBody.bytes_pre_load_req_info.set(ByteStringMicro.copyFromUtf8(realTimeReportInfo.getPreloadReqInfo() ?: ""))
        return reqBody.toByteArray()
    }

    /**
     * Helper order matters. The base step sets enum_operation from infoData.operation, then the
     * dynamic-insert step may overwrite it with 59. The video step re-sets network type and
     * platform to the same sources the base step used.
     */
    private fun createReportInfoForRequest(infoData: RealTimeReportInfo): oidb_cmd0x64e.ReportInfo {
        val reportInfo = oidb_cmd0x64e.ReportInfo()

        // device info
        initDeviceInfoForReportInfo(reportInfo)

        // 基础字段
        initBaseReportInfoForReportInfo(reportInfo, infoData)

        // 信息流的字段
        initFeedsReportDataForReportInfo(reportInfo, infoData)

        // 视频额外上报字段
        initVideoExtraReportDataForReportInfo(reportInfo, infoData)

        // 动态插卡上报字段
        initDynamicInsertReportDataForReportInfo(reportInfo, infoData)

        return reportInfo
    }

    /**
     * 基础字段
     */
    private fun initBaseReportInfoForReportInfo(reportInfo: oidb_cmd0x64e.ReportInfo, infoData: RealTimeReportInfo) {
        // kdId, mSource, operation, platform and network type are set on every report, with no
        // absent check.
        reportInfo.uint64_uin.set(kdId)
        reportInfo.uint32_source.set(infoData.mSource)

        reportInfo.operator_platform.set(3)
        reportInfo.enum_network_type.set(NetworkManager.get().getNetworkType().intValue)

        if (infoData.mSourceArticleId != -1L) {
            reportInfo.uint64_source_article_id.set(infoData.mSourceArticleId)
        }
        if (infoData.mChannelId != -1) {
            reportInfo.uint32_channel_id.set(infoData.mChannelId)
        }
        if (infoData.mAlgorithmId != -1) {
            reportInfo.uint32_algorithm_id.set(infoData.mAlgorithmId)
        }
        if (infoData.mStrategyId != -1) {
            reportInfo.uint32_strategy_id.set(infoData.mStrategyId)
        }
        // Only positive values are sent, so 0 counts as absent here, unlike the -1 checks around
        // it.
        if (infoData.mFolderStatus > 0) {
            reportInfo.uint32_folder_status.set(infoData.mFolderStatus)
        }
        reportInfo.enum_operation.set(infoData.operation)
        // These checks read infoData.operation, not the 59 that may be written later. For example,
        // operation 9 with mReadTimeLength 3000 sends 3000, while operation 12 with the same value
        // sends no read time.
        if (infoData.operation == 9 && infoData.mReadTimeLength != -1) {
            reportInfo.uint32_read_time_length.set(infoData.mReadTimeLength)
        }
        if (infoData.operation == 12 && infoData.mPlayTimeLength != -1) {
            reportInfo.uint32_play_time_length.set(infoData.mPlayTimeLength)
        }
        if (!TextUtils.isEmpty(infoData.mCollectUrl)) {
            reportInfo.bytes_collect_url.set(ByteStringMicro.copyFromUtf8(infoData.mCollectUrl))
        }
        if (!TextUtils.isEmpty(infoData.mInnerId)) {
            reportInfo.bytes_inner_id.set(ByteStringMicro.copyFromUtf8(infoData.mInnerId))
        }
        // Any non-negative value is sent, including 0.
        if (infoData.mOpSource >= 0) {
            reportInfo.enum_op_source.set(infoData.mOpSource)
        }
        if (infoData.mServerContext != null) {
            reportInfo.bytes_server_context.set(ByteStringMicro.copyFrom(infoData.mServerContext))
        }
        reportInfo.bool_is_gallery.set(infoData.mIsGallery)

        if (infoData.mGalleryReportInfo != null) {
            reportInfo.bytes_gallery_report_info.set(ByteStringMicro.copyFrom(infoData.mGalleryReportInfo))
        }

        if (infoData.mArticleLength != -1) {
            reportInfo.uint32_article_length.set(infoData.mArticleLength)
        }

        if (infoData.mReadArticleLength != -1) {
            reportInfo.uint32_read_article_length.set(infoData.mReadArticleLength)
        }

        // Only null is checked here, so an empty hot word is still sent as an empty byte string,
        // unlike the isEmpty checks on the neighbouring strings.
        if (infoData.mHotWord != null) {
            reportInfo.bytes_hot_word.set(ByteStringMicro.copyFromUtf8(infoData.mHotWord))
        }
        if (!TextUtils.isEmpty(infoData.mSearchTagName)) {
            reportInfo.bytes_search_tag_name.set(ByteStringMicro.copyFromUtf8(infoData.mSearchTagName))
        }

        if (infoData.mColumnID != -1) {
            reportInfo.uint32_column_id.set(infoData.mColumnID)
        }

        if (!TextUtils.isEmpty(infoData.videoReportInfo)) {
            reportInfo.bytes_video_report_info.set(ByteStringMicro.copyFromUtf8(infoData.videoReportInfo))
        }

        if (!TextUtils.isEmpty(infoData.firstVideoRowkey)) {
            reportInfo.bytes_first_rowkey.set(ByteStringMicro.copyFromUtf8(infoData.firstVideoRowkey))
        }

        if (infoData.replyUin != -1L) {
            reportInfo.uint64_reply_uin.set(infoData.replyUin)
        }

        if (!TextUtils.isEmpty(infoData.replyID)) {
            reportInfo.bytes_reply_id.set(ByteStringMicro.copyFromUtf8(infoData.replyID))
        }

        // Always set; a null value becomes an empty byte string.
        reportInfo.bytes_gw_common_data.set(ByteStringMicro.copyFromUtf8(infoData.mGWCommonData ?: ""))
    }

    /**
     * init device info field.
     */
    private fun initDeviceInfoForReportInfo(reportInfo: oidb_cmd0x64e.ReportInfo) {
        reportInfo.bytes_device_id.set(ByteStringMicro.copyFromUtf8(deviceInfoForReport))
    }

    /**
     * 动态插卡上报字段
     */
    private fun initDynamicInsertReportDataForReportInfo(reportInfo: oidb_cmd0x64e.ReportInfo, infoData: RealTimeReportInfo) {
        // When dynamicInsertReportData is present, the operation becomes 59 whatever
        // infoData.operation was, and seqNo is UTF-8 encoded as given.
        val insertReportData = infoData.dynamicInsertReportData
        if (insertReportData != null) {
            reportInfo.enum_operation.set(59)
            val dynamicInsertCardReport = oidb_cmd0x64e.DynamicInsertCardReport()
            dynamicInsertCardReport.action_type.set(insertReportData.actionType)
            dynamicInsertCardReport.progress.set(insertReportData.progress)
            dynamicInsertCardReport.seq_no.set(ByteStringMicro.copyFromUtf8(insertReportData.seqNo))
            dynamicInsertCardReport.watch_time.set(insertReportData.watchTime)
            reportInfo.dynamic_insert_card_report.set(dynamicInsertCardReport)
        }
    }

    /**
     * 信息流的字段
     */
    private fun initFeedsReportDataForReportInfo(reportInfo: oidb_cmd0x64e.ReportInfo, infoData: RealTimeReportInfo) {
        // At most one FeedsReportData is added; when mFeedsReportData is null the repeated field
        // stays unset.
        val rptFeedsReportDataList = ArrayList<oidb_cmd0x64e.FeedsReportData>()
        val feedsReportData = infoData.mFeedsReportData
        feedsReportData?.let {
            val feedsReportData = oidb_cmd0x64e.FeedsReportData()
            feedsReportData.uint64_feeds_id.set(it.mFeedsId)
            feedsReportData.uint64_publish_uin.set(it.mPublishUin)
            feedsReportData.uint32_like_total_count.set(it.mLikeTotalCount)
            feedsReportData.uint32_comment_total_count.set(it.mCommentTotalCount)
            val rptLikeUinList = ArrayList<Long>()
            // The like list is set only when it is non-null and non-empty, with each entry
            // converted by toLong. An empty list leaves the field unset rather than sending it
            // empty.
            if (it.mRptLikeUinList != null && it.mRptLikeUinList.isNotEmpty()) {
                for (uin in it.mRptLikeUinList) {
                    rptLikeUinList.add(uin.toLong())
                }
                feedsReportData.rpt_like_uin_list.set(rptLikeUinList)
            }
            rptFeedsReportDataList.add(feedsReportData)
            reportInfo.rpt_feeds_report_data_list.set(rptFeedsReportDataList)
        }
    }

    /**
     * 视频额外上报字段
     */
    private fun initVideoExtraReportDataForReportInfo(reportInfo: oidb_cmd0x64e.ReportInfo, infoData: RealTimeReportInfo) {
        val extraReportData = infoData.mVideoExtraReportData
        if (extraReportData != null) {
            // Writes the network type and platform again, reading the network type afresh, even
            // though the base step already set both.
            reportInfo.enum_network_type.set(NetworkManager.get().getNetworkType().intValue)
            reportInfo.operator_platform.set(3)
            // whetherClickIn is gated by needWhetherClickIn, so an explicit false can be sent; the
            // other fields here use -1 as absent.
            if (extraReportData.needWhetherClickIn) {
                reportInfo.whether_click_in.set(extraReportData.whetherClickIn)
            }
            if (extraReportData.jumpWayWhich != -1) {
                reportInfo.enum_jumpway_which.set(extraReportData.jumpWayWhich)
            }
            if (extraReportData.inOneThreeSource != -1) {
                reportInfo.enum_in_onetree_source.set(extraReportData.inOneThreeSource)
            }
            if (extraReportData.inVideoChannelSource != -1) {
                reportInfo.enum_in_videochannel_source.set(extraReportData.inVideoChannelSource)
            }
            if (extraReportData.videoTimePosition != -1) {
                reportInfo.uint32_current_video_time.set(extraReportData.videoTimePosition)
            }
            if (extraReportData.videoDuration != -1) {
                reportInfo.uint32_video_duration.set(extraReportData.videoDuration)
            }

            // Sent only when mOpSource is 5. For example, mOpSource 5 with videoFromType 2 sends
            // 2, while mOpSource 3 sends nothing.
            if (infoData.mOpSource == 5 && extraReportData.videoFromType != -1) {
                reportInfo.uint32_onetree_video_from_type.set(extraReportData.videoFromType)
            }
        }
    }
}
