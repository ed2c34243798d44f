/*
 * Defines the publish-article contract as view, presenter and model interfaces. The view supplies
 * the current content items and builds PublishArticleInfo through a callback. It also reacts to
 * error codes, cover and location updates and bottom-bar enabling. The presenter's publishArticle
 * takes the global config and article info. The model's publishArticle reports its result through
 * a callback of an Int and a String instead of a return value.
 */
package com.tencent.tkd.topicsdk.publisharticle.base

import com.tencent.tkd.topicsdk.bean.DisplayItem
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.coverselect.CoverSelectData
import com.tencent.tkd.topicsdk.mvp.BasePresenter

interface BasePublishArticleContract {
    /**
     * changeBottomLayoutEnabled defaults both flags to true, so passing only enablePic leaves
     * video enabled.
     */
    interface IPublishArticleView {

        /**
         * 获取当前传递的contentType
         */
        val contentType: Int

        /**
         * 获取当前已添加的content内容列表
         */
        fun getCurrentDisplayItems(): ArrayList<DisplayItem>

        /**
         * 构造PublishArticleInfo实例对象
         */
        fun buildPublishArticleInfo(callback: (PublishArticleInfo) -> Unit)

        /**
         * 发布文章接口回调err_code时的处理。具体的处理策略可在实现方自定义
         */
        fun handlePublishErrCode(errCode: Int, articleInfo: PublishArticleInfo)

        /**
         * 是否是已修改的数据内容
         */
        val isContentModified: Boolean

        /**
         * 是否应该展示保存草稿功能。true: 展示，false: 不展示
         */
        fun getShouldShowSaveDraft(): Boolean

        /**
         * 设置封面数据后的回调
         */
        fun onCoverDataUpdated(data: CoverSelectData)

        /**
         * 设置位置信息后的回调
         */
        fun onLocationInfoUpdated(locationInfo: LocationInfo?)

        /**
         * 是否有网络连接
         */
        fun hasInternet(): Boolean

        /**
         * 跳转封面选择页
         */
        fun openCoverSelectPageForResult(
            item: DisplayItem,
            callback: (CoverSelectData) -> Unit
        )

        /**
         * 更改底部View的启用状态。
         *
         * 如果仅仅改变图片或者视频的启用/不启用，那么把另外一个语句照抄即可
         */
        fun changeBottomLayoutEnabled(enablePic: Boolean = true, enableVideo: Boolean = true)
    }

    /**
     * V is contravariant (in), so a presenter typed for a general view can be used where a more
     * specific view type is expected.
     */
    interface IPublishArticlePresenter<in V> : BasePresenter<V> {

        /**
         * Takes no callback and returns Unit.
         */
        fun publishArticle(
            config: GlobalPublisherConfig,
            articleInfo: PublishArticleInfo
        )
    }

    interface IPublishArticleModel {

        /**
         * The outcome comes only through callback, which implementations may call after this
         * method returns.
         */
        fun publishArticle(
            globalPublisherConfig: GlobalPublisherConfig,
            articleInfo: PublishArticleInfo,
            callback: (Int, String) -> Unit
        )
    }
}
