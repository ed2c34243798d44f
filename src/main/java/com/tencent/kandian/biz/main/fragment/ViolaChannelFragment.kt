package com.tencent.kandian.biz.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseChannelFragment
import com.tencent.viola.core.ViolaInstance

/**
 * A main or sub tab that shows a Viola page. The page address comes in the "channel_url"
 * argument; the page counts as visible while its tab is selected.
 */
open class ViolaChannelFragment : BaseChannelFragment() {

    // made with the fragment: a tab current at its creation is selected from super.onCreate
    val violaInstance = ViolaInstance(this)

    val channelUrl: String
        get() = arguments?.getString("channel_url") ?: ""

    open fun getLayoutId(): Int = R.layout.fragment_viola_channel

    override fun getBusinessDescription(): String = "ViolaChannelFragment_$channelUrl"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false).apply { contentDescription = channelUrl }
    }

    override fun onSelected(fromScroll: Boolean) {
        violaInstance.setPageVisible(true)
    }

    override fun onUnSelected() {
        violaInstance.setPageVisible(false)
    }
}
