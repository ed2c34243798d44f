/*
 * Shows a RecyclerView list of songs and marks the one whose songMId matches the current play
 * config with a play or stop icon and an apply button. setData replaces the list, addData appends
 * to it and updateData swaps one entry by songMId. setPlayConfig redraws only the rows of the old
 * and new selection, then stores the config that onBindViewHolder passes to every holder. On each
 * bind the song's download status decides the loading animation and the apply click, and clicks go
 * to the optional ISingleMusicClick. Recycled holders clear their album image.
 */
package com.tencent.tav.publisher.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tav.publisher.databinding.MusicInfoItemBinding
import com.tencent.tav.publisher.music.extension.applyMusicLoading
import com.tencent.tav.publisher.music.extension.stopMusicLoading
import com.tencent.tav.publisher.music.model.PlayConfig
import com.tencent.tavcut.app.R
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.imageloader.ImageLoader
import com.tencent.videocut.utils.TimeUtils

class MusicListAdapter(
    val context: Context,
    val clickListener: ISingleMusicClick? = null
) : RecyclerView.Adapter<MusicListAdapter.MusicInfoItemViewHolder>() {
    /**
     * Every notify call indexes into this list, so it changes only through the methods below.
     */
    private val musicList: ArrayList<MusicEntity> = arrayListOf()
    var currentPlayConfig: PlayConfig? = null

    fun setData(newMusicList: List<MusicEntity>) {
        musicList.clear()
        musicList.addAll(newMusicList)
        // A full redraw is needed because the old and new lists may share nothing.
        notifyDataSetChanged()
    }

    fun addData(newMusicList: List<MusicEntity>) {
        val oldDataSize = musicList.size
        musicList.addAll(newMusicList)
        // The range starts at the old size, so only the appended rows are inserted.
        notifyItemRangeInserted(oldDataSize, newMusicList.size)
    }

    override fun getItemCount(): Int {
        return musicList.size
    }

    override fun onBindViewHolder(holder: MusicInfoItemViewHolder, position: Int) {
        holder.bindMusicInfo(musicList[position], currentPlayConfig)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicInfoItemViewHolder {
        // The binding is inflated without a parent, so row params are set here to give full width
        // and wrapped height.
        val binding = MusicInfoItemBinding.inflate(LayoutInflater.from(context)).apply {
            root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return MusicInfoItemViewHolder(binding)
    }

    fun setPlayConfig(playConfig: PlayConfig) {
        // If the id is the same, only that row is rebound, for example when play is toggled. If it
        // changed, the old row is rebound to drop its state and the new row to show it.
        if (playConfig.selectResId == currentPlayConfig?.selectResId) {
            currentPlayConfig?.selectResId?.let {
                refresh(it)
            }
        } else {
            currentPlayConfig?.selectResId?.let {
                refresh(it)
            }
            playConfig.selectResId?.let {
                refresh(it)
            }
        }
        // This runs after the refreshes because notifyItemChanged only schedules rebinding, and
        // those rebinds read this new value.
        currentPlayConfig = playConfig.copy()
    }

    /**
     * Refreshes only the first row with this id. An id not in the list does nothing.
     */
    private fun refresh(songMid: String) {
        val index = musicList.indexOfFirst {
            it.songMId == songMid
        }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * Only the first matching row is replaced. An entity whose id is not listed is ignored.
     */
    fun updateData(entity: MusicEntity) {
        val index = musicList.indexOfFirst {
            it.songMId == entity.songMId
        }
        if (index != -1) {
            musicList[index] = entity
            notifyItemChanged(index)
        }
    }

    /**
     * Clears the pending image load so a reused row does not show an old cover.
     */
    override fun onViewRecycled(holder: MusicInfoItemViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    inner class MusicInfoItemViewHolder(val binding: MusicInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun showPag() {
            binding.downloadPag.applyMusicLoading()
        }

        private fun hidePag() {
            binding.downloadPag.stopMusicLoading()
        }

        fun bindMusicInfo(entity: MusicEntity, currentPlayConfig: PlayConfig?) {
            // Only the selected row shows play state. While playing it shows the stop icon and the
            // apply button.
            if (currentPlayConfig != null && currentPlayConfig.selectResId == entity.songMId) {
                // 显示播放状态
                binding.playStatus.visibility = View.VISIBLE

                if (currentPlayConfig.isPlaying) {
                    binding.playStatus.setImageResource(R.drawable.btn_musi_list_stop)
                    binding.musicApply.visibility = View.VISIBLE
                } else {
                    binding.playStatus.setImageResource(R.drawable.btn_musi_list_play)
                }
            } else {
                binding.playStatus.visibility = View.GONE
                binding.musicApply.visibility = View.GONE
            }
            binding.albumIcon.also {
                ImageLoader.load(context, entity.albumUrl)
                    .into(it)
            }
            binding.songTv.text = entity.songName
            binding.singerTv.text = context.resources.getString(
                R.string.music_singer_and_duration,
                entity.singerName,
                TimeUtils.formatDuration(entity.songDuration)
            )

            // The listener is set again on each bind so it captures this row's current entity.
            binding.musicInfoLayout.setOnClickListener {
                clickListener?.onMusicClick(entity)
            }

            // Download states in progress show the loading animation with no apply click. COMPLETE
            // hides it and enables apply. Any other state hides it with no click.
            when (entity.getNonNullDownloadInfo().status) {
                DownloadStatus.STARTED, DownloadStatus.PENDING, DownloadStatus.DOWNLOADING -> {
                    binding.musicApply.setOnClickListener(null)
                    showPag()
                }
                DownloadStatus.COMPLETE -> {
                    hidePag()
                    binding.musicApply.setOnClickListener {
                        // Applies the whole song, starting at 0 and lasting songDuration.
                        clickListener?.onMusicApply(entity, 0L, entity.songDuration)
                    }
                }
                else ->{
                    hidePag()
                    binding.musicApply.setOnClickListener(null)
                }
            }
        }

        fun recycle() {
            ImageLoader.clear(binding.albumIcon)
        }
    }

    /**
     * Callbacks for a row tap and for applying a downloaded song with a start and a length.
     */
    interface ISingleMusicClick {
        fun onMusicClick(entity: MusicEntity)
        fun onMusicApply(entity: MusicEntity, selectStartTime: Long, selectDuration: Long)
    }
}
