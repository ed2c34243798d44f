/*
 * Gives an SDK page access to its hosting activity and stores the page arguments on that
 * activity's intent.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.app.Activity
import android.os.Bundle
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.tkd.topicsdk.interfaces.IPage

class PageImpl(private val baseActivity: BaseActivity) : IPage {

    /**
     * This key matches the one PageOpenerImpl writes and PublisherActivity reads when it creates
     * the page.
     */
    override fun getArguments(): Bundle? = baseActivity.intent.getBundleExtra("key_publisher_page_bundle")

    override fun setArguments(bundle: Bundle?) {
        // Writing into the live intent means a later getArguments on the same activity returns
        // this bundle.
        baseActivity.intent.putExtra("key_publisher_page_bundle", bundle)
    }

    override fun getActivity(): Activity {
        return baseActivity
    }

}
