/*
 * Base activity for music screens that turns a click on a track into playback and hands an applied
 * track back to the caller. Subclasses supply the play view model. A downloaded track plays or
 * pauses at once. Otherwise the item is marked as waiting and the song, plus its point file if it
 * has one, is downloaded. Playback starts once the song completes while the activity is resumed.
 */
package com.tencent.tav.publisher.music

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.tencent.router.core.Router
import com.tencent.tav.publisher.music.extension.toMusicApplyModel
import com.tencent.tav.publisher.music.extension.toPlayItem
import com.tencent.tav.publisher.music.listener.ISingleMusicClick
import com.tencent.tav.publisher.music.viewModel.BasePlayViewModel
import com.tencent.tavcut.app.R
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.utils.ToastUtils

abstract class MusicBaseActivity : AppCompatActivity(), ISingleMusicClick {
    /**
     * Called on each click and again inside the download callback, so waitToReady, readyToPlay and
     * playOrPause all reach the view model through it.
     */
    abstract fun getBasePlayViewModel(): BasePlayViewModel

    override fun onMusicClick(entity: MusicEntity) {
        when (entity.getNonNullDownloadInfo().status) {
            DownloadStatus.COMPLETE -> {
                getBasePlayViewModel().playOrPause(
                    entity.toPlayItem(),
                    this.applicationContext
                )
            }

            // Any other status falls to the empty else branch, so the click does nothing.
            DownloadStatus.NOT_STARTED, DownloadStatus.FAILED, DownloadStatus.CANCELED, DownloadStatus.PAUSED -> {
                getBasePlayViewModel().waitToReady(entity.toPlayItem())
                val list = mutableListOf(
                    DownloadableRes(ResType.TYPE_MUSIC, entity.songUrl),
                )
                // An empty point-file URL means only the song is requested, so the list holds one
                // item instead of two.
                val hasPointFile = (entity.stuckPointJsonUrl.length > 0)
                if (hasPointFile) {
                    list.add(DownloadableRes(ResType.TYPE_MUSIC_POINT, entity.stuckPointJsonUrl))
                }

                val activity = this

                // The result is observed with this activity as the lifecycle owner, so updates
                // stop once the activity is destroyed.
                Router.getService(MaterialDownloadService::class.java).downloadResList(list)
                    .observe(this, Observer {
                        // Both infos are copied onto the entity on every update, so the next click
                        // sees the current status. A key that is missing from the detail map sets
                        // that field to null.
                        entity.downloadInfo =
                            it.detail[entity.songUrl] as DownloadInfo?
                        entity.musicPointDownloadInfo =
                            it.detail[entity.stuckPointJsonUrl] as DownloadInfo?
                        val downloadInfo = it.detail[entity.songUrl] as DownloadInfo?
                        if (downloadInfo != null) {
                            if (downloadInfo.status == DownloadStatus.COMPLETE) {
                                // Playback starts only if the activity is in the foreground. A
                                // song that finishes downloading in the background is not played.
                                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                    val player = getBasePlayViewModel()
                                    player.readyToPlay(
                                        entity.toPlayItem(),
                                        activity.applicationContext
                                    )
                                }
                            } else if (downloadInfo.status == DownloadStatus.FAILED) {
                                // Only a failed song download shows a toast. A failed point file
                                // is recorded on the entity without any message.
                                ToastUtils.show(
                                    activity.applicationContext, R.string.music_download_failed
                                )
                            }
                        }
                    })
            }

            else -> {}
        }
    }

    /**
     * Sends the converted entity to the caller under key_selected_music with RESULT_OK, then
     * closes this screen.
     */
    override fun onMusicApply(entity: MusicEntity, selectStartTime: Long, selectDuration: Long) {
        val intent: Intent =
            Intent().putExtra("key_selected_music", entity.toMusicApplyModel())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
