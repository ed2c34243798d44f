package com.tencent.tavcam.ui.camera.view.bottombar

import android.view.View
import com.tencent.tavcam.ui.common.view.ShutterButton
import com.tencent.tavcam.uibusiness.camera.vm.BottomBarViewModel
import com.tencent.tavcam.uibusiness.camera.vm.CameraSwitchViewModel

/**
 * The shutter button's actions: in capture mode a click takes a photo; in record mode a click
 * starts or stops recording, a long press records until release, and dragging up zooms.
 */
class ShutterButtonListener(
    private val cameraSwitchViewModel: CameraSwitchViewModel,
    private val viewModel: BottomBarViewModel,
    private val view: View
) : ShutterButton.OnShutterButtonListener {

    private fun isCaptureMode() = cameraSwitchViewModel.currentModeData.value == CameraSwitchViewModel.MODE_CAPTURE

    override fun onShutterButtonFocus(pressed: Boolean) {
    }

    override fun onShutterButtonClick() {
        if (isCaptureMode()) {
            viewModel.onCapture(view.context)
        } else {
            viewModel.onRecordSingleTap()
        }
    }

    override fun onShutterButtonLongClick() {
        if (!isCaptureMode()) {
            viewModel.onRecordLongTap()
        }
    }

    override fun onShutterButtonMoveYZoom(y: Float) {
        viewModel.onMoveYPoint(y)
    }

    override fun onShutterButtonTouch() {
    }

    override fun onShutterButtonRepeat() {
    }

    override fun onShutterButtonUp() {
        viewModel.onRecordTapUp()
    }
}
