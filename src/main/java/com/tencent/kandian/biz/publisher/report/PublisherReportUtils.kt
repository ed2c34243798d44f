/*
 * Builds and sends analytics events for the publishing flow: each public method creates a
 * ReportTask with a fixed event name, adds parameters inside apply and then calls report() once.
 * Shared helpers add the content type, theme and optional entrance scene from a ReportCommonValue,
 * or the size, length, format, dimensions, network state and error code of a video or media item.
 * For the publish result and publish button events, putPublishArticleInfo flattens a
 * PublishArticleInfo into counts, 1/2 flags and JSON strings built from its content list, location
 * and community. Enums are sent by their value field, by ordinal, or remapped to small integer
 * codes, and no state is kept between calls.
 */
package com.tencent.kandian.biz.publisher.report

import android.content.res.Configuration
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.biz.publisher.api.PublisherContentType
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.publisher.network.SignProtocolHelper
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.VideoCoverInfo.CoverCaptureMode
import com.tencent.tkd.topicsdk.bean.VideoCoverInfo.CoverFrom
import com.tencent.tkd.topicsdk.bean.VideoInfo
import com.tencent.tkd.topicsdk.common.FileUtils
import com.tencent.tkd.topicsdk.common.NetworkUtils
import com.tencent.tkd.topicsdk.framework.AppContext
import com.tencent.tkd.weibo.bean.EditObject
import com.tencent.tkd.weibo.bean.EditObject.EditObjectType
import org.json.JSONArray
import org.json.JSONObject

object PublisherReportUtils {

    private const val CONTENT_TYPE = "content_type"

    private const val PUBLISH_TYPE = "publish_type"

    private const val FROM_TYPE = "from_type"

    private const val ERROR_CODE = "error_code"

    /**
     * Masks tested against PublishArticleInfo.operationFlag in putPublishArticleInfo: this bit
     * drives is_camera, and the next one drives is_edited.
     */
    private const val FROM_CAMERA_OP_BIT = 1

    /**
     * 1 shl 1 is 2, so an operationFlag of 3 sets both is_camera and is_edited to 1, while 0 sets
     * both to 2.
     */
    private const val FROM_COMPOSE_OP_BIT = 1 shl 1

    /**
     * 视频发布中间页
     */
    fun reportPublishResultPageExposure(
        commonValue: ReportCommonValue
    ) {
        // Parameters are added inside apply before report() runs, so everything the helper adds is
        // part of the sent event.
        ReportTask("kd_expo_publish_intermediate").apply {
            addReportCommonValue(this, commonValue)
        }.report()
    }

    /**
     * 视频发布中间页点击
     */
    fun reportPublishResultButtonClick(
        name: String,
        url: String
    ) {
        ReportTask("kd_click_publish_intermediate").apply {
            addParam("btn_name", name)
            addParam("btn_url", url)
        }.report()
    }

    /**
     * 编辑页入口曝光
     */
    fun reportPublishEntranceExposure(entranceScene: PublisherEntranceScene) {
        ReportTask("kd_expo_publish_entrance").apply {
            // The scene is sent by ordinal, so reordering the PublisherEntranceScene constants
            // changes the numbers reported for the same scene.
            addParam(FROM_TYPE, entranceScene.ordinal)
        }.report()
    }

    /**
     * 发布弹窗入口曝光
     */
    fun reportPublishDialogExposure(entranceScene: PublisherEntranceScene) {
        ReportTask("kd_expo_publish_alert").apply {
            addParam(FROM_TYPE, entranceScene.ordinal)
        }.report()
    }

    /**
     * 进入编辑页
     */
    fun reportEnterPublisher(commonValue: ReportCommonValue) {
        ReportTask("kd_enter_publisher").apply {
            addReportCommonValue(this, commonValue)
        }.report()
    }

    /**
     * so 环境准备
     */
    fun reportSoEnvPrepareData(
        errorCode: Int, durationMs: Long
    ) {
        ReportTask("kd_status_so_env_prepare").apply {
            addParam(ERROR_CODE, errorCode)
            addParam("duration", durationMs)
        }.report()
    }

    /**
     * 发布结果
     */
    fun reportPublishEvent(
        commonValue: ReportCommonValue,
        isSuccess: Boolean,
        publishArticleInfo: PublishArticleInfo?
    ) {
        ReportTask("kd_status_publish").apply {
            addReportCommonValue(this, commonValue)
            // When publishArticleInfo is null the helper returns without adding anything, so the
            // event still carries the common values and is_success.
            putPublishArticleInfo(this, publishArticleInfo, commonValue.contentType)
            // Success is coded as 1 and failure as 2, not 0, the same 1/2 convention used for
            // is_camera and is_edited.
            addParam("is_success", if (isSuccess) 1 else 2)
        }.report()
    }

    /**
     * 视频处理性能
     */
    fun reportVideoProcessPerformance(originMediaInfo: Media, errorCode: Int) {
        ReportTask("kd_status_video_process").apply {
            addMediaPerformanceCommonValue(this, originMediaInfo, errorCode)
        }.report()
    }

    /**
     * 视频压缩性能
     */
    fun reportVideoCompressPerformance(
        originVideoInfo: VideoInfo, duration: Long, isSuccess: Boolean
    ) {
        ReportTask("kd_status_video_compress").apply {
            // The helper derives error_code from isSuccess as 0 or -1, while the duration is
            // passed through unchanged.
            addVideoPerformanceCommonValue(this, originVideoInfo, isSuccess)
            addParam("video_compress_duration", duration)
        }.report()
    }

    /**
     * 视频裁切性能
     */
    fun reportVideoCropPerformance(
        originVideoInfo: VideoInfo, duration: Long, isSuccess: Boolean
    ) {
        ReportTask("kd_status_video_crop").apply {
            addVideoPerformanceCommonValue(this, originVideoInfo, isSuccess)
            addParam("video_crop_duration", duration)
        }.report()
    }

    /**
     * 视频封面制作性能
     */
    fun reportCoverProcessPerformance(errorCode: Int) {
        ReportTask("kd_status_cover_process").apply {
            // Unlike the other cover and video events, only the error code is sent here, with no
            // video details or network state.
            addParam(ERROR_CODE, errorCode)
        }.report()
    }

    /**
     * 视频封面上传性能
     */
    fun reportCoverUploadPerformance(
        originVideoInfo: VideoInfo, duration: Long, isSuccess: Boolean
    ) {
        ReportTask("kd_status_cover_upload").apply {
            addVideoPerformanceCommonValue(this, originVideoInfo, isSuccess)
            addParam("cover_upload_duration", duration)
        }.report()
    }

    /**
     * 视频上传性能
     */
    fun reportVideoUploadPerformance(
        originVideoInfo: VideoInfo, duration: Long, isSuccess: Boolean
    ) {
        ReportTask("kd_status_video_upload").apply {
            addVideoPerformanceCommonValue(this, originVideoInfo, isSuccess)
            addParam("video_real_upload_duration", duration)
        }.report()
    }

    /**
     * 封面图评分
     */
    fun reportCoverImageScore(
        rowKey: String,
        coverUrl: String,
        score: Float = -1F,
        errMsg: String = ""
    ) {
        // When score and errMsg are omitted, the defaults -1 and an empty string are sent as they
        // are.
        ReportTask("cover_image_score").apply {
            addParam("rowkey", rowKey)
            addParam("cover_url", coverUrl)
            addParam("score", score)
            addParam("score_err_msg", errMsg)
        }.report()
    }

    /**
     * 视频修改封面
     */
    fun reportVideoChangeCoverClick(
        coverFrom: CoverFrom, captureMode: CoverCaptureMode
    ) {
        ReportTask("kd_status_publish_cover").apply {
            // Both enums are remapped by the helpers below instead of being sent by ordinal; for
            // example FROM_GALLERY becomes 3 and CAPTURE_MODE_ONE becomes 2.
            addParam("cover_from", getCoverFromValue(coverFrom))
            addParam("cover_size", getCoverRatioValue(captureMode))
        }.report()
    }

    /**
     * 话题标签点击插入
     */
    fun reportInsertTopicStatus(
        contentType: PublisherContentType,
        name: String,
        topicId: String,
        insertMode: Int
    ) {
        // Builds a single object with name and tagId, which is sent as its JSON string rather than
        // as separate parameters.
        val tagReportMessage = getTagReportMessage(name, topicId)
        ReportTask("kd_status_publish_tag").apply {
            // ReportCommonValue is built from contentType alone, so its other fields take whatever
            // defaults its constructor declares.
            addReportCommonValue(this, ReportCommonValue(contentType = contentType))
            addParam("tag_message", tagReportMessage.toString())
            addParam("mode", insertMode)
        }.report()
    }

    /**
     * 地址点击插入
     */
    fun reportInsertLocationStatus(contentType: PublisherContentType, locationInfo: LocationInfo) {
        val used = getLocationReportMessage(locationInfo)
        ReportTask("kd_status_publish_location").apply {
            addReportCommonValue(this, ReportCommonValue(contentType = contentType))
            addParam("location_message", used.toString())
        }.report()
    }

    /**
     * @某人插入
     */
    fun reportInsertAtStatus(contentType: PublisherContentType, name: String, type: Int) {
        // The same single-object form as the topic case, with name and type keys.
        val used = getAtPersonReportMessage(name, type)
        ReportTask("kd_status_publish_at").apply {
            addReportCommonValue(this, ReportCommonValue(contentType = contentType))
            addParam("at_message", used.toString())
        }.report()
    }

    /**
     * 草稿页曝光
     */
    fun reportDraftPageExposure() {
        ReportTask("kd_expo_drafts").report()
    }

    fun reportDraftItemClick() {
        ReportTask("kd_click_drafts").report()
    }

    /**
     * 选择@页
     */
    fun reportSelectAtPageExposure(
        commonValue: ReportCommonValue,
        enterMode: Int
    ) {
        ReportTask("kd_expo_publish_at").apply {
            addReportCommonValue(this, commonValue)
            addParam("mode", enterMode)
        }.report()
    }

    /**
     * 选择地点页
     */
    fun reportSelectLocationPageExposure(commonValue: ReportCommonValue) {
        ReportTask("kd_expo_publish_location").apply {
            addReportCommonValue(this, commonValue)
        }.report()
    }

    /**
     * 选择话题页
     */
    fun reportSelectTopicPageExposure(commonValue: ReportCommonValue) {
        ReportTask("kd_expo_publish_tag").apply {
            addReportCommonValue(this, commonValue)
        }.report()
    }

    /**
     * 发布失败原因
     */
    fun reportPublishFailedReason(reason: Int) {
        ReportTask("kd_publish_fail_message").apply {
            // is_pgc is 1 when SignProtocolHelper.checkSettleRight() returns true and 0 otherwise,
            // and it is evaluated each time the event is built.
            addParam("is_pgc", if (SignProtocolHelper.checkSettleRight()) 1 else 0)
            addParam("reasons", reason)
        }.report()
    }

    /**
     * 禁止操作
     */
    fun reportPublishForbiddenBehavior(behavior: Int) {
        ReportTask("kd_publish_forbidden").apply {
            addParam("is_pgc", if (SignProtocolHelper.checkSettleRight()) 1 else 0)
            addParam("reasons", behavior)
        }.report()
    }

    /**
     * 查询草稿时抛出异常
     * @param from 查询场景
     * @param desc 异常描述
     */
    fun reportQueryDraftInfoException(from: Int, desc: String?) {
        ReportTask("status_query_draft_exception").apply {
            addParam("from_scene", from)
            // exception is added only for a non-null desc, while from_scene is always sent.
            desc?.run {
                addParam("exception", this)
            }
        }.report()
    }

    /**
     * 发布按钮点击
     */
    fun reportPublishButtonClick(
        commonValue: ReportCommonValue,
        publishArticleInfo: PublishArticleInfo?
    ) {
        ReportTask("kd_click_publish").apply {
            addReportCommonValue(this, commonValue)
            putPublishArticleInfo(this, publishArticleInfo, commonValue.contentType)
        }.report()
    }

    /**
     * Flattens the article into the task: counts, remapped cover codes, JSON arrays of topics and
     * @ mentions, the bounce topic id, location and community JSON, and flags that depend on
     * contentType and operationFlag.
     */
    private fun putPublishArticleInfo(
        task: ReportTask, publishArticleInfo: PublishArticleInfo?, contentType: PublisherContentType
    ) {
        if (null == publishArticleInfo) return
        task.apply {
            // A null imageList counts as 0 pictures.
            addParam("pic_numbers", publishArticleInfo.imageList?.size ?: 0)
            // videoInfo or coverInfo may be null at either level; the helpers then receive null
            // and return 0.
            addParam(
                "cover_from",
                getCoverFromValue(
                    publishArticleInfo.videoInfo?.coverInfo?.coverFrom
                )
            )
            addParam(
                "coverSize",
                getCoverRatioValue(
                    publishArticleInfo.videoInfo?.coverInfo?.captureMode
                )
            )

            // @和话题
            addParam(
                "tag_message",
                getTagReportMessage(publishArticleInfo.contentList).toString()
            )
            addParam(
                "at_message",
                getAtPersonReportMessage(publishArticleInfo.contentList).toString()
            )
            // 签名协议
            addParam("sign_tag_rowkey", getBounceTopicId(publishArticleInfo.contentList))
            // location_message is added only when locationInfo is non-null, while
            // community_message below is always added.
            publishArticleInfo.locationInfo?.run {
                addParam(
                    "location_message", getLocationReportMessage(
                        this
                    ).toString()
                )
            }
            addParam(
                "community_message", getCommunityReportMessage(
                    publishArticleInfo.communityName, publishArticleInfo.communityId
                ).toString()
            )

            // Graphic posts always report video_type 0, and other content types send publishType
            // unchanged.
            addParam(
                "video_type",
                if (contentType == PublisherContentType.PUBLISH_GRAPHIC) 0
                else publishArticleInfo.publishType
            )
            // Three outcomes: 0 for graphic posts, 1 when reprinting is allowed and 2 when it is
            // not.
            addParam(
                "is_prohibit_reproduce",
                if (contentType == PublisherContentType.PUBLISH_GRAPHIC) 0
                else if (publishArticleInfo.allowReprint) 1 else 2
            )
            // Each flag is tested independently; with operationFlag 2, is_camera is 2 and
            // is_edited is 1.
            addParam(
                "is_camera",
                if ((publishArticleInfo.operationFlag and FROM_CAMERA_OP_BIT) != 0) 1 else 2
            )
            addParam(
                "is_edited",
                if ((publishArticleInfo.operationFlag and FROM_COMPOSE_OP_BIT) != 0) 1 else 2
            )
        }
    }

    /**
     * Keeps normal and bounce topics in content-list order, and each becomes {name: wording,
     * tagId: key}; a list with no topics yields an empty JSON array, sent as "[]".
     */
    private fun getTagReportMessage(editObjectList: List<EditObject>): JSONArray {
        val topics =
            editObjectList.filter { it.type == EditObjectType.TYPE_NORMAL_TOPIC || it.type == EditObjectType.TYPE_BOUNCE_TOPIC }
        val used = JSONArray()
        topics.forEach {
            used.put(getTagReportMessage(it.wording, it.key))
        }
        return used
    }

    private fun getTagReportMessage(name: String, topicId: String): JSONObject {
        val used = JSONObject()
        used.put("name", name)
        used.put("tagId", topicId)
        return used
    }

    /**
     * Keeps only TYPE_AT entries, in order, each as {name: wording, type: atType}; with none, the
     * result is an empty array.
     */
    private fun getAtPersonReportMessage(editObjectList: List<EditObject>): JSONArray {
        val atPersons = editObjectList.filter { it.type == EditObjectType.TYPE_AT }
        val used = JSONArray()
        atPersons.forEach {
            used.put(getAtPersonReportMessage(it.wording, it.atType))
        }
        return used
    }

    private fun getAtPersonReportMessage(name: String, type: Int): JSONObject {
        val used = JSONObject()
        used.put("name", name)
        used.put("type", type)
        return used
    }

    /**
     * Both strings are put as given, so empty name and id still produce an object with both keys.
     */
    private fun getCommunityReportMessage(communityName: String, communityId: String): JSONObject {
        val used = JSONObject()
        used.put("name", communityName)
        used.put("communityId", communityId)
        return used
    }

    /**
     * Every field is copied as is except isUserSelect, which becomes 1 or 0.
     */
    private fun getLocationReportMessage(locationInfo: LocationInfo): JSONObject {
        val used = JSONObject()
        used.put("name", locationInfo.name)
        used.put("addr", locationInfo.addr)
        used.put("latitude", locationInfo.latitude)
        used.put("longitude", locationInfo.longitude)
        used.put("areaId", locationInfo.areaId)
        used.put("isUserSelect", if (locationInfo.isUserSelect) 1 else 0)
        return used
    }

    /**
     * Returns the id, not the key used for tagId above, of the first bounce topic in the list;
     * later bounce topics are ignored, and the result is an empty string when there is none.
     */
    private fun getBounceTopicId(editObjectList: List<EditObject>): String {
        editObjectList.forEach {
            if (it.type == EditObjectType.TYPE_BOUNCE_TOPIC) {
                return it.id
            }
        }
        return ""
    }

    // 封面来源：0 未知，1 默认，2 截取，3 相册
    private fun getCoverFromValue(coverFrom: CoverFrom?): Int {
        // The when over a non-null CoverFrom lists three constants with no else, so it compiles
        // only while it covers every constant, and adding one forces an update here; null maps to
        // 0.
        return if (null == coverFrom) 0 else {
            when (coverFrom) {
                CoverFrom.FROM_DEFAULT -> 1
                CoverFrom.FROM_CAPTURE -> 2
                CoverFrom.FROM_GALLERY -> 3
            }
        }
    }

    // 封面比例：CAPTURE_MODE_ONE 为 2，CAPTURE_MODE_TWO 为 1，其余为 0
    private fun getCoverRatioValue(captureMode: CoverCaptureMode?): Int {
        // The inner when produces an intermediate code and the outer one swaps 1 and 2:
        // CAPTURE_MODE_ONE goes to 1 and then 2, CAPTURE_MODE_TWO goes to 2 and then 1, and null
        // goes to -1 and then 0.
        return when (when (captureMode) {
            null -> -1
            else -> {
                when (captureMode) {
                    CoverCaptureMode.CAPTURE_MODE_ONE -> 1
                    CoverCaptureMode.CAPTURE_MODE_TWO -> 2
                    else -> 0
                }
            }
        }) {
            1 -> 2
            2 -> 1
            else -> 0
        }
    }

    /**
     * Reads the uiMode of the application context's current configuration when called; masking
     * with UI_MODE_NIGHT_MASK isolates the night bits, so only UI_MODE_NIGHT_YES reports 1, and
     * both NO and UNDEFINED report 0.
     */
    fun reportNightModeData() {
        ReportTask("kd_status_night_mode").apply {
            addParam(
                "is_system_night_mode",
                if ((KanDianApplication.runtime.appContext.resources.configuration.uiMode and
                            Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
                ) 1 else 0
            )
        }.report()
    }

    /**
     * 发布页退出
     */
    fun reportPublishPageExit(
        commonValue: ReportCommonValue,
        isSave: Int
    ) {
        ReportTask("kd_close_publish").apply {
            addReportCommonValue(this, commonValue)
            // isSave is an Int passed through as given, not converted from a boolean like the
            // other flags.
            addParam("is_save", isSave)
        }.report()
    }

    /**
     * 发布页曝光
     */
    fun reportPublishPageExposure(
        commonValue: ReportCommonValue
    ) {
        ReportTask("kd_expo_publish").apply {
            addReportCommonValue(this, commonValue)
        }.report()
    }

    /**
     * The three sign-protocol events share the sign_tag_rowkey key that putPublishArticleInfo
     * fills from getBounceTopicId.
     */
    fun reportSignProtocolDialogExposure(bounceId: String) {
        ReportTask("kd_expo_sign_alert").apply {
            addParam("sign_tag_rowkey", bounceId)
        }.report()
    }

    fun reportSignProtocolDialogClick(
        bounceId: String,
        isClickToSign: Boolean
    ) {
        ReportTask("kd_click_sign_alert").apply {
            addParam("sign_tag_rowkey", bounceId)
            // Unlike is_success, this flag uses 1 and 0 rather than 1 and 2.
            addParam("is_sign", if (isClickToSign) 1 else 0)
        }.report()
    }

    fun reportSignProtocolSucceed(bounceId: String) {
        ReportTask("kd_status_sign_finish").apply {
            addParam("sign_tag_rowkey", bounceId)
        }.report()
    }

    fun reportVideoOperationBarClick(type: Int) {
        ReportTask("kd_click_publish_upload_event").apply {
            addParam("click_type", type)
        }.report()
    }

    /**
     * content_type and publish_type come from the enums' value fields, while from_type uses the
     * scene's ordinal and is left out entirely when entranceScene is null.
     */
    private fun addReportCommonValue(task: ReportTask, commonValue: ReportCommonValue) {
        task.addParam(
            CONTENT_TYPE, commonValue.contentType.value
        )
        task.addParam(
            PUBLISH_TYPE, commonValue.publisherTheme.value
        )
        commonValue.entranceScene?.run {
            task.addParam(
                FROM_TYPE, ordinal
            )
        }
    }

    /**
     * Adds the per-video fields shared by the compress, crop, cover upload and video upload
     * events; the format comes from FileUtils.getFileFormat on the file path, and the outcome is
     * reduced to error_code 0 or -1.
     */
    private fun addVideoPerformanceCommonValue(
        task: ReportTask, videoInfo: VideoInfo, isSuccess: Boolean
    ) {
        task.addParam(
            "video_size",
            videoInfo.fileSizeByte
        )
        task.addParam(
            "video_length",
            videoInfo.durationMs
        )
        task.addParam(
            "video_format",
            FileUtils.getFileFormat(
                videoInfo.filePath
            )
        )
        task.addParam(
            "video_width",
            videoInfo.width
        )
        task.addParam(
            "video_height",
            videoInfo.height
        )
        // Network status is read when the event is built and sent as the enum ordinal widened to
        // Long, so reordering that enum changes the reported values.
        task.addParam(
            "network",
            NetworkUtils.getNetWorkStatus(AppContext.getInstance()).ordinal.toLong()
        )
        task.addParam(
            ERROR_CODE,
            if (isSuccess) 0 else -1
        )
    }

    /**
     * The media variant sends the caller's errorCode directly instead of deriving it from a
     * boolean, and also adds media_type by ordinal.
     */
    private fun addMediaPerformanceCommonValue(
        task: ReportTask, mediaInfo: Media, errorCode: Int
    ) {
        task.addParam(
            "media_size", mediaInfo.sizeByte
        )
        task.addParam(
            "media_length", mediaInfo.durationMs
        )
        task.addParam(
            "media_format",
            FileUtils.getFileFormat(mediaInfo.filePath)
        )
        task.addParam(
            "media_width", mediaInfo.width
        )
        task.addParam(
            "media_height", mediaInfo.height
        )
        task.addParam(
            "media_type", mediaInfo.type.ordinal
        )
        task.addParam(
            "network",
            NetworkUtils.getNetWorkStatus(AppContext.getInstance()).ordinal.toLong()
        )
        task.addParam(
            ERROR_CODE,
            errorCode
        )
    }
}
