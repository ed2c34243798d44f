/*
 * Hosts the camera fragment. In onCreate it sets a Camera2Control flag, builds TAVCameraFragment
 * from the intent extras, hooks observers onto BottomBarViewModel, then shows the fragment in its
 * container. The observers only log: once when composition ends with a composited draft video, and
 * once when the user exits deleting the draft.
 */
package com.tencent.tavcam.ui.camera.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.lightcamera.capture.defaultagent.camera2.Camera2Control
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.business.recorder.state.ExitType
import com.tencent.tavcam.business.recorder.state.RecordStatus
import com.tencent.tavcam.draft.protocol.DraftBoxProxy
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.camera.fragment.TAVCameraFragment
import com.tencent.tavcam.ui.common.utils.FragmentUtils
import com.tencent.tavcam.uibusiness.camera.vm.BottomBarViewModel

class TAVCameraActivity : AppCompatActivity() {
    private lateinit var cameraFragment: TAVCameraFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tkdp_layout_activity_tav_camera)
        initialCameraSettings()
        initFragment()
        initCameraObserver()
        showAndActivateCamera()
    }

    private fun initialCameraSettings() {
        Camera2Control.sSeriousMode = true
    }

    private fun initFragment() {
        // Must run before initCameraObserver, which reads the lateinit cameraFragment.
        cameraFragment = FragmentUtils.createFragment(this, intent.extras, TAVCameraFragment::class.java) as TAVCameraFragment
    }

    private fun initCameraObserver() {
        val bottomBarViewModel = cameraFragment.getViewModel(this, BottomBarViewModel::class.java)
        // Both observers use cameraFragment as lifecycle owner, so they deliver only while the
        // fragment is started. If the result is not a BottomBarViewModel, no observer is
        // registered.
        if (bottomBarViewModel is BottomBarViewModel) {
            // 录制完成的状态
            bottomBarViewModel.cameraRecordModel.composeStatus.observe(cameraFragment) { composeStatus: RecordStatus ->
                if (composeStatus == RecordStatus.COMPOSE_END) {
                    // Reached only on COMPOSE_END; the draft box's current draft is read at that
                    // moment.
                    val currentDraft = DraftBoxProxy.getDraftBox().curDraft
                    // Logs only when a draft exists and its video is marked composited.
                    if (currentDraft != null && currentDraft.videoData.isVideoComposited) {
                        val videoPath = currentDraft.videoData.videoPath
                        Logger.i(TAG, "video compose success, path:$videoPath")
                    }
                }
            }
            //监听退出状态
            bottomBarViewModel.exitType.observe(cameraFragment) {
                // Other exit types are observed but do nothing here.
                if (it == ExitType.EXIT_TYPE_DELETE_DRAFT) {
                    Logger.i(TAG, "exit record page, delete draft")
                }
            }
        }

    }

    private fun showAndActivateCamera() {
        // Added under TAG into layout_tav_camera only after the observers are in place.
        FragmentUtils.showFragment(supportFragmentManager, R.id.layout_tav_camera, cameraFragment, TAG)
    }

    companion object {
        private const val TAG = "TAVCameraActivity"
    }
}
