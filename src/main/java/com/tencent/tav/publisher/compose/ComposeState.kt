/*
 * Holds the composition editing state as LiveData fields and keeps one MediaModel snapshot in sync
 * with them. The init block observes each field, and every emission replaces mediaModel with a
 * copy carrying the changed part. Stickers and filters are merged into maps keyed by id. Music is
 * converted to audio models using playState.videoTimeUs. The play-time helpers post a new value
 * only when it differs from the current one.
 */
package com.tencent.tav.publisher.compose

import androidx.lifecycle.MutableLiveData
import com.tencent.tav.publisher.compose.music.toAudioModel
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TemplateModel
import com.tencent.videocut.module.music.MusicApplyModel
import com.tencent.videocut.reduxcore.StateType

data class ComposeState(
    var mediaModel: MediaModel = MediaModel(),
    val activeId: MutableLiveData<String> = MutableLiveData(),
    val templateModel: MutableLiveData<TemplateModel> = MutableLiveData(),
    val stickerState: MutableLiveData<StickerState> = MutableLiveData(),
    val backgroundModel: MutableLiveData<BackgroundModel?> = MutableLiveData(),
    val filterModel: MutableLiveData<FilterModel?> = MutableLiveData(),
    val musicApplyModel: MutableLiveData<MusicApplyModel?> = MutableLiveData(),
    val videos: MutableLiveData<List<MediaClip>> = MutableLiveData(),
    val playState: PlayState = PlayState(),
    val timeLineState: TimeLineState = TimeLineState()
) : StateType {
    init {
        // observeForever needs no lifecycle owner, so these updates run for as long as the
        // LiveData holds the observer.
        templateModel.observeForever {
            mediaModel = mediaModel.copy(templateModel = it)
        }

        stickerState.observeForever {
            if (it == null) {
                return@observeForever
            }
            // toMutableMap gives a new map, so the previous mediaModel's stickers stay untouched
            // until the copy below.
            var stickers = mediaModel.stickers.toMutableMap()
            // The flags are checked in order: delete-all wins over isDelete, and otherwise the
            // sticker is inserted or replaces the one with the same id.
            if (it.isDeleteAllImageSticker) {
                // Keep only the text stickers
                stickers = stickers.filterValues { item ->
                    item.type == StickerModel.Type.TEXT
                }.toMutableMap()
            } else if (it.isDelete) {
                stickers.remove(it.stickerModel.id)
            } else {
                stickers[it.stickerModel.id] = it.stickerModel
            }
            mediaModel = mediaModel.copy(stickers = stickers)
        }

        backgroundModel.observeForever {
            mediaModel = mediaModel.copy(backgroundModel = it)
        }

        filterModel.observeForever {
            val filters = mediaModel.filterModels.toMutableMap()
            // A null emission clears every filter. A non-null one adds or replaces only the entry
            // with its id.
            if (it == null) {
                filters.clear()
            } else {
                filters[it.id] = it
            }
            mediaModel = mediaModel.copy(filterModels = filters)
        }
        musicApplyModel.observeForever {
            // videoTimeUs is read at emission time, so changing it later doesn't rebuild the
            // audio. Null music yields an empty map.
            val audioModels = it?.toAudioModel(playState.videoTimeUs) ?: emptyMap()
            mediaModel = mediaModel.copy(audioModels = audioModels)
        }

        videos.observeForever {
            mediaModel = mediaModel.copy(videos = it)
        }
    }

    // 正在编辑的贴纸
    val activeSticker: StickerModel?
        get() {
            if (activeId.value.isNullOrEmpty()) {
                return null
            }
            // This can still return null when the active id names a sticker that was removed.
            return mediaModel.stickers[activeId.value]
        }

    val isPlaying: Boolean
        get() {
            // A null status counts as not playing.
            return playState.playStatus.value == true
        }

    fun changePlayStatus(playStatus: Boolean) {
        playState.playStatus.value = playStatus
    }

    fun updateCurrentPlayTime(timeUs: Long) {
        // postValue delivers the value later on the main thread, and the check reads value, which
        // doesn't include posts still pending.
        if (playState.currentPlayTimeUs.value == null || playState.currentPlayTimeUs.value != timeUs) {
            playState.currentPlayTimeUs.postValue(timeUs)
        }
    }

    fun updateSeekPlayTime(timeUs: Long) {
        if (playState.seekPlayTimeUs.value == null || playState.seekPlayTimeUs.value != timeUs) {
            playState.seekPlayTimeUs.postValue(timeUs)
        }
    }
}
