/*
 * In onCreate the activity registers its presenter on the lifecycle, feeds it the intent's extra
 * string and attaches itself, in that order. This means the extra has been passed in before the
 * first onResume reads publishScene. onDestroy detaches the presenter again.
 */
package com.tencent.kandian.biz.publisher.publishTav

import android.content.Intent
import android.os.Bundle

import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.publisher.common.PublisherUtils
import com.tencent.tav.publisher.MultiMediaPickerActivity
import com.tencent.tkd.topicsdk.adapter.publishResult.PublishResultPage
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.openPage

/**
 * 发表视频的路由Activity：首次进入时拉起TAV选择页，返回时关闭自身，
 * 并承载发表结果页的跳转。
 * @see [KEY_TAV_ROUTER_EXTRA]`Extra`字段的选择发表渠道
 */
class PublishTAVRouterActivity : BaseActivity(), IPublishTAVRouterContract.IView {
    /**
     * 是否为首次onResume，首次时拉起TAV页面
     */
    private var isFirstTimeAttach = true
    private val presenter = PublishTAVRouterPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(presenter)
        // A missing extra is passed as an empty string rather than null.
        presenter.updateExtraStr(intent.getStringExtra(KEY_TAV_ROUTER_EXTRA) ?: "")
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()

        if (!isFirstTimeAttach) {
            // 仅在首次onResume时拉起编辑页，之后返回时关闭本页面
            finish()
            return
        }

        openTAVPage(presenter.publishScene)
        // The flag is cleared only after the picker is launched, so the next resume, on returning
        // from it, finishes this activity.
        isFirstTimeAttach = false
    }

    private fun openTAVPage(scene: PublisherEntranceScene) {
        val intent = Intent().apply {
            setClass(this@PublishTAVRouterActivity, MultiMediaPickerActivity::class.java)
            // The picker receives the scene as its enum ordinal, so it depends on the declaration
            // order of PublisherEntranceScene.
            putExtra("from_type", scene.ordinal)
        }
        startActivity(intent)
    }

    override fun openPublishJumpPage(info: PublishArticleInfo?) {
        val publishVideoResultPageParam = PublisherUtils.getPublishVideoResultPageParam()

        // The result page receives the video result-page parameters and the article info, which
        // may be null, as serializable Bundle entries.
        openPage(this, PublishResultPage::class.java, Bundle().apply {
            putSerializable("bundle_key_operation_params", publishVideoResultPageParam)
            putSerializable("bundle_key_publish_article_info", info)
        })
    }

    companion object {
        /**
         * 指定发表渠道的Extra字段
         */
        const val KEY_TAV_ROUTER_EXTRA = "key_tav_router_extra"
    }
}
