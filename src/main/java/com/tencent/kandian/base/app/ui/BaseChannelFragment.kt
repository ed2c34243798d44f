/*
 * Adds channel-tab behaviour to a BaseFragment by forwarding each channel property, click,
 * selection and visibility query to one delegate. The attach, create, start and resume callbacks
 * first run BaseFragment's version through super and then the matching doOn hook. This lets the
 * base delegates exist before the channel delegate reacts. The forwarding members are final, so
 * subclasses cannot route around the delegate.
 */
package com.tencent.kandian.base.app.ui

import android.content.Context
import android.os.Bundle
import com.tencent.kandian.base.app.ui.delegate.BaseChannelFragmentDelegate

abstract class BaseChannelFragment : BaseFragment(), IBaseChannelFragment, IBaseChannelFragmentCallback {

    // Channel state and lifecycle hooks are forwarded to this delegate
    private val baseChannelFragmentDelegate: IBaseChannelFragment by lazy {
        // Built on first access, which can be a property read that comes before onAttach; the
        // fragment itself is passed for both constructor arguments.
        BaseChannelFragmentDelegate(this, this)
    }

    final override var channelId: Int
        get() = baseChannelFragmentDelegate.channelId
        set(value) {
            baseChannelFragmentDelegate.channelId = value
        }

    final override var positionInViewPager: Int
        get() = baseChannelFragmentDelegate.positionInViewPager
        set(value) {
            baseChannelFragmentDelegate.positionInViewPager = value
        }

    final override var tabUniqueId: String
        get() = baseChannelFragmentDelegate.tabUniqueId
        set(value) {
            baseChannelFragmentDelegate.tabUniqueId = value
        }

    final override fun channelClick() {
        baseChannelFragmentDelegate.channelClick()
    }

    final override fun channelDoubleClick() {
        baseChannelFragmentDelegate.channelDoubleClick()
    }

    final override fun doOnAttach() {
        baseChannelFragmentDelegate.doOnAttach()
    }

    final override fun doOnCreate() {
        baseChannelFragmentDelegate.doOnCreate()
    }

    final override fun doOnResume() {
        baseChannelFragmentDelegate.doOnResume()
    }

    final override fun doOnStart() {
        baseChannelFragmentDelegate.doOnStart()
    }

    final override fun isVisibleToUser(): Boolean = baseChannelFragmentDelegate.isVisibleToUser()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, where BaseFragment has already created its launcher and
        // status-bar delegates.
        doOnAttach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doOnCreate()
    }

    override fun onStart() {
        super.onStart()
        doOnStart()
    }

    override fun onResume() {
        super.onResume()
        doOnResume()
    }

    /**
     * Both flags pass through unchanged, so what a selection means is decided entirely by the
     * delegate.
     */
    final override fun setSelected(isSelected: Boolean, fromScroll: Boolean) {
        baseChannelFragmentDelegate.setSelected(isSelected, fromScroll)
    }
}
