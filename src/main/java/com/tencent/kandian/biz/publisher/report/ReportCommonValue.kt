/*
 * Shared report fields: publisher theme, content type and entrance scene. The defaults are the
 * CUSTOM theme, video content and no scene.
 */
package com.tencent.kandian.biz.publisher.report

import com.tencent.kandian.biz.publisher.api.PublisherContentType
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.publisher.api.PublisherTheme

data class ReportCommonValue(
    val publisherTheme: PublisherTheme = PublisherTheme.CUSTOM,
    val contentType: PublisherContentType = PublisherContentType.PUBLISH_VIDEO,
    val entranceScene: PublisherEntranceScene? = null,
)
