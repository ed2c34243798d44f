/*
 * Crop screen that reads a PhotoCropParam from the "data" extra and closes itself if that param is
 * missing or invalid. Otherwise it hands the param, with this view, to a new presenter and asks
 * the presenter to load the photo. onLoadPhoto stacks a PortraitImageview and a RegionView overlay
 * in the root container and enables the cut button. Tapping cut checks free storage, disables the
 * button, reads the region bitmap on the file thread and passes it to the presenter's savePhoto;
 * onImageSaved re-enables the button. The cut button stays disabled until onLoadPhoto runs, so
 * saveImage2File cannot reach the lateinit regionView before it is assigned.
 */
package com.tencent.kandian.biz.album.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.HardCodeUtil
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.immersive.ImmersiveUtils
import com.tencent.kandian.biz.album.data.PhotoCropParam
import com.tencent.kandian.biz.album.presenter.IPhotoCropPresenter
import com.tencent.kandian.biz.album.presenter.PhotoCropPresenter
import com.tencent.kandian.biz.album.widget.PortraitImageview
import com.tencent.kandian.biz.album.widget.RegionView
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.fileThread
import com.tencent.kandian.thread.uiThreadIfNeed

class PhotoCropActivity : BaseActivity(), View.OnClickListener, IPhotoCropView {
    private lateinit var presenter: IPhotoCropPresenter
    private lateinit var rootView: ViewGroup
    private lateinit var backBtn: View
    private lateinit var mTitle: TextView
    private lateinit var mLlRoot: View
    private lateinit var cropParam: PhotoCropParam
    private lateinit var portraitImageview: PortraitImageview
    private lateinit var cutButton: View
    private lateinit var regionView: RegionView


    /**
     * Called once from onCreate; each call builds a fresh PhotoCropPresenter.
     */
    private fun getPresenter(): IPhotoCropPresenter {
        return PhotoCropPresenter()
    }

    /**
     * Must run before presenter.loadPhoto, because onLoadPhoto uses rootView, portraitImageview
     * and cutButton, which are assigned here.
     */
    private fun initUI() {
        mLlRoot = findViewById(R.id.root)
        if (ImmersiveUtils.isSupportImmersive() == 1) {
            mLlRoot.setFitsSystemWindows(true)
        }
        rootView = findViewById(R.id.photocrop_rootview)
        cutButton = findViewById(R.id.cut_btn)
        backBtn = findViewById(R.id.back_photo_list_btn)
        mTitle = findViewById(R.id.title)
        cutButton.setOnClickListener(this)
        cutButton.setEnabled(false)
        backBtn.setOnClickListener(this)
        // Created in code rather than found in the layout; onLoadPhoto later adds it to rootView.
        portraitImageview = PortraitImageview(this)
    }


    private fun saveImage2File() {
        val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
        // One or fewer free blocks on the external storage root counts as full, so nothing is
        // saved.
        if (stat.availableBlocks <= 1) {
            showToast(HardCodeUtil.qqStr(R.string.photo_crop_cut_sdcard_full))
        } else {
            // Disabled to block repeated taps while saving; onImageSaved turns it back on.
            cutButton.setEnabled(false)//先设置成按钮不可点
            fileThread {
                // Reading the region bitmap can run out of memory; that case becomes null.
                val bitmap: Bitmap? = try {
                    regionView.bitmap
                } catch (e: OutOfMemoryError) {
                    QLog.eWithReport(TAG, e.message, e,
                        "com/tencent/kandian/biz/album/activity/PhotoCropActivity\$saveImage2File\$1", "invoke", "128")
                    null
                }
                if (bitmap == null) {
                    showToast(HardCodeUtil.qqStr(R.string.photo_crop_cut_oom))
                    // Re-enables the cut button even though nothing was saved.
                    onImageSaved(null)
                } else {
                    presenter.savePhoto(bitmap)
                }
            }
        }
    }

    override fun customStatusBarColor(): Int {
        return this.resources.getColor(R.color.photo_crop_title_bar_color)
    }

    companion object {
        private const val TAG = "PhotoCropActivity"
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_photo_list_btn -> {
                onBackPressed()
            }

            R.id.cut_btn -> {
                saveImage2File()
            }
        }
    }

    override fun needStatusBarTrans(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_crop)
        val parcelableExtra = intent.getParcelableExtra<PhotoCropParam>("data")
        // The presenter, the views and photo loading all depend on a valid param, so an invalid
        // one ends the screen at once.
        if (parcelableExtra != null && parcelableExtra.isValid()) {
            cropParam = parcelableExtra
            presenter = getPresenter()
            presenter.init(this, cropParam)
            initUI()
            presenter.loadPhoto()
        } else {
            QLog.i(TAG, "#onCreate: invalid param=$parcelableExtra")
            finish()
        }
    }

    override fun isLightStatusBarColor(): Boolean {
        return false
    }

    override fun onImageSaved(path: String?) {
        // May be reached from the file thread, so the button update is moved to the UI thread when
        // needed; the path is not used.
        uiThreadIfNeed {
            cutButton.setEnabled(true)
        }
    }

    override fun onLoadPhoto(bitmap: Bitmap) {
        // The clip size limits the image view, while the target size, mask shape and ARGB flag
        // configure the overlay.
        portraitImageview.setRestrict(cropParam.clipWidth, cropParam.clipHeight)
        portraitImageview.setImageBitmap(bitmap)
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        regionView = RegionView(this, portraitImageview, cropParam.targetWidth, cropParam.targetHeight,
            cropParam.maskShapeType,cropParam.usedARGB)
        // Clears earlier content; the overlay is added second so it draws above the image.
        rootView.removeAllViews()
        rootView.addView(portraitImageview, lp)
        rootView.addView(regionView, lp)
        cutButton.setEnabled(true)
    }
}
