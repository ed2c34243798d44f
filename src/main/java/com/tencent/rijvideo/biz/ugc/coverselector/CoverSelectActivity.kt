/*
 * Lets the user pick a video cover from one of two tabs, a frame captured from the video or an
 * image from the gallery, and returns the chosen path to the caller. onCreate reads the video
 * extras from the launching Intent, splits them into argument Bundles for the two fragments and
 * places those fragments in a non-swipeable pager whose tabs follow it. On confirm, the visible
 * fragment is given a callback that later receives the cover path, and that callback sets the
 * result and finishes.
 */
package com.tencent.rijvideo.biz.ugc.coverselector

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.util.ui.DensityUtil
import com.tencent.rijvideo.widget.TabLayout
import com.tencent.rijvideo.widget.XViewPager

class CoverSelectActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener {

    public companion object {

        /**
         * Used both ways: read from the launching Intent to choose the starting tab, and written
         * into the result to report which tab supplied the cover.
         */
        const val SELECTED_ITEM = "SELECTED_ITEM"
        const val SELECTED_COVER = "SELECTED_COVER"


        /**
         * Tab positions; they must match the order of fragmentList and TAB_TITLES, where index 0
         * is capture and index 1 is gallery.
         */
        const val ITEM_CAPTURE = 0

        const val ITEM_GALLERY = 1

        internal val TAB_TITLES = arrayOf("视频截取", "相册导入")

    }

    private lateinit var viewPager: XViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var confirmBtn: TextView
    private lateinit var closeImageView: ImageView

    private lateinit var videoCaptureFragment: VideoCaptureFragment

    private lateinit var galleryFragment: GalleryFragment

    private lateinit var fragmentList: Array<Fragment>

    /**
     * Set on the first confirm tap and never cleared, so later taps are ignored even if the
     * fragment has not yet delivered a path.
     */
    private var hasConfirm = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cover_selector)

        setTitleBarVisible(false)

        tabLayout = findViewById(R.id.cover_select_tablayout)
        viewPager = findViewById(R.id.cover_select_viewpager)
        confirmBtn = findViewById(R.id.cover_select_tv_confirm)
        closeImageView = findViewById(R.id.cover_select_iv_close)

        viewPager.setScrollable(false)
        tabLayout.setupWithViewPager(viewPager)

        initTabLayout()

        confirmBtn.setOnClickListener(this)
        closeImageView.setOnClickListener(this)

        val videoUrl = intent.getStringExtra("VIDEO_URL")
        val videoWidth = intent.getIntExtra("VIDEO_WIDTH", 0)
        val videoHeight = intent.getIntExtra("VIDEO_HEIGHT", 0)
        val placeholderUrl = intent.getStringExtra("PLACEHOLDER_URL")

        val initialProgress = intent.getFloatExtra("INITIAL_PROGRESS", 0f)
        // Falls back to a zero timestamp when the caller sent no initial progress time.
        var title = "00:00"
        if (intent.hasExtra("INITIAL_PROGRESS_TIME")) {
            title = intent.getStringExtra("INITIAL_PROGRESS_TIME")
        }
        // A missing extra defaults to 0, so the capture tab opens first.
        val selectedItem = intent.getIntExtra(SELECTED_ITEM, 0)
        // The tag follows FragmentPagerAdapter's own naming for position-based items, so after the
        // activity is recreated, the fragment the manager restored is reused instead of a second
        // instance being created.
        val videoCaptureFragment = (supportFragmentManager.findFragmentByTag(
                "android:switcher:${viewPager.id}:$ITEM_CAPTURE") as? VideoCaptureFragment) ?: VideoCaptureFragment()
        val videoCaptureFragArgs = Bundle()
        videoCaptureFragArgs.putString("VIDEO_URL", videoUrl)
        videoCaptureFragArgs.putFloat("INITIAL_PROGRESS", initialProgress)
        videoCaptureFragArgs.putString("INITIAL_PROGRESS_TIME", title)
        videoCaptureFragment.setArguments(videoCaptureFragArgs)
        this.videoCaptureFragment = videoCaptureFragment

        val galleryFragment = (supportFragmentManager.findFragmentByTag(
                "android:switcher:${viewPager.id}:$ITEM_GALLERY") as? GalleryFragment) ?: GalleryFragment()
        val galleryFragArgs = Bundle()
        // Width and height default to 0 when the Intent lacks them.
        galleryFragArgs.putInt("VIDEO_WIDTH", videoWidth)
        galleryFragArgs.putInt("VIDEO_HEIGHT", videoHeight)
        galleryFragArgs.putString("PLACEHOLDER_URL", placeholderUrl)
        galleryFragment.setArguments(galleryFragArgs)
        this.galleryFragment = galleryFragment

        // The adapter serves pages straight from this array, so its order decides which fragment
        // appears on which tab.
        fragmentList = arrayOf(videoCaptureFragment, galleryFragment)

        viewPager.a(CoverPageChangeListener())
        viewPager.setAdapter(CoverPagerAdapter(supportFragmentManager))
        // Must follow setAdapter, because the pager needs its pages before it can move to
        // selectedItem.
        viewPager.setCurrentItem(selectedItem)

        enterFullScreenModeCompat()

        // Opaque black, the alpha byte being FF.
        setStatusBarColor(0xFF000000.toInt())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initTabLayout() {
        tabLayout.setViewPagerSmoothScroll(false)
        tabLayout.setTabPaddingStart(DensityUtil.dpToPx(this, 12f))
        tabLayout.setTabPaddingEnd(DensityUtil.dpToPx(this, 12f))
        tabLayout.setTabMaxWidth(DensityUtil.dpToPx(this, 88f))
        tabLayout.setTabGravity(17)
        tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dpToPx(this, 3f))
        tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.colorPrimary))
        tabLayout.setSelectedTabIndicatorPaddingLeft(
                DensityUtil.dpToPx(this, 32f))
        tabLayout.setSelectedTabIndicatorPaddingRight(DensityUtil.dpToPx(this, 32f))
        tabLayout.setSelectedTabIndicatorPaddingBottom(DensityUtil.dpToPx(this, 6f))
        tabLayout.setTabTextColors(0xFF737373.toInt(), 0xFFFFFFFF.toInt())
        val drawable = resources.getDrawable(R.drawable.common_red_point)
        tabLayout.setSelectedTabIndicatorDrawable(drawable)
        tabLayout.setTabTextSize(DensityUtil.spToPx(this, 16f))
        tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Bolds the selected tab's label and onTabUnselected restores the normal weight; a tab with no
     * custom view is left unchanged.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabView = tab.customView
        val textView: TextView? = tabView?.mTextView
        textView?.setTypeface(Typeface.DEFAULT_BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabView = tab.customView
        val textView: TextView? = tabView?.mTextView
        textView?.setTypeface(Typeface.DEFAULT)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * Does not return a path itself: it hands a callback to the fragment on the current page,
     * which calls it with the path whenever that fragment has one. For example, confirming on page
     * 1 gives the gallery fragment a callback that reports ITEM_GALLERY.
     */
    private fun confirmClick(callback: (path: String, from: Int) -> Unit) {
        if (hasConfirm) {
            return
        }

        hasConfirm = true

        // The cover is taken from whichever tab is currently shown
        if (viewPager.getCurrentItem() == ITEM_CAPTURE) {
            videoCaptureFragment.setCoverCallback { path -> callback(path, ITEM_CAPTURE) }
        } else {
            galleryFragment.setCoverCallback { path -> callback(path, ITEM_GALLERY) }
        }
    }

    private inner class CoverPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private inner class CoverPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, 1) {

        /**
         * Returns the prebuilt instance instead of creating a new one, so the fragments configured
         * in onCreate are the ones shown.
         */
        override fun getItem(position: Int): Fragment = fragmentList[position]

        override fun getPageTitle(pos: Int): CharSequence? = TAB_TITLES[pos]

        /**
         * Always 2, one page per tab.
         */
        override fun getCount(): Int = fragmentList.size
    }

    override fun onClick(v: View) {
        val id = v.getId()
        if (id == R.id.cover_select_iv_close) {
            // Closing sets no result, so the caller receives RESULT_CANCELED with no data.
            finish()
        } else if (id == R.id.cover_select_tv_confirm) {
            // Hands the chosen cover and the tab it came from back to the caller
            confirmClick { path, from ->
                val data = Intent()
                // The caller reads SELECTED_COVER for the path and SELECTED_ITEM for the source
                // tab.
                data.putExtra(SELECTED_COVER, path)
                data.putExtra(SELECTED_ITEM, from)
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }
}
