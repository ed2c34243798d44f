/*
 * Turns PublishArticleInfo records into org.json payloads for a front end, and maps internal
 * publish states to the numeric status codes declared below. The single-article
 * transferArticleInfoForFrontEnd writes the id, encoded title, size and status into one
 * JSONObject. It then passes that same object to private helpers that each add one section: rich
 * text, images, video, community and location. The image, video and location helpers return
 * without adding keys when the article has no such data, so readers must treat those keys as
 * optional.
 */
package com.tencent.kandian.biz.publisher.api

import androidx.annotation.VisibleForTesting

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo
import com.tencent.tkd.weibo.bean.EditObject

import java.text.DecimalFormat

import org.json.JSONArray
import org.json.JSONObject

object PublisherFrontEndUtils {

    private const val TAG = "PublisherFrontEndUtils"
    /*************************************** json key start **********************************************/
    /**
     * 页面来源
     */
    const val FROM_TYPE = "fromType"

    /**
     * 请求返回code码
     */
    const val RESULT_CODE = "resultCode"

    /**
     * 事件信息
     */
    const val EVENT_INFO = "eventInfo"

    /**
     * 页面Id
     */
    const val PAGE_ID = "pageType"

    /**
     * 话题Id
     */
    const val TOPIC_ID = "topicId"

    /**
     * 是否有权限
     */
    const val HAS_PERMISSION = "hasPermission"

    /**
     * 视频长 ms
     */
    const val DURATION = "duration"

    /**
     * 文案
     */
    const val TITLE = "title"

    /**
     * 输入内容长度
     */
    const val TITLE_LENGTH = "titleLength"

    /**
     * 已经发了多少视频
     */
    const val TOTAL_COUNT = "totalCount"

    /**
     * 总的视频大小
     */
    const val TOTAL_SIZE = "totalSize"

    /**
     * rowkey
     */
    const val ROWKEY = "rowkey"

    /************************************ 上传参数 *******************************************/
    /**
     * 是否已发表过视频
     */
    const val HAS_VIDEO_PUBLISHED = "hasVideoPublished"

    /**
     * 是否触发了发表
     */
    const val IS_DELIVER_START = "isDeliverStart"

    /**
     * 压缩进度 0~1
     */
    const val COMPRESS_PROGRESS = "compressProgress"

    /**
     * 状态，取值见 UGC_VIDEO_STATUS_*
     */
    const val STATUS = "status"

    /**
     * 发出去的内容id，即返回给前端的vid
     */
    const val PUBLISH_ID = "vid"

    /**
     * 发表数据
     */
    const val PUBLISH_DATA = "publishData"

    /**
     * 图片链接
     */
    const val IMAGE_URL = "imageUrl"

    /**
     * 图片宽, px
     */
    const val IMAGE_WIDTH = "imageWidth"

    /**
     * 图片高, px
     */
    const val IMAGE_HEIGHT = "imageHeight"

    /**
     * 图片文件大小
     */
    const val IMAGE_SIZE = "imageSize"

    /**
     * 图片md5
     */
    const val IMAGE_MD5 = "imageMd5"

    /**
     * 上传中的图片列表
     */
    const val UPLOAD_IMAGE_LIST = "uploadingImageArray"

    /**
     * 视频链接
     */
    const val URL = "url"

    /**
     * 封面 图片链接
     */
    const val COVER_URL = "coverUrl"

    /**
     * 封面 图片本地path
     */
    const val COVER_PATH = "coverPath"
    /**
     * 封面 图片宽
     */
    const val COVER_WIDTH = "coverWidth"

    /**
     * 封面 图片高
     */
    const val COVER_HEIGHT = "coverHeight"

    /**
     * 视频宽, px
     */
    const val VIDEO_WIDTH = "videoWidth"

    /**
     * 视频高, px
     */
    const val VIDEO_HEIGHT = "videoHeight"

    /**
     * 上传视频的文件大小
     */
    const val FILE_SIZE = "fileSize"

    /**
     * md5
     */
    const val FILE_MD5 = "fileMd5"

    /**
     * SHA1
     */
    const val FILE_SHA1 = "fileSHA1"

    /**
     * 上传中的视频列表
     */
    const val UPLOAD_VIDEO_LIST = "uploadVideoList"

    /**
     * 视频上传进度 0~1
     */
    const val UPLOADING_PROGRESS = "uploadingProgress"

    /**
     * 已经上传了多大
     */
    const val UPLOAD_SIZE = "uploadSize"

    /**
     * 网速
     */
    const val NETWORK_SPEED = "networkSpeed"

    /**
     * 社区数据
     */
    const val COMMUNITY_INFO = "kdCommunityInfo"

    /**
     * 社区id
     */
    const val COMMUNITY_ID = "communityId"

    /**
     * 社区名
     */
    const val COMMUNITY_NAME = "kdCommunityName"

    /**
     * 社区描述
     */
    const val COMMUNITY_DESCRIPTION = "kdCommunityDescription"

    /************************************ 富文本json 开始 *******************************************/
    /**
     * 富文本数据
     */
    const val RICH_TEXT_INFO = "richTextInfo"

    /**
     * 客户端上传时的原始文案
     */
    const val ORIGIN_TEXT = "originText"

    /**
     * 文本分段列表
     */
    const val TEXT_LEVEL_LIST = "textLevelList"

    /**
     * 文本或话题链接文本
     */
    const val TEXT = "text"

    /**
     * 文本类型（1：@类型，2：其他）
     */
    const val TYPE = "type"

    /**
     * @或话题的key, 不带超链符号
     */
    const val KEY = "key"

    /**
     * 点击到达的链接
     */
    const val HREF = "href"

    /**
     * 地点标识
     */
    const val AREA_ID = "area_id"

    /**
     * 拍摄位置
     */
    const val LOCATION_INFO = "locationInfo"

    /**
     * 拍摄位置，具体地址名
     */
    const val LOCATION_NAME = "locationName"

    /**
     * 纬度
     */
    const val LATITUDE = "latitude"

    /**
     * 经度
     */
    const val LONGITUDE = "longitude"

    /**
     * 地理位置,具体位置
     */
    const val ADDRESS = "addr"

    /**
     * 错误码
     */
    const val ERR_CODE = "errCode"

    /**
     * 错误消息
     */
    const val ERR_MSG = "errMsg"

    /**
     * 编辑对象的文案
     */
    const val WORDING = "wording"

    /************************************ json key end *******************************************/

    private const val UGC_VIDEO_STATUS_COMPRESSING = 1

    /**
     * Stage codes written under STATUS; transferVideoStatus maps every PublishStatus to one of 1,
     * 6, 8, 9 or 13.
     */
    private const val UGC_VIDEO_STATUS_COMPRESS_CANCEL = 2

    private const val UGC_VIDEO_STATUS_COMPRESS_PAUSE = 3

    private const val UGC_VIDEO_STATUS_COMPRESS_FAILED = 4

    private const val UGC_VIDEO_STATUS_COMPRESS_SUCCESS = 5

    private const val UGC_VIDEO_STATUS_UPLOADING = 6

    private const val UGC_VIDEO_STATUS_UPLOAD_CANCEL = 7

    private const val UGC_VIDEO_STATUS_UPLOAD_PAUSE = 8

    private const val UGC_VIDEO_STATUS_UPLOAD_FAILED = 9

    private const val UGC_VIDEO_STATUS_UPLOAD_SUCCESS = 10

    private const val UGC_VIDEO_STATUS_PUBLISHING = 11

    private const val UGC_VIDEO_STATUS_PUBLISH_FAILED = 12

    private const val UGC_VIDEO_STATUS_PUBLISH_SUCCESS = 13

    /**
     * 根据前端传入的 fromType 写入发布场景
     */
    fun JSONObject.parseFrontEndScene(targetObject: JSONObject, callback: String?) {
        // optInt yields 0 when fromType is missing or not numeric, so a missing field is still
        // passed on, as 0.
        val fromType = targetObject.optInt(FROM_TYPE)
        // The receiver object, not targetObject, is passed on together with the read fromType and
        // the callback.
        PublisherBridge.putPublisherScene(this, fromType, callback)
    }

    /**
     * Keeps input order with one element per article; an empty list gives an empty array.
     */
    fun transferArticleInfoForFrontEnd(articleInfoList: List<PublishArticleInfo>) : JSONArray {
        val publishDataArr = JSONArray()
        articleInfoList.forEach {
            publishDataArr.put(transferArticleInfoForFrontEnd(it))
        }
        return publishDataArr
    }

    fun transferArticleInfoForFrontEnd(articleInfo: PublishArticleInfo): JSONObject {
        // FILE_SIZE from getTotalFileSize is later replaced by transferVideoInfo with the video's
        // own size whenever a video exists, so the helper calls must stay after that put.
        val jsonData = JSONObject()

        // id，文章唯一标识
        jsonData.put(PUBLISH_ID, articleInfo.getPublishId())

        // 文章标题
        jsonData.put(TITLE, PublisherBridgeUtils.getEncodeContent(articleInfo.getContent()))

        // 文件大小 - 多媒体数据，图片+视频
        jsonData.put(FILE_SIZE, PublisherBridgeUtils.getFileSizeStr(articleInfo.getTotalFileSize()))

        // 状态
        jsonData.put(STATUS, transferVideoStatus(articleInfo))

        // 封装feedtextlevel
        transferRichTextInfo(jsonData, articleInfo)

        // 图片数据
        transferGraphicInfo(jsonData, articleInfo)

        // 视频数据
        transferVideoInfo(jsonData, articleInfo)

        // 社区信息
        transferCommunityInfo(jsonData, articleInfo)

        // 地理位置
        transferLocationInfo(jsonData, articleInfo)

        return jsonData
    }

    @VisibleForTesting
    private fun transferVideoStatus(articleInfo: PublishArticleInfo): Int {
        // The when is an expression over the enum with no else, so adding a PublishStatus value
        // fails compilation until it is mapped here.
        return when (articleInfo.getPublishStatus()) {
            // Idle, paused and ready articles all report 8, upload paused; for example
            // STATUS_READY becomes 8.
            PublishArticleInfo.PublishStatus.STATUS_IDLE,
            PublishArticleInfo.PublishStatus.STATUS_PAUSE,
            PublishArticleInfo.PublishStatus.STATUS_READY -> UGC_VIDEO_STATUS_UPLOAD_PAUSE
            PublishArticleInfo.PublishStatus.STATUS_COMPRESS_PICS,
            PublishArticleInfo.PublishStatus.STATUS_COMPRESS_VIDEO -> UGC_VIDEO_STATUS_COMPRESSING
            PublishArticleInfo.PublishStatus.STATUS_UPLOADING_PICS,
            PublishArticleInfo.PublishStatus.STATUS_UPLOADING_VIDEO -> UGC_VIDEO_STATUS_UPLOADING
            // Finishing maps straight to 13, and any failure maps to 9 whatever stage failed.
            PublishArticleInfo.PublishStatus.STATUS_FINISH -> UGC_VIDEO_STATUS_PUBLISH_SUCCESS
            PublishArticleInfo.PublishStatus.STATUS_FAILED -> UGC_VIDEO_STATUS_UPLOAD_FAILED
        }
    }

    /**
     * With no video info nothing is added, and the article-level FILE_SIZE stays in place.
     */
    private fun transferVideoInfo(jsonData: JSONObject, articleInfo: PublishArticleInfo) {
        val videoInfo = articleInfo.getVideoInfo() ?: return
        jsonData.put(URL, videoInfo.getUrl())
        jsonData.put(COVER_URL, videoInfo.getCoverInfo().getCoverUrl())
        jsonData.put(COVER_PATH, videoInfo.getCoverInfo().getCoverPath())
        jsonData.put(COVER_WIDTH, videoInfo.getCoverInfo().getCoverWidth())
        jsonData.put(COVER_HEIGHT, videoInfo.getCoverInfo().getCoverHeight())
        jsonData.put(VIDEO_WIDTH, videoInfo.getWidth())
        jsonData.put(VIDEO_HEIGHT, videoInfo.getHeight())
        jsonData.put(FILE_SIZE, PublisherBridgeUtils.getFileSizeStr(videoInfo.getFileSizeByte()))
        jsonData.put(DURATION, videoInfo.getDurationMs())
        jsonData.put(FILE_MD5, videoInfo.getFileMd5())
        jsonData.put(FILE_SHA1, videoInfo.getFileSha1())
        // Progress arrives on a 0 to 100 scale and leaves as a two-decimal string, e.g. 37 becomes
        // "0.37" and 100 becomes "1.00"; DecimalFormat uses the default locale's decimal
        // separator.
        val df = DecimalFormat("0.00")
        jsonData.put(COMPRESS_PROGRESS, df.format(1.0f * videoInfo.getCompressProgress() / 100))
        jsonData.put(UPLOADING_PROGRESS, df.format(1.0f * videoInfo.getVideoProgress() / 100))
        // Multiplies before dividing to keep precision: a 1,000,000 byte file at progress 37
        // reports 370,000 bytes, formatted by getFileSizeStr.
        jsonData.put(UPLOAD_SIZE, PublisherBridgeUtils.getFileSizeStr(videoInfo.getFileSizeByte() * videoInfo.getVideoProgress() / 100))
        jsonData.put(NETWORK_SPEED, videoInfo.getSpeedStr())
    }

    private fun transferRichTextInfo(jsonData: JSONObject, articleInfo: PublishArticleInfo) {
        val feedText = JSONObject()
        // 编辑内容列表
        val contentList = articleInfo.getContentList()
        val textArr = JSONArray()
        // With an empty content list the loop never runs, so TEXT is not set and TEXT_LEVEL_LIST
        // is an empty array.
        for (i in contentList.indices) {
            if (i == 0) {
                // 开头为普通文本时只作为 text，不加入分段列表
                if (contentList[0].type == EditObject.EditObjectType.TYPE_NORMAL) {
                    feedText.put(TEXT, PublisherBridgeUtils.getEncodeContent(contentList[0].wording))
                    continue
                } else {
                    // Any other first object leaves the plain text empty and falls through to get
                    // its own entry.
                    feedText.put(TEXT, "")
                }
            }

            // 文本(固定字段)
            val text = getCommentAfterObject(i, contentList)

            val textObj = JSONObject()
            // 文本的类型
            textObj.put(TYPE, when (contentList[i].type) {
                // Only @-mentions are type 1; all other object types, normal text included, are
                // type 2.
                EditObject.EditObjectType.TYPE_AT -> 1
                else -> 2
            })
            // 文本
            textObj.put(TEXT, PublisherBridgeUtils.getEncodeContent(text ?: ""))
            // 链接
            textObj.put(HREF, contentList[i].getHref())
            // 标识
            textObj.put(KEY, contentList[i].getId())
            // 文案
            textObj.put(WORDING, contentList[i].getWording())
            textArr.put(textObj)
        }
        // Unlike TITLE and the entry texts, the original content is stored without
        // getEncodeContent.
        feedText.put(ORIGIN_TEXT, articleInfo.getContent())
        feedText.put(TITLE_LENGTH, articleInfo.getContentLength())
        feedText.put(TEXT_LEVEL_LIST, textArr)
        jsonData.put(RICH_TEXT_INFO, feedText)
    }

    /**
     * A null image list adds no key; an empty one adds an empty array.
     */
    private fun transferGraphicInfo(jsonData: JSONObject, articleInfo: PublishArticleInfo) {
        val imageList = articleInfo.getImageList() ?: return
        val imagesList = JSONArray()
        for (imageInfo in imageList) {
            val imageObj = JSONObject()
            imageObj.put(IMAGE_URL, imageInfo.getUrl())
            imageObj.put(IMAGE_WIDTH, imageInfo.getWidth())
            imageObj.put(IMAGE_HEIGHT, imageInfo.getHeight())
            // Image size is the raw byte count, unlike the formatted FILE_SIZE strings.
            imageObj.put(IMAGE_SIZE, imageInfo.getSizeByte())
            imageObj.put(IMAGE_MD5, imageInfo.getMd5())
            imagesList.put(imageObj)
        }
        jsonData.put(UPLOAD_IMAGE_LIST, imagesList)
    }

    /**
     * Returns the next object's wording only when that object is normal text, otherwise "",
     * including at the last position where there is no next object.
     */
    private fun getCommentAfterObject(position: Int, editObjects: List<EditObject>): String? {
        var comment: String? = ""
        if (position < editObjects.size - 1 && editObjects[position + 1].type == EditObject.EditObjectType.TYPE_NORMAL) {
            comment = editObjects[position + 1].wording
        }
        return comment
    }

    /**
     * Without location info no LOCATION_INFO key is written.
     */
    private fun transferLocationInfo(jsonData: JSONObject, articleInfo: PublishArticleInfo) {
        val location = articleInfo.getLocationInfo() ?: return
        val locationObj = JSONObject()
        locationObj.put(ADDRESS, location.getAddr()) // 地址
        locationObj.put(LOCATION_NAME, location.getName()) // 地点名称
        locationObj.put(AREA_ID, location.getAreaId()) // 地点标识
        locationObj.put(LATITUDE, location.getLatitude()) // 纬度
        locationObj.put(LONGITUDE, location.getLongitude()) // 经度
        jsonData.put(LOCATION_INFO, locationObj)
    }

    /**
     * Unlike images, video and location, the community block is always written, whatever the id
     * and name hold.
     */
    private fun transferCommunityInfo(jsonData: JSONObject, articleInfo: PublishArticleInfo) {
        val communityObj = JSONObject()
        communityObj.put(COMMUNITY_ID, articleInfo.getCommunityId()) // 社区id
        communityObj.put(COMMUNITY_NAME, articleInfo.getCommunityName()) // 社区名称
        jsonData.put(COMMUNITY_INFO, communityObj)
    }

    /**
     * Remaining bytes are size minus the uploaded share, e.g. 1000 bytes at progress 40 gives 1000
     * - 40*1000/100 = 600.
     */
    fun calculateNotUploadedSize(videoInfo: VideoInfo): Long {
        val size = videoInfo.getFileSizeByte() - videoInfo.getVideoProgress() * videoInfo.getFileSizeByte() / 100
        // Clamps to 0 so that progress above 100 never yields a negative remaining size.
        return if (size < 0) 0 else size
    }

}
