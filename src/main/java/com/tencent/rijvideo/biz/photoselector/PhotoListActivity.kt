/*
 * Shows a grid of device photos supplied by a presenter, lets the user pick up to a limit passed
 * in the launching intent, and returns the chosen file paths as the activity result. The presenter
 * calls back onLoadPhotos, which replaces the list the grid adapter reads and the folder map that
 * the title dropdown shows. Each grid cell's holder toggles selection by updating selectedCount,
 * selectedPhotos and the Photo's isSelected flag together, then refreshes the grid and the finish
 * button. Previews open a gallery fragment on copies of the photos, and leaving with a selection
 * asks for confirmation.
 */
package com.tencent.rijvideo.biz.photoselector

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.gallery.PhotoGalleryFragment
import com.tencent.rijvideo.common.widget.dialog.CommonAlertDialog
import com.tencent.rijvideo.common.utils.DensityUtil
import com.tencent.rijvideo.common.utils.blur.ScriptBlurAlgorithm
import com.tencent.rijvideo.common.utils.image.ImageFileChecker
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.PressImageView
import com.tencent.rijvideo.widget.TitleBar
import eightbitlab.com.blurview.BlurView
import java.io.File

class PhotoListActivity : BaseActivity(), PhotoListPresenter.IView, View.OnClickListener {
    private lateinit var titleArrowView: ImageView
    private lateinit var blurView: BlurView
    private lateinit var gridView: GridView
    private lateinit var finishButton: TextView
    private lateinit var previewButton: TextView
    private lateinit var titleBar: TitleBar

    /**
     * Kept in step with selectedPhotos by the cell toggle; it drives both the grid mask and the
     * finish button label.
     */
    private var selectedCount = 0

    /**
     * Holds photos in the order they were picked, so the result paths follow that order and the
     * preview button opens the first one picked.
     */
    private var selectedPhotos = arrayListOf<Photo>()

    private val presenter = PhotoListPresenter(this)

    private var allPhotos = arrayListOf<Photo>()

    private var photoList = arrayListOf<Photo>()

    /**
     * Passed unchanged to the folder dialog; it is replaced whenever the presenter delivers
     * photos.
     */
    private var photoMap = hashMapOf<String, ArrayList<Photo>>()

    /**
     * Stays 1 unless the intent carries PARAMS_MAX_SELECT_COUNT, which is read in onCreate.
     */
    private var maxSelectCount = 1

    /**
     * Reacts only to the title text layout or the arrow, and opens the folder dialog 200 ms later
     * with no_anim for all four transition slots.
     */
    private val titleClickListener: (View) -> Unit = {
        if (it == titleBar.getTitleLayout().findViewById<View>(R.id.title_text_layout) || it == titleArrowView) {
            titleBar.postDelayed({
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.no_anim, R.anim.no_anim, R.anim.no_anim, R.anim.no_anim)
                val dialog = PhotoFolderSelectDialog(this@PhotoListActivity, photoMap)
                dialog.show(transaction, "folder")
            }, 200)
        }
    }

    /**
     * Reads photoList on every call, so reassigning photoList and then calling
     * notifyDataSetChanged swaps the whole grid's content.
     */
    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = photoList.size

        override fun getItem(position: Int): Any = photoList[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val itemView: View
            val holder: PhotoViewHolder
            // A new cell stores its holder in the view tag, and a recycled cell takes that holder
            // back from the tag.
            if (convertView == null) {
                itemView = layoutInflater.inflate(R.layout.item_photo_list, parent, false)
                holder = PhotoViewHolder(itemView)
                itemView.tag = holder
            } else {
                itemView = convertView
                holder = convertView.tag as PhotoViewHolder
            }
            val photo = photoList[position]
            // Recycled holders still carry the previous cell's photo and position, so both are
            // rebound on every call before clicks are handled.
            holder.setPhoto(photo)
            holder.setPosition(position)
            holder.imageView.setImageURI(Uri.fromFile(File(photo.path)))
            holder.checkView.isSelected = photo.isSelected
            // The GIF badge depends only on a case-insensitive extension match, so "a.GIF" shows
            // it and a GIF file without that extension does not.
            holder.gifTagView.visibility = if (photo.path.endsWith(".gif", true)) View.VISIBLE else View.GONE
            // Unselected photos are masked once the selection limit is reached
            holder.maskView.visibility =
                    if (!photo.isSelected && selectedCount >= maxSelectCount) View.VISIBLE else View.GONE
            // With a limit of 3 and 3 picked, every unselected cell is masked, and tapping the
            // mask shows the limit dialog instead of selecting.
            return itemView
        }
    }

    /**
     * Builds new Photo instances from path, mimeType and isSelected, so changes the gallery makes
     * to its list do not reach the grid's objects.
     */
    private fun previewPhoto(position: Int) {
        val photos = ArrayList<Photo>(photoList.size)
        for (photo in photoList) {
            photos.add(Photo(photo.path, photo.mimeType, photo.isSelected))
        }
        startFragment(PhotoGalleryFragment(photos, position, maxSelectCount))
    }

    /**
     * Asks for confirmation only when something is selected; otherwise it finishes at once without
     * setting a result.
     */
    private fun exitWithConfirm() {
        if (selectedCount > 0) {
            val dialog = CommonAlertDialog(this)
            dialog.setMessage("现在退出会放弃已选择的图片哦~确定要退出吗？")
            dialog.setPositiveButton("确定", DialogInterface.OnClickListener { _, _ -> finish() })
            dialog.setNegativeButton("取消", null)
            dialog.create().show()
        } else {
            finish()
        }
    }

    private fun clearSelection() {
        photoList.forEach { it.isSelected = false }
        selectedCount = 0
        updateFinishButton()
    }

    /**
     * The label shows the count against the limit, for example "完成(2/9)", and the button stays
     * disabled at zero.
     */
    @SuppressLint("SetTextI18n")
    private fun updateFinishButton() {
        finishButton.isEnabled = selectedCount > 0
        finishButton.text = "完成($selectedCount/$maxSelectCount)"
    }

    override fun onBackPressed() {
        exitWithConfirm()
    }

    /**
     * Finish returns the paths as an ArrayList<String> under RESULT_PHOTOS with RESULT_OK, and
     * preview does nothing when no photo is picked.
     */
    override fun onClick(view: View?) {
        if (view == finishButton) {
            val photos = arrayListOf<String>()
            selectedPhotos.forEach { photos.add(it.path) }
            val intent = Intent()
            intent.putExtra(RESULT_PHOTOS, photos)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (view == previewButton) {
            if (selectedPhotos.isNotEmpty()) {
                // indexOf gives -1 when the first picked photo is not in the current list, and
                // preview then falls back to position 0.
                val index = photoList.indexOf(selectedPhotos[0])
                previewPhoto(if (index < 0) 0 else index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_photo_list)

        blurView = findViewById(R.id.blurView)
        gridView = findViewById(R.id.photo_grid)
        finishButton = findViewById(R.id.select_photo_finish_button)
        previewButton = findViewById(R.id.select_photo_preview_button)

        gridView.adapter = adapter

        presenter.loadAllPhotos()

        maxSelectCount = intent.getIntExtra(PhotoListActivity.PARAMS_MAX_SELECT_COUNT, 1)

        // The live blur of the root content is set up only on Lollipop and later, and older
        // devices get a plain white bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            //ViewGroup you want to start blur from.
            val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            val windowBackground = decorView.background
            blurView.setupWith(rootView)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(ScriptBlurAlgorithm())
                    .setBlurRadius(15f)
                    .setHasFixedTransformationMatrix(true)
        } else {
            blurView.setBackgroundColor(Color.WHITE)
        }

        finishButton.setOnClickListener(this)
        previewButton.setOnClickListener(this)

        updateFinishButton()
    }

    /**
     * Adds a tappable arrow next to the title and gives it and the title text the same
     * folder-dialog listener.
     */
    override fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)
        this.titleBar = titleBar
        titleBar.setTitle("相机胶卷")
        val arrowPadding = DensityUtil.dp2px(this, 4f)
        titleArrowView = PressImageView(this, null)
        titleArrowView.id = R.id.arrow
        titleArrowView.setImageResource(R.drawable.icon_arrow_title)
        titleArrowView.setPadding(arrowPadding, arrowPadding, arrowPadding, arrowPadding)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.RIGHT_OF, R.id.title_text_layout)
        // The arrow sits right of the title text layout, and this negative 60 dp margin pulls it
        // back toward the text.
        params.leftMargin = -DensityUtil.dp2px(this, 60f)

        titleBar.getTitleLayout().addView(titleArrowView, params)

        titleBar.getTitleLayout().findViewById<View>(R.id.title_text_layout).setOnClickListener(titleClickListener)
        titleArrowView.setOnClickListener(titleClickListener)

        // The right "取消" button leads to onTitleRightClick, which finishes without the
        // confirmation that the left button and back key show.
        val cancelButton = titleBar.setRightButton(0, "取消") as TextView
        cancelButton.setTextColor(resources.getColor(R.color.colorPrimary))

    }

    /**
     * The presenter's list becomes the live grid list, and the photo objects are shared, so
     * selection flags set here are kept on those objects.
     */
    override fun onLoadPhotos(photoList: ArrayList<Photo>, photoMap: HashMap<String, ArrayList<Photo>>) {
        allPhotos = photoList
        this.photoList = photoList
        this.photoMap = photoMap
        adapter.notifyDataSetChanged()
    }

    override fun onTitleLeftClick() {
        exitWithConfirm()
    }

    override fun onTitleRightClick() {
        finish()
    }

    /**
     * Binds one grid cell and handles taps on its image (preview), check mark (toggle) and mask
     * (limit notice).
     */
    inner class PhotoViewHolder(itemLayout: View) : View.OnClickListener {
        val imageView: ImageView = itemLayout.findViewById(R.id.image)

        val checkView: ImageView = itemLayout.findViewById(R.id.photo_check)

        val gifTagView: View = itemLayout.findViewById(R.id.image_gif_tag)

        val maskView: View = itemLayout.findViewById(R.id.mask_view)

        private var photo: Photo? = null

        private var position: Int = 0

        init {
            imageView.setOnClickListener(this)
            checkView.setOnClickListener(this)
            maskView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            if (view == imageView) {
                previewPhoto(position)
            } else if (view == checkView) {
                // The local copy lets the nullable field be smart-cast for the rest of this
                // branch.
                val photo = photo
                if (photo != null) {
                    // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight
                    // and loads no pixels.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(File(photo.path).path, options)
                    // The ratio check runs before any toggle, so a photo that fails it can never
                    // be selected.
                    if (ImageFileChecker.shouldCheckRatio(File(photo.path))) {
                        // For example, 3000×1000 is rejected because 3000 > 2000, while 2000×1000
                        // passes because the test is strict.
                        val imageWidth = options.outWidth
                        val imageHeight = options.outHeight
                        // Reject images with an aspect ratio beyond 2:1 in either direction
                        if (imageWidth > 2 * imageHeight || imageWidth * 2 < imageHeight) {
                            val dialog = CommonAlertDialog(this@PhotoListActivity)
                            dialog.setMessage("图片超出范围，请裁剪后重试")
                            dialog.setNegativeButton("确定", DialogInterface.OnClickListener { _, _ -> })
                            dialog.create().show()
                            return
                        }
                    }
                    // Deselecting always works, but selecting past the limit is silently ignored;
                    // normally the mask already covers such cells.
                    if (photo.isSelected) {
                        selectedCount--
                        selectedPhotos.remove(photo)
                        photo.isSelected = false
                    } else {
                        if (selectedCount < maxSelectCount) {
                            selectedCount++
                            selectedPhotos.add(photo)
                            photo.isSelected = true
                        }
                    }
                    // The whole grid is refreshed because reaching or leaving the limit changes
                    // the mask on every unselected cell, not just this one.
                    adapter.notifyDataSetChanged()
                    updateFinishButton()
                }
            } else if (view == maskView) {
                // The notice only informs the user; its button closes the dialog and changes
                // nothing.
                val dialog = CommonAlertDialog(this@PhotoListActivity)
                dialog.setMessage("你最多只选择" + maxSelectCount + "张照片")
                dialog.setNegativeButton("确定", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {}
                })
                dialog.create().show()
            }
        }

        /**
         * Set by the adapter on each bind; it stays null only for a holder that has never been
         * bound.
         */
        fun setPhoto(photo: Photo) {
            this.photo = photo
        }

        fun setPosition(position: Int) {
            this.position = position
        }
    }

    /**
     * Callers pass the limit as an Int extra under PARAMS_MAX_SELECT_COUNT and read the result as
     * a string list under RESULT_PHOTOS.
     */
    companion object {
        const val PARAMS_MAX_SELECT_COUNT = "PARAMS_MAX_SELECT_COUNT"
        const val RESULT_PHOTOS = "RESULT_PHOTOS"
    }
}
