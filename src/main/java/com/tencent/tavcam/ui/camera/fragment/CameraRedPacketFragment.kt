/*
 * Shows a red-packet toggle on the camera screen. The checkbox mirrors
 * TopBarViewModel.redPacketEnable, and a click sends the new state back to the view model. Each
 * click then shows an open or close tip, which hides itself after a delay posted on the main
 * handler. setFactory must be called before the view is created, because initObserver reads
 * mFactory.
 */
package com.tencent.tavcam.ui.camera.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.tavcam.base.common.App
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.common.utils.ThreadUtils
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory
import com.tencent.tavcam.uibusiness.camera.vm.TopBarViewModel

class CameraRedPacketFragment : BaseFragment() {

    /**
     * Set only through setFactory; reading it before then throws because it is lateinit.
     */
    private lateinit var mFactory: ILifecycleFactory
    private lateinit var mViewModel: TopBarViewModel
    private lateinit var mCbRedPacket: CheckBox
    private lateinit var mTvToast: TextView
    private lateinit var mClContainer: ConstraintLayout
    /**
     * One shared instance, so removeCallbacks can find and cancel the posted hide.
     */
    private val mHideToastRunnable = Runnable {
        mTvToast.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.tavcam_camera_red_packet_fragment,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending hide so it cannot run after the fragment is destroyed.
        ThreadUtils.getMainHandler().removeCallbacks(mHideToastRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the observer and listener use views bound here, and the listener calls
        // mViewModel, which initObserver assigns.
        initView(view)
        initObserver()
        initListener()
    }

    private fun initView(view: View) {
        mCbRedPacket = view.findViewById(R.id.cb_red_packet)
        mClContainer = view.findViewById(R.id.cl_container)
        mTvToast = view.findViewById(R.id.tv_toast)
    }

    private fun initObserver() {
        mViewModel = mFactory.getViewModel(TopBarViewModel::class.java)
        // Tied to the view lifecycle, so updates stop when the view is destroyed. Setting
        // isChecked here does not fire the click listener, so the value is not echoed back to
        // enableRedPacket.
        mViewModel.redPacketEnable.observe(viewLifecycleOwner) {
            mCbRedPacket.isChecked = it
        }
    }

    private fun initListener() {
        mCbRedPacket.setOnClickListener {
            // The click has already toggled the box, so this is the new state.
            val checked = mCbRedPacket.isChecked
            mViewModel.enableRedPacket(checked)
            showToastView(checked)
            delayToHideToastView()
        }
    }

    private fun showToastView(checked: Boolean) {
        mTvToast.visibility = View.VISIBLE
        mTvToast.text = if (checked) {
            App.getContext().getString(R.string.tavcam_camera_red_packet_open_tips)
        } else {
            App.getContext().getString(R.string.tavcam_camera_red_packet_close_tips)
        }
    }

    private fun delayToHideToastView() {
        // Clears the pending hide callback, so repeated clicks restart the timer
        // instead of stacking hides.
        ThreadUtils.getMainHandler().removeCallbacks(mHideToastRunnable)
        ThreadUtils.getMainHandler().postDelayed(mHideToastRunnable, DISMISS_DURATION)
    }

    fun setFactory(factory: ILifecycleFactory) {
        mFactory = factory
    }

    companion object {
        /**
         * In milliseconds, so the tip stays visible for 2 seconds after the last click.
         */
        private const val DISMISS_DURATION = 2000L
    }
}
