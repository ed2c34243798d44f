/*
 * A delete-last-segment button for the camera screen. It inflates its own layout. After
 * bindViewModel, it shows or hides itself from the view model's visibility data, and when the user
 * confirms in a dialog it posts true to the view model's deleteData.
 */
package com.tencent.tavcam.ui.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.camera.view.dialog.DialogHelper
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory
import com.tencent.tavcam.uibusiness.camera.vm.DeleteSegmentViewModel
import com.tencent.tavcam.uibusiness.common.utils.ActivityUtils

class CameraDeleteView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.tavcam_camera_btn_delsegment_view, this)
    }

    fun bindViewModel(factory: ILifecycleFactory, owner: LifecycleOwner) {
        val vm: DeleteSegmentViewModel = factory.getViewModel(
            DeleteSegmentViewModel::class.java
        )
        vm.isVisibleData.observe(owner) { isVisible ->
            visibility = if (isVisible) VISIBLE else GONE
        }
        // The click listener is set only here, so clicks do nothing before binding. If the view
        // has no activity, the click is ignored. Binding twice adds a second observer.
        setOnClickListener { view ->
            val activity = ActivityUtils.getActivity(view) ?: return@setOnClickListener
            DialogHelper.showDeleteDialog(activity) {
                vm.deleteData.postValue(true)
            }
        }
    }
}
