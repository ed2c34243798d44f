/*
 * Splash fragment with no view: creating its view sends the user to the next screen at once,
 * finishes the host activity and returns no view.
 */
package com.tencent.kandian.biz.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class EmptySplashFragment : BaseSplashFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SplashActivity.startNextActivityAndFinish(requireActivity())
        return null
    }
}
