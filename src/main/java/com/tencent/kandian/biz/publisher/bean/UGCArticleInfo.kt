/*
 * Holds one user-published article as a mutable Serializable data class: text, privacy flag,
 * location, type and optional video or image attachments. Every property has a default, so it can
 * be built with no arguments.
 */
package com.tencent.kandian.biz.publisher.bean

import com.tencent.tkd.topicsdk.bean.ImageInfo
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo
import java.io.Serializable

/**
 * Java serialization of this object fails if a non-null location, video or image value is not
 * itself serializable.
 */
data class UGCArticleInfo(
    /**
     * 文章rowkey
     */
    var rowkey: String = "",
    /**
     * 文章主标题
     */
    var title: String = "",
    /**
     * 文章正文
     */
    var brief: String = "",
    /**
     * 文章校验状态
     */
    var verifyStatus: Int = 0,
    /**
     * 是否隐私发布；true：隐私；false：公开。默认公开。
     */
    var isSecrecy: Boolean = false,
    /**
     * 文章地址信息
     */
    var location: LocationInfo? = null,
    /**
     * 文章类型
     */
    var type: Int = 0,
    /**
     * 视频信息
     */
    var videoInfo: VideoInfo? = null,
    /**
     * 图片信息
     */
    var imageInfoList: List<ImageInfo>? = null
): Serializable
