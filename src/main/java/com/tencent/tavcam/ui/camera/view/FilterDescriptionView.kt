/*
 * Shows the current filter's name and description and keeps them in step with a view model's
 * LiveData. The description starts hidden at inflation. bindViewModel must be called with a
 * lifecycle owner before any visibility, title or subtitle updates reach the view.
 */
package com.tencent.tavcam.ui.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.tencent.tavcam.ui.R
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory
import com.tencent.tavcam.uibusiness.camera.vm.FilterDescViewModel

/**
 * 滤镜描述
 */
class FilterDescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val tvFilterName: TextView
    private val tvFilterDesc: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.tavcam_camera_filter_description, this)
        tvFilterName = findViewById(R.id.camera_filter_name)
        tvFilterDesc = findViewById(R.id.camera_filter_description)
        // Only the description's text is updated by the observers below, and none of them changes
        // its visibility.
        tvFilterDesc.visibility = GONE
    }

    /**
     * 绑定ViewModel
     */
    fun bindViewModel(factory: ILifecycleFactory, owner: LifecycleOwner) {
        val viewModel = factory.getViewModel(FilterDescViewModel::class.java)

        // The observed value is applied as a View visibility constant, so a value of View.GONE
        // hides the whole view, name included.
        viewModel.visible.observe(owner) { visible: Int ->
            visibility = visible
        }
        viewModel.getTitleData().observe(owner) { title: String? ->
            tvFilterName.text = title
        }
        viewModel.subTitleData.observe(owner) { subTitle: String? ->
            tvFilterDesc.text = subTitle
        }
    }
}
