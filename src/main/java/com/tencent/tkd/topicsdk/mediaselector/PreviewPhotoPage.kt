package com.tencent.tkd.topicsdk.mediaselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.tkd.topicsdk.framework.BaseSDKPage
import com.tencent.tkd.topicsdk.framework.ImageLoader
import com.tencent.tkd.topicsdk.framework.openPageForResult
import com.tencent.tkd.topicsdk.qq_adapter.R

/**
 * Shows the photos of a post one at a time (a tap on the photo goes to the next); each can be
 * unchecked, and "done" gives back the photos still checked.
 */
class PreviewPhotoPage : BaseSDKPage() {

    override lateinit var rootView: ViewGroup
    private lateinit var paths: ArrayList<String>
    private lateinit var selected: ArrayList<String>
    private var position = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val args = arguments ?: Bundle()
        paths = args.getStringArrayList(KEY_PATHS) ?: ArrayList()
        selected = args.getStringArrayList(KEY_SELECTED_PATHS) ?: ArrayList()
        position = args.getInt(KEY_POSITION)
        rootView = inflater.inflate(R.layout.tkdp_layout_preview_photo, container, false) as LinearLayout
        val imageView = rootView.findViewById<ImageView>(R.id.iv_preview)
        val indexView = rootView.findViewById<TextView>(R.id.tv_preview_index)
        val checkBox = rootView.findViewById<CheckBox>(R.id.cb_preview_select)
        val show = {
            val path = paths.getOrNull(position)
            indexView.text = "${position + 1}/${paths.size}"
            checkBox.isChecked = path in selected
            if (path != null) ImageLoader.with(rootView.context).view(imageView).load(path)
        }
        imageView.setOnClickListener {
            if (paths.isNotEmpty()) {
                position = (position + 1) % paths.size
                show()
            }
        }
        checkBox.setOnClickListener {
            val path = paths.getOrNull(position) ?: return@setOnClickListener
            if (checkBox.isChecked) {
                if (path !in selected) selected.add(path)
            } else {
                selected.remove(path)
            }
        }
        rootView.findViewById<TextView>(R.id.tv_preview_done).setOnClickListener {
            // Kept in the order of the photos, whatever the order of checking.
            activity?.setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(KEY_SELECTED_PATHS, ArrayList(paths.filter { it in selected })))
            finish()
        }
        show()
        return rootView
    }

    companion object {
        const val REQUEST_CODE = 3
        const val KEY_PATHS = "preview_paths"
        const val KEY_SELECTED_PATHS = "preview_selected_paths"
        private const val KEY_POSITION = "preview_position"

        /** Only photos already selected are shown, so the limits ([maxNum], [maxSize]) can't be passed here. */
        fun openForResult(
            activity: Activity, requestCode: Int, position: Int, paths: ArrayList<String>,
            selectedPaths: ArrayList<String>, maxNum: Int, maxSize: Long
        ) {
            val bundle = Bundle().apply {
                putInt(KEY_POSITION, position)
                putStringArrayList(KEY_PATHS, paths)
                putStringArrayList(KEY_SELECTED_PATHS, selectedPaths)
            }
            openPageForResult(activity, PreviewPhotoPage::class.java, requestCode, bundle)
        }
    }
}
