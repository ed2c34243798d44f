/*
 * onCreate hands the build to doOnCreate and finishes the activity when it returns false.
 * doOnCreate reads the picture list, sets up a ViewPager whose adapter and index mark both read
 * pathList, and lets subclasses lay a view over it. Each page is a new ImageView loaded through
 * PicLoader, and tapping a picture closes the screen.
 */
package com.tencent.kandian.biz.troop

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.common.LargeIntentManager
import com.tencent.kandian.picloader.PicLoader

/**
 * Full-screen picture browser (JumpUtils.openTroopAvatarWallPreviewActivity): swipes through the
 * pictures of `seqNum` (or their originals, `origin_list`), starting at `index`, with an
 * "index/count" mark unless `is_not_show_index`. Subclasses put their own controls over the
 * pictures through [getLayoutView].
 */
open class TroopAvatarWallPreviewActivity : BaseActivity() {

    /**
     * Set in doOnCreate and read by the adapter and the page listener; subclasses can read it too.
     */
    protected var pathList: List<String> = emptyList()

    override fun shouldShowTitleBar(): Boolean = intent.getBooleanExtra("show_title_bar", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!doOnCreate(savedInstanceState)) {
            finish()
        }
    }

    /** Builds the browser; false (the screen closes) when there is no picture to show. */
    open fun doOnCreate(savedInstanceState: Bundle?): Boolean {
        // Runs before intent.extras is read, so the extras checked below are the ones left on the
        // intent after this call.
        LargeIntentManager.restoreIntent(intent, this)
        val extras = intent.extras ?: return false
        // origin_list wins whenever it is present, even if seqNum is set as well.
        pathList = extras.getStringArrayList("origin_list") ?: extras.getStringArrayList("seqNum") ?: return false
        // Checked before any layout is set, and needed because coerceIn(0, -1) below would throw
        // on an empty list.
        if (pathList.isEmpty()) {
            return false
        }
        setContentView(R.layout.troop_avatar_wall_preview)
        val indexView = findViewById<TextView>(R.id.avatar_wall_index)
        indexView.visibility = if (extras.getBoolean("is_not_show_index")) View.GONE else View.VISIBLE
        val pager = findViewById<ViewPager>(R.id.avatar_wall_pager)
        pager.adapter = PictureAdapter()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indexView.text = getString(R.string.avatar_wall_index, position + 1, pathList.size)
            }
        })
        // Clamps the start: with 3 pictures, index 7 becomes 2 and the mark reads 3/3; a missing
        // index reads as 0.
        val index = extras.getInt("index").coerceIn(0, pathList.size - 1)
        pager.currentItem = index
        // Set directly because ViewPager reports onPageSelected only when the page changes, so
        // starting on page 0 would leave the mark empty.
        indexView.text = getString(R.string.avatar_wall_index, index + 1, pathList.size)
        getLayoutView()?.let {
            // Added after the pager, so it is drawn above the pictures.
            findViewById<FrameLayout>(R.id.avatar_wall_root).addView(it)
        }
        return true
    }

    /** Controls shown over the pictures; none here. */
    open fun getLayoutView(): View? = null

    private inner class PictureAdapter : PagerAdapter() {
        override fun getCount(): Int = pathList.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { finish() }
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            PicLoader.with(container.context).load(pathList[position]).into(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
