/*
 * Shows two text buttons for choosing between capture and record mode and mirrors a view model's
 * state into them. bindViewModel ties this view's visibility and the buttons' colours to LiveData.
 * Clicks only write a mode value back, so colour changes always come through the mode observer
 * rather than the click handlers.
 */
package com.tencent.tavcam.ui.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.tencent.tavcam.ui.R
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory
import com.tencent.tavcam.uibusiness.camera.vm.CameraSwitchViewModel

/**
 * 拍摄、录制模式切换
 */
class CameraSwitchView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val captureView: TextView
    private val recordView: TextView
    private var currentMode: Int = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.tavcam_camera_switch_mode_view, this)
        captureView = findViewById(R.id.btn_capture)
        recordView = findViewById(R.id.btn_record)
    }

    /**
     * 绑定ViewModel
     */
    fun bindViewModel(factory: ILifecycleFactory, owner: LifecycleOwner) {
        val viewModel = factory.getViewModel(CameraSwitchViewModel::class.java)
        // Observers are tied to owner's lifecycle, so updates stop reaching this view once owner
        // is destroyed.
        viewModel.visibleData.observe(owner) { visible ->
            visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.currentModeData.observe(owner) { mode: Int? ->
            if (mode == null || mode != currentMode) {
                // The selected colour is translucent white and the normal colour is opaque white,
                // so the chosen button appears dimmed.
                val normalColor = Color.parseColor("#FFFFFF")
                val selectedColor = Color.parseColor("#99FFFFFF")
                // For mode 1, recordView gets the translucent colour and captureView the opaque
                // one. Mode 2, null or any other value does the reverse.
                if (mode != null && mode == 1) {
                    recordView.setTextColor(selectedColor)
                    captureView.setTextColor(normalColor)
                } else {
                    recordView.setTextColor(normalColor)
                    captureView.setTextColor(selectedColor)
                }
            }
        }
        // Clicking capture sets mode 1, which the observer turns into a dimmed recordView.
        // Clicking record sets 2, which dims captureView.
        captureView.setOnClickListener { viewModel.currentModeData.setValue(1) }
        recordView.setOnClickListener { viewModel.currentModeData.setValue(2) }
    }

}
