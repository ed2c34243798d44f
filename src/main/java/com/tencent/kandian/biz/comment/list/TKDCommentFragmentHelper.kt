package com.tencent.kandian.biz.comment.list

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/** The comment page of the Hippy comment bundle: its module (page) name, its bundle, and how it is put in place. */
object TKDCommentFragmentHelper {
    const val hippyModuleName = "KanDianComment"
    const val hippyBundleUrl =
        "https://comment.example/js/KanDianComment.js?_rij_violaUrl=1&v_tid=6&v_bundleName=KanDianComment&hideNav=1&statusColor=1&v_nav_immer=1&v_bid=3740&framework=react"

    /** Puts a new comment page into the container [containerId] and hands it back. */
    fun nestHippyCommentFragment(containerId: Int, fragmentManager: FragmentManager): HippyCommentListFragment {
        val fragment = TKDCommentFragment().apply { arguments = Bundle().apply { putString("url", hippyBundleUrl) } }
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        return fragment
    }
}
