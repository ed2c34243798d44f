package com.tencent.kandian.biz.splash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.kandian.base.app.ui.BaseFragment

/**
 * Base of the splash screens. SplashActivity adds them without a container, so the view each one
 * creates is laid over the activity's content here, and taken off again with the view.
 */
abstract class BaseSplashFragment : BaseFragment() {

    override fun getBusinessDescription(): String = this::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (view.parent == null) {
            requireActivity().findViewById<ViewGroup>(android.R.id.content).addView(view)
        }
    }

    override fun onDestroyView() {
        (view?.parent as? ViewGroup)?.removeView(view)
        super.onDestroyView()
    }
}
