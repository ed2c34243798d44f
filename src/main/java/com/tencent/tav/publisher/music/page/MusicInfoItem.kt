/*
 * Draws one row of a music list in Jetpack Compose: an album cover loaded through Coil, the song
 * name with a singer-and-duration line, and, only for the selected row, a play or stop overlay and
 * a right-hand control. The caller owns all state and passes it in through isSelected and
 * isPlaying. The row only reflects that state and sends taps back through selectClickListener. The
 * right-hand control follows the entity's download status, switching between an apply button and
 * an Android loading view hosted in Compose.
 */
package com.tencent.tav.publisher.music.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.tencent.tavcut.app.R
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.iconlist.online.LoadingView
import com.tencent.videocut.utils.TimeUtils

/**
 * Holds no state of its own. With the defaults (not selected, not playing, no listener) it shows
 * only the cover and the two text lines.
 */
@Composable
fun MusicInfoItem(
    musicEntity: MusicEntity,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isPlaying: Boolean = false,
    selectClickListener: (() -> Unit)? = null
) {
    // The caller's modifier comes first, ahead of the background and the fixed 75dp height. Top
    // padding of 10dp with no bottom padding leaves 65dp of content height, and the 55dp cover is
    // centred in it.
    Row(
        modifier = modifier
            .background(colorResource(id = R.color.common_music_bg))
            .fillMaxWidth()
            .height(75.dp)
            .padding(start = 15.dp, top = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The painter is remembered against the request and uses the image loader from the
            // composition local, so the cover shares whatever loader the surrounding composition
            // provides.
            Image(
                painter = rememberImagePainter(
                    request = ImageRequest.Builder(
                        LocalContext.current
                    )
                        .data(musicEntity.albumUrl)
                        .build(),
                    imageLoader = LocalImageLoader.current,
                    onExecute = ImagePainter.ExecuteCallback.Default

                ),
                contentDescription = "封面图",
                modifier = Modifier
                    .size(55.dp)
                    .clip(RoundedCornerShape(5.dp)),

                )
            // Drawn after the cover inside a centred Box, so the overlay sits on top of it.
            // isPlaying only matters when the row is selected: it picks the stop icon while
            // playing and the play icon otherwise.
            if (isSelected)
                Image(
                    painter = painterResource(id = if (isPlaying) R.drawable.btn_musi_list_stop else R.drawable.btn_musi_list_play),
                    contentDescription = "播放按钮"
                )

        }

        // weight(1f) gives the text column all the width left after the cover and the right-hand
        // box, so long text is kept to one line instead of pushing the button out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 15.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = musicEntity.songName,
                color = colorResource(id = R.color.white),
                fontSize = 15.sp,
                maxLines = 1
            )
            // Example: singer "FLUIR" gives "FLUIR · " followed by whatever
            // TimeUtils.formatDuration returns for songDuration.
            Text(
                text = musicEntity.singerName + " · " + TimeUtils.formatDuration(
                    musicEntity.songDuration
                ),
                modifier = Modifier.padding(top = 6.dp),
                color = colorResource(id = R.color.black_99),
                fontSize = 12.sp,
                maxLines = 1

            )
        }

        Box(
            modifier = Modifier
                .padding(end = 15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (isSelected) {
                // A missing downloadInfo counts as NOT_STARTED, so a selected entity with no
                // download record shows the loading view.
                val downloadStatus = musicEntity.downloadInfo?.status ?: DownloadStatus.NOT_STARTED
                // Only a COMPLETE download shows the apply button; every other status, the file
                // not there yet, shows the loading view.
                if (downloadStatus == DownloadStatus.COMPLETE) {
                    Box(
                        modifier = Modifier
                            .width(55.dp)
                            .height(29.dp)
                            .background(
                                color = colorResource(id = R.color.common_theme_c1),
                                shape = RoundedCornerShape(14.dp)
                            )
                            .clickable {
                                // With a null listener the button still takes taps but does
                                // nothing.
                                selectClickListener?.invoke()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = stringResource(id = R.string.music_apply), fontSize = 13.sp)
                    }
                } else {
                    // The factory runs only when the view is first created. There is no update
                    // block, so later recompositions leave the LoadingView unchanged.
                    AndroidView(
                        factory = { context ->
                            LoadingView(context).apply {
                                // Uses the row's background colour resource, so the view blends
                                // into the row.
                                background =
                                    ResourcesCompat.getDrawable(
                                        context.resources,
                                        R.color.common_music_bg,
                                        null
                                    )
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Builds a fixed sample entity and renders it with the default arguments, so only the unselected
 * layout appears, with no overlay and no right-hand control.
 */
@Composable
fun TestMusicItem() {
    MusicInfoItem(
        MusicEntity(
            "songInfo.strMid",
            "I've Gotta Have You",
            228000000L,
            1,
            100L,
            100L,
            100L,
            "url",
            1000,
            1,
            "",
            "FLUIR",
            "",
            "albumInfo.strMid",
            "albumInfo.strName",
            "https://media.example/music/cover.jpg",
            "lyricInfo.strFormat",
            "lyricInfo.strLyric",
            "lyricInfo.strMatchLyric",
            "confInfo.strLabel",
            false,
            "confInfo.stuckPointJsonUrl.toHttpsUrl()",
            null
        )
    )
}
