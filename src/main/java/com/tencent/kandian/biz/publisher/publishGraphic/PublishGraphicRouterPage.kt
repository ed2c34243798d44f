/*
 * Acts as an empty routing page for graphic publishing: onCreateView builds a
 * PublishGraphicRouterPresenter, hands it the page arguments and attaches this page as its view,
 * and the presenter then drives navigation through the contract callbacks, which open either the
 * graphic editor page or the publish result page. A flag set on the first onResume makes the
 * second onResume finish the page, so the router closes once the user comes back from whatever it
 * opened.
 */
package com.tencent.kandian.biz.publisher.publishGraphic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.tencent.kandian.R
import com.tencent.kandian.biz.publisher.remote.PublishResultRemoteConfig
import com.tencent.tkd.topicsdk.adapter.publishResult.PublishResultPage
import com.tencent.tkd.topicsdk.adapter.publishgraphic.PublishGraphicPage
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.BaseSDKPage
import com.tencent.tkd.topicsdk.framework.openPage

class PublishGraphicRouterPage: BaseSDKPage(), PublishGraphicRouterContract.IView {

    override lateinit var rootView: ViewGroup
    private lateinit var presenter: PublishGraphicRouterPresenter
    /**
     * False until the first onResume; once true, any later onResume finishes the page.
     */
    private var hasShowRouterPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        presenter = PublishGraphicRouterPresenter()
        // The arguments are passed before attachView, so the presenter already holds them when the
        // view is attached.
        presenter.updateBundle(arguments)
        presenter.attachView(this)
        rootView = inflater.inflate(R.layout.tkdp_layout_router_page, container, false) as LinearLayout

        return rootView
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onFinish() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (hasShowRouterPage) {
            finish()
        } else {
            hasShowRouterPage = true
        }
    }

    override fun openPublishGraphicPage(bundle: Bundle?) {
        // Returns without opening anything when the page is no longer attached to an activity.
        val activity = getActivity() ?: return
        openPage(activity, PublishGraphicPage::class.java, bundle)
    }

    override fun openPublishJumpPage(info: PublishArticleInfo) {
        val activity = getActivity() ?: return
        // The six remote-config strings go into OperationParams in the order title, content, left
        // wording, left URL, right wording, right URL.
        val publishGraphicLeftJumpUrl = PublishResultRemoteConfig.getPublishGraphicLeftJumpUrl()
        val publishGraphicLeftWording = PublishResultRemoteConfig.getPublishGraphicLeftWording()
        val publishGraphicRightJumpUrl = PublishResultRemoteConfig.getPublishGraphicRightJumpUrl()
        val publishGraphicRightWording = PublishResultRemoteConfig.getPublishGraphicRightWording()
        val publishGraphicTipsContent = PublishResultRemoteConfig.getPublishGraphicTipsContent()
        val publishGraphicTipsTitle = PublishResultRemoteConfig.getPublishGraphicTipsTitle()
        val operationParams = PublishResultPage.OperationParams(
            publishGraphicTipsTitle,
            publishGraphicTipsContent,
            publishGraphicLeftWording,
            publishGraphicLeftJumpUrl,
            publishGraphicRightWording,
            publishGraphicRightJumpUrl
        )
        val bundle = Bundle()
        // Both values are stored as Serializable under these two keys, and PublishResultPage is
        // opened with this bundle.
        bundle.putSerializable("bundle_key_operation_params", operationParams)
        bundle.putSerializable("bundle_key_publish_article_info", info)
        openPage(activity, PublishResultPage::class.java, bundle)
    }

    companion object {
        const val TAG = "PublishVideoRouterPage"
    }
}
