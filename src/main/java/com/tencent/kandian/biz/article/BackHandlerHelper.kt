/*
 * Dispatches a back press: visible fragments implementing FragmentBackHandler are asked from last
 * to first, and the first returning true consumes it. Otherwise a non-empty back stack is popped.
 * The activity and fragment overloads pick the matching manager, and false means nothing handled
 * it.
 */
package com.tencent.kandian.biz.article

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object BackHandlerHelper {

    interface FragmentBackHandler {
        fun onBackPressed(): Boolean
    }

    fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        val fragmentList = fragmentManager.fragments
        // Iterating downward gives later-added fragments the first chance.
        for (i in fragmentList.size - 1 downTo 0) {
            if (isFragmentBackHandled(fragmentList[i])) {
                return true
            }
        }
        // The pop is queued asynchronously, yet still counts as handled.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    fun isFragmentBackHandled(fragment: Fragment?): Boolean {
        // Hidden fragments are skipped, so onBackPressed runs only on visible handlers.
        return fragment != null && fragment.isVisible && fragment is FragmentBackHandler &&
                fragment.onBackPressed()
    }

    fun handleBackPress(fragment: Fragment): Boolean {
        return handleBackPress(fragment.childFragmentManager)
    }

    fun handleBackPress(fragmentActivity: FragmentActivity): Boolean {
        return handleBackPress(fragmentActivity.supportFragmentManager)
    }
}
