/*
 * Drives a drop-down album chooser. setup stores the host views and callback, builds a
 * RecyclerView backed by AlbumPickerAdapter plus a translucent shadow, and makes the selector
 * container toggle the list. Opening adds the shadow and list to the container, slides the list
 * down and rotates the indicator. Closing slides the list up and removes both views only when that
 * animation ends. setup must run before every other method except updateData, because the view
 * fields are lateinit.
 */
package com.tencent.videocut.picker

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tavcut.app.R
import com.tencent.videocut.picker.adapter.AlbumPickerAdapter
import com.tencent.videocut.picker.data.AlbumData

/**
 * 相册切换列表逻辑
 */
open class AlbumListDelegate {

    /**
     * Set to true at the start of openAlbumList but back to false only in the close animation's
     * onAnimationEnd, so it still reads true during the 250 ms slide-up.
     */
    var isShowingAlbumList = false
    private lateinit var albumListViewContainer: FrameLayout
    private lateinit var albumTitleTextView: TextView
    private lateinit var albumIndicatorView: ImageView
    private lateinit var albumShadowView: View
    private lateinit var albumListView: RecyclerView
    /**
     * Drawable resource that setup applies to the indicator. Change it before calling setup,
     * because later changes are not reapplied.
     */
    var selectorIcon: Int = R.drawable.icon_selector_down_direction
    /**
     * Created together with the delegate rather than in setup, so updateData already works before
     * setup; setup later attaches it to the RecyclerView.
     */
    private val albumPickerAdapter = AlbumPickerAdapter()
    private lateinit var context: Context
    /**
     * Receives the selected album's ID, or an empty string when the adapter reports a null
     * AlbumData.
     */
    private lateinit var albumSelectListener: (albumID: String) -> Unit

    private fun initAlbumListView() {
        // The list is built in code rather than inflated, and it is attached to
        // albumListViewContainer only while open.
        albumListView = RecyclerView(context).apply {
            setBackgroundColor(ContextCompat.getColor(this.context, R.color.tkdp_common_background_color))
            layoutManager = LinearLayoutManager(this.context)
            adapter = albumPickerAdapter
        }
        albumPickerAdapter.addOnAlbumSelectListener(object: AlbumPickerAdapter.OnAlbumSelectListener {
            override fun onAlbumSelected(albumData: AlbumData?) {
                // The callback fires before the title is updated, and a null album sets the title
                // text to null.
                albumSelectListener.invoke(albumData?.albumID ?: "")
                albumTitleTextView.text = albumData?.displayName
                // Mirrors onContainerViewClicked. Because the list is normally visible when an
                // album is tapped, this usually takes the close branch.
                if (isShowingAlbumList) {
                    closeAlbumList()
                } else {
                    openAlbumList()
                }
            }
        })
    }

    private fun initSelectContainer(containerView: View) {
        containerView.setOnClickListener {
            onContainerViewClicked()
        }
    }

    private fun initShadowView() {
        albumShadowView = View(context).apply {
            // ARGB colour with alpha 0x4C, about 30% opaque black, so the content behind is dimmed
            // but still visible.
            setBackgroundColor(Color.parseColor("#4C000000"))
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            // Tapping the shadow outside the list closes the list.
            setOnClickListener {
                closeAlbumList()
            }
        }
    }

    /**
     * Open so that subclasses can change what a tap on the selector container does. The default
     * toggles based on isShowingAlbumList.
     */
    open fun onContainerViewClicked() {
        if (isShowingAlbumList) {
            closeAlbumList()
        } else {
            openAlbumList()
        }
    }

    fun closeAlbumList() {
        // The Y offset goes from 0 to -1 of the list's own height, so the list slides up by its
        // full height over 250 ms.
        val closeAnim = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            -1f,
        ).apply {
            duration = 250L
            // fillAfter holds the list at its off-screen end position, so it does not jump back to
            // its resting place before onAnimationEnd removes it.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // do nothing
                }

                // Resetting the state and removing the views wait for the slide to finish, so the
                // list stays visible while it animates out.
                override fun onAnimationEnd(animation: Animation?) {
                    isShowingAlbumList = false
                    albumListViewContainer.removeView(albumListView)
                    albumListViewContainer.removeView(albumShadowView)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    // do nothing
                }
            })
        }
        albumListView.startAnimation(closeAnim)
        // Rotates the indicator from 0 to 180 degrees around its centre, the reverse of the
        // rotation in openAlbumList.
        val imageCloseAnim = RotateAnimation(
            0f,
            180f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
        ).apply {
            duration = 250L
            fillAfter = true
        }
        albumIndicatorView.startAnimation(imageCloseAnim)
    }

    fun openAlbumList() {
        // The state flips immediately here, unlike in closeAlbumList, which waits for its
        // animation to end.
        isShowingAlbumList = true
        // The shadow is added first, so the list added after it draws on top of it inside the
        // FrameLayout.
        albumListViewContainer.addView(albumShadowView)
        albumListViewContainer.addView(albumListView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))
        // The Y offset goes from -1 to 0 of the list's own height, so the list starts one full
        // height above its place and slides down into it.
        val openAnim = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            -1f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
        ).apply {
            duration = 250L
            fillAfter = true
        }
        albumListView.startAnimation(openAnim)
        // Rotates the indicator from 180 back to 0 degrees around its centre. With fillAfter, both
        // rotations hold their end angle.
        val configClubAnim = RotateAnimation(
            180f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
        ).apply {
            duration = 250L
            fillAfter = true
        }
        albumIndicatorView.startAnimation(configClubAnim)
    }

    /**
     * Returns this, so the call can be chained after construction. The fields must be assigned
     * before initAlbumListView and initShadowView run, because both build views from context.
     */
    fun setup(
        context: Context,
        viewContainer: FrameLayout,
        selectTextView: TextView,
        indicatorView: ImageView,
        selectContainer: View,
        onAlbumSelectListener: (albumID: String) -> Unit,
    ): AlbumListDelegate {
        this.context = context
        this.albumListViewContainer = viewContainer
        this.albumTitleTextView = selectTextView
        indicatorView.setImageDrawable(ContextCompat.getDrawable(context, selectorIcon))
        this.albumIndicatorView = indicatorView
        this.albumSelectListener = onAlbumSelectListener
        initAlbumListView()
        initShadowView()
        initSelectContainer(selectContainer)
        return this
    }

    /**
     * Passes the new albums straight to the adapter; the delegate keeps no list of its own.
     */
    fun updateData(list: List<AlbumData>) {
        albumPickerAdapter.updateData(list)
    }
}
