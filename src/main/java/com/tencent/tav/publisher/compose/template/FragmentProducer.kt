/*
 * Always returns the fragment it was built with, for use as a ViewModel owner producer.
 */
package com.tencent.tav.publisher.compose.template

import androidx.fragment.app.Fragment

/**
 * 用于只会在Fragment所触发的初始化中使用的ViewModel
 */
class FragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
