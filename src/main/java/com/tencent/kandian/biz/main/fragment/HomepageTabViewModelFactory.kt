package com.tencent.kandian.biz.main.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.kandian.biz.main.HomepageTabViewModel
import com.tencent.kandian.biz.main.MainTabViewModel

/**
 * Creates the homepage tab model with the main tab model of the hosting activity, so the
 * homepage can bring the outer main tab to itself.
 */
class HomepageTabViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val mainTabViewModel = ViewModelProvider(fragment.requireActivity()).get(MainTabViewModel::class.java)
        return modelClass.cast(HomepageTabViewModel(mainTabViewModel))!!
    }
}
