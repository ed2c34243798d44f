/*
 * Shows a captured image from a file path passed in the host activity's intent, and on the
 * next-step click hands it to the activity-scoped picker view model. The path, width and height
 * are read once when the view is created. Each click checks whether the media repository already
 * holds that path. If it does, a one-item media list is posted to goToNextData; if not, a toast is
 * shown and the media scanner is asked to index the file so a later click can pass the check.
 */
package com.tencent.tav.publisher

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.tencent.tav.publisher.databinding.FragmentCapturePreviewBinding
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.ui.common.utils.ToastUtils
import com.tencent.tavcut.app.R
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaPickerHelper
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import java.io.File

class CapturePreviewFragment : Fragment(R.layout.fragment_capture_preview) {
    private lateinit var binding: FragmentCapturePreviewBinding
    /**
     * Scoped to the activity, so observers of goToNextData in the activity or sibling fragments
     * receive the posted result.
     */
    private val mediaPickerViewModel by activityViewModels<MediaPickerViewModel>()

    companion object {
        private const val TAG = "CapturePreviewFragment"

        // These keys are looked up in the host activity's intent, not in the fragment's arguments.
        const val BUNDLE_KEY_TARGET_PATH = "bundle_key_target_path"
        const val BUNDLE_KEY_WIDTH = "bundle_key_width"
        const val BUNDLE_KEY_HEIGHT = "bundle_key_height"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before initConfig runs, because initConfig reads the lateinit binding and would
        // throw if it were unset.
        binding = FragmentCapturePreviewBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        initConfig()
    }

    private fun initConfig() {
        val intent = activity?.intent
        // Missing extras fall back to an empty path and zero sizes, and those values reach
        // MediaData unchanged.
        val targetPath = intent?.getStringExtra(BUNDLE_KEY_TARGET_PATH) ?: ""
        val width = intent?.getIntExtra(BUNDLE_KEY_WIDTH, 0) ?: 0
        val height = intent?.getIntExtra(BUNDLE_KEY_HEIGHT, 0) ?: 0
        binding.previewView.setImageURI(Uri.fromFile(File(targetPath)))
        binding.nextStepButton.setOnClickListener {
            // A null activity or content resolver makes this comparison false, so the click falls
            // through to the toast-and-scan branch.
            if (activity?.contentResolver?.let {
                    MediaPickerHelper.checkMediaDataInRepository(
                        targetPath,
                        1,
                        it
                    )
                } == true) {
                val data = MediaData(
                    1,
                    mediaPath = targetPath,
                    width = width,
                    height = height
                )
                val resultIntent = Intent()
                resultIntent.putParcelableArrayListExtra(
                    "media_list",
                    arrayListOf(data)
                )
                // postValue hands the value to the main thread, and if several posts land before
                // delivery, only the last one reaches observers.
                mediaPickerViewModel.goToNextData.postValue(resultIntent)
            } else {
                ToastUtils.show(activity, "相片好像好没保存成功，要不再点击试试？")
                // Not in the media store yet: ask the scanner to pick the file up
                MediaScannerConnection.scanFile(
                    context, arrayOf(targetPath),
                    arrayOf("image/jpg")
                ) { path, _ ->
                    Logger.i(TAG, "force scan capture file: path = $path")
                }
            }
        }
    }
}
