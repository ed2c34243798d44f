/*
 * Shows a centered, non-cancelable loading dialog that plays an animation loaded from app assets.
 * onViewCreated binds the inflated layout and points its animation view at the asset. onShow then
 * starts playback, and onDismiss stops it. The text setter and the cancel-listener setter both
 * work through the binding, so they have no effect until the view has been bound.
 */
package com.tencent.videocut.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.tencent.tavcut.app.R
import com.tencent.videocut.pag.TavPAGView
import com.tencent.videocut.rescenter.databinding.DialogLoadingBinding

class LoadingDialog(context: Context?) : DialogWrapper<Any?>(context) {

    companion object {
        private const val DEFAULT_DIM_AMOUNT = 0.3f
        private const val LOADING_RES_ASSETS_PATH = "ui_res/icon_circle_loading.pag"
    }

    private var binding: DialogLoadingBinding? = null
    private var pagView: TavPAGView? = null

    override fun onCreateView(layoutInflater: LayoutInflater): View {
        return layoutInflater.inflate(R.layout.dialog_loading, null)
    }

    override fun onBindData(data: Any?) {
        //do nothing
    }

    override fun onShow() {
        pagView?.play()
    }

    override fun onDismiss() {
        super.onDismiss()
        pagView?.stop()
    }

    override fun onClick(v: View?) {
    }

    override fun onViewCreated(rootView: View) {
        binding = DialogLoadingBinding.bind(rootView)
        initView()
    }

    @SuppressLint("InvalidColorInt")
    override fun setupWindow(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window

        window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            decorView.setPadding(0, 0, 0, 0)

            val params = attributes
            params.gravity = Gravity.CENTER
            params.dimAmount = DEFAULT_DIM_AMOUNT

            // The 0.3 dim amount takes effect only because this flag is set.
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = params
            setWindowAnimations(R.style.dialogWindowAnim)
        }


        // Back presses and outside touches won't close the dialog, so it can only be dismissed by
        // code or by the cancel button's listener.
        dialog.setCancelable(false)
    }

    private fun initView() {
        pagView = binding?.loadingIv
        pagView?.setAssetsPath(LOADING_RES_ASSETS_PATH)
        pagView?.setRepeatCount(-1)
    }

    /**
     * Does nothing if the view has not been bound yet.
     */
    fun setContentView(text: String) {
        binding?.descriptionTv?.text = text
    }

    fun setCancelClickListener(listener: View.OnClickListener) {
        binding?.cancelBtn?.setOnClickListener(listener)
    }
}
