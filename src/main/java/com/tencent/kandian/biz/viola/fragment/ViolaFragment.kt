/*
 * Carries its page address in the arguments that newInstance sets, creates its ViolaInstance in
 * onCreate, and tells that instance when the page becomes visible or hidden as the fragment
 * resumes and pauses.
 */
package com.tencent.kandian.biz.viola.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.kandian.base.app.ui.BaseFragment
import com.tencent.kandian.biz.viola.ViolaAccessHelper
import com.tencent.viola.core.ViolaInstance

/** Shows one Viola page, whose address comes in the "url" argument. */
open class ViolaFragment : BaseFragment() {

    /**
     * Available from onCreate on; reading it earlier throws because it is lateinit.
     */
    lateinit var violaInstance: ViolaInstance
        private set

    val pageUrl: String
        get() = arguments?.getString(ViolaAccessHelper.KEY_URL) ?: ""

    override fun getBusinessDescription(): String = "ViolaFragment_$pageUrl"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        violaInstance = ViolaInstance(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FrameLayout(inflater.context).apply { contentDescription = pageUrl }
    }

    override fun onResume() {
        super.onResume()
        violaInstance.setPageVisible(true)
    }

    override fun onPause() {
        // Hidden before super.onPause, the reverse of onResume, where it turns visible after
        // super.
        violaInstance.setPageVisible(false)
        super.onPause()
    }

    companion object {
        fun newInstance(url: String, extras: Bundle?): ViolaFragment = ViolaFragment().apply {
            // Copies the extras first, then writes the url, so this url wins over any url already
            // in the extras.
            arguments = Bundle(extras ?: Bundle()).apply { putString(ViolaAccessHelper.KEY_URL, url) }
        }
    }
}
