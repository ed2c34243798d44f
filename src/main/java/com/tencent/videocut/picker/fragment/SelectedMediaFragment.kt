/*
 * Shows the user's picked media as a horizontal strip, keeps it in step with the selection held by
 * the activity-scoped view models, and passes next, compose, cancel and thumbnail clicks on to
 * those view models. onViewCreated binds the views, then builds the list with its add/remove
 * animations and drag helper, then wires the buttons, and last starts observing LiveData. While an
 * item is dragged the fragment serves as the touch proxy. It stops observing the selection during
 * the drag so LiveData updates do not overwrite the list's own moves, and it reorders and
 * renumbers the selection on each swap. When the drag ends it observes again.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tavcut.app.R
import com.tencent.videocut.picker.ITouchSelectedMediaProxy
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaDataWrapper
import com.tencent.videocut.picker.MediaPickerHelper
import com.tencent.videocut.picker.SelectedMediaTouchHelper
import com.tencent.videocut.picker.adapter.SelectedMediaAdapter
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.utils.thread.ThreadUtils
import java.lang.ref.WeakReference

class SelectedMediaFragment: Fragment(
    R.layout.tkdp_layout_fragment_select_multi_media
), ITouchSelectedMediaProxy {

    companion object {
        /**
         * A zero change duration makes change animations on the strip finish at once. Add and
         * remove keep their own animations.
         */
        private const val DURATION_SWAP_ANIMATION = 0L
    }

    private lateinit var rootView: ViewGroup
    private lateinit var selectMediaListView: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var goNextView: TextView
    private lateinit var goToComposeView: TextView
    /**
     * This is null until initSelectedMedia runs, and every use goes through a safe call.
     */
    private var selectedMediaAdapter: SelectedMediaAdapter? = null

    private val mediaPickerViewModel by activityViewModels<MediaPickerViewModel>()

    private val mediaSelectViewModel by activityViewModels<MediaSelectViewModel>()

    /**
     * This is built lazily so that observe and removeObserver always get the same Observer
     * instance. A fresh instance would never be removed.
     */
    private val selectMediaObserver by lazy {
        Observer<List<MediaDataWrapper>> { mutableList ->
            selectedMediaAdapter?.submitList(mutableList.map {
                it.data
            })
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUIComponent(view)
        initSelectedMedia()
        initUI()
        initObserver()
    }

    /**
     * The manager is created once and cached in the lateinit field, so every later call returns
     * that same horizontal instance.
     */
    private fun getLinearLayoutManager(): LinearLayoutManager {
        return if (::linearLayoutManager.isInitialized) {
            linearLayoutManager
        } else {
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
                linearLayoutManager = this
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so all of them stop when the view is
     * destroyed.
     */
    private fun initObserver() {
        mediaPickerViewModel.seekMediaPositionLiveData.observe(viewLifecycleOwner) {
            seekToLast(it)
        }

        mediaPickerViewModel.mainNextBtnEnableLiveData.observe(viewLifecycleOwner) {
            goNextView.isEnabled = it
        }
        mediaPickerViewModel.subNextBtnVisibleLiveData.observe(viewLifecycleOwner) {
               goToComposeView.visibility = if (it) View.VISIBLE else View.GONE
        }

        registerSelectMediaObserver()
    }

    private fun initSelectedMedia() {
        selectMediaListView.layoutManager = getLinearLayoutManager()
        selectedMediaAdapter = SelectedMediaAdapter()
        selectMediaListView.adapter = selectedMediaAdapter
        selectMediaListView.clipToPadding = true
        val animator = object : DefaultItemAnimator() {
            override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
                // The item view plays its own appear animation while super still records the add
                // for the default animator, and its return value is passed on.
                val animation = AnimationUtils.loadAnimation(context, R.anim.selected_item_appear_animation)
                val linearInterpolator = LinearInterpolator()
                animation.interpolator = linearInterpolator
                holder?.itemView?.startAnimation(animation)
                return super.animateAdd(holder)
            }

            override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
                val animation = AnimationUtils.loadAnimation(context, R.anim.selected_item_hide_animation)
                val linearInterpolator = LinearInterpolator()
                animation.interpolator = linearInterpolator
                holder?.itemView?.startAnimation(animation)
                return super.animateRemove(holder)
            }
        }
        animator.changeDuration = DURATION_SWAP_ANIMATION
        selectMediaListView.itemAnimator = animator
        // The helper holds the fragment only through a WeakReference and calls back into it
        // through ITouchSelectedMediaProxy.
        val touchHelper = ItemTouchHelper(SelectedMediaTouchHelper(WeakReference(this)))
        touchHelper.attachToRecyclerView(selectMediaListView)
        selectedMediaAdapter?.setListener(object : SelectedMediaAdapter.OnSelectedMediaClickListener {
            override fun onCancelClick(mediaData: MediaData) {
                mediaSelectViewModel.doOnMediaCancelClicked(mediaData)
            }

            override fun onThumbnailClick(mediaData: MediaData) {
                // The whole current selection is sent with the tapped item, as a fresh ArrayList
                // of the unwrapped MediaData.
                val medias = ArrayList(mediaSelectViewModel.selectedMediasList.map { it.data })
                mediaSelectViewModel.onPreviewConfirmClick(medias, mediaData)
            }
        })
    }

    private fun initUI() {
        goNextView.setOnClickListener {
            val medias = ArrayList(mediaSelectViewModel.selectedMediasList.map { it.data })
            // The main next step runs only when the view model accepts the current selection.
            // Otherwise the click does nothing.
            if (mediaPickerViewModel.canGoMainNext(medias)) {
                mediaPickerViewModel.doOnMainNextStep(medias)
            }
        }
        goToComposeView.setOnClickListener {
            val medias = ArrayList(mediaSelectViewModel.selectedMediasList.map { it.data })
            mediaPickerViewModel.doOnSubNextStep(medias)
        }
    }

    private fun initUIComponent(view: View) {
        rootView = view as ViewGroup
        goNextView = rootView.findViewById(R.id.tv_go_next)
        goToComposeView = rootView.findViewById(R.id.tv_go_to_compose)
        selectMediaListView = rootView.findViewById(R.id.rv_selected_media_list)
    }

    private fun seekToLast(last: Int) {
        ThreadUtils.post {
            selectMediaListView.scrollToPosition(last)
        }
    }

    override fun getRootView(): ViewGroup {
        return rootView
    }

    /**
     * isSwapping true marks the start of a drag and detaches the observer. False marks the end.
     * Re-observing then delivers the LiveData's current value to the strip again, and the device
     * vibrates.
     */
    override fun onMediaSwapFinished(isSwapping: Boolean, index: Int) {
        if (isSwapping) {
            unRegisterSelectMediaObserver()
        } else {
            registerSelectMediaObserver()
            MediaPickerHelper.makeVibration(selectMediaListView)
        }
        // The adapter's drag state change is posted to the list's queue instead of being applied
        // during the touch callback.
        selectMediaListView.post {
            selectedMediaAdapter?.onItemDrag(isSwapping, index)
        }
    }

    private fun unRegisterSelectMediaObserver() {
        mediaSelectViewModel.getSelectedMediasLiveData().removeObserver(selectMediaObserver)
    }

    private fun registerSelectMediaObserver() {
        // Reading viewLifecycleOwner throws when there is no view, so a call made before or after
        // the view exists does nothing.
        if (view == null) {
            return
        }
        mediaSelectViewModel.getSelectedMediasLiveData().observe(viewLifecycleOwner, selectMediaObserver)
    }

  

    /**
     * Each swap reorders the selection and relabels every item from 1. For example, [A,B,C]
     * swapped from 0 to 2 becomes [B,C,A] with labels "1","2","3". The result is pushed straight
     * to the adapter because the observer is detached while dragging.
     */
    override fun onMediaSwapped(from: Int, to: Int) {
        MediaPickerHelper.makeVibration(selectMediaListView)
        val swappedMediaList = swapMedia(mediaSelectViewModel.selectedMediasList, from, to)
        val updatedMediaList = swappedMediaList.mapIndexed { index, data ->
            MediaDataWrapper(data.data, true, (index + 1).toString())
        }
        mediaSelectViewModel.updateSelectedMedia(updatedMediaList)
        selectedMediaAdapter?.submitList(updatedMediaList.map {
            it.data
        })
    }

    /**
     * This is a remove-then-insert move on a copy, so the input list is never changed. If either
     * index is out of range, an unchanged copy comes back. For example, from 2 to 0 on [A,B,C]
     * removes C to leave [A,B], then inserts it to give [C,A,B].
     */
    private fun <T> swapMedia(list: List<T>, from: Int, to: Int): List<T> {
        // 下标是否在原列表范围内
        val checkRange: (Int) -> Boolean = { it >= 0 && it < list.size }
        return list.toMutableList().apply {
            if (checkRange(from) && checkRange(to)) {
                val saveItem = removeAt(from)
                add(to, saveItem)
            }
        }
    }
}
