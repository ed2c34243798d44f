package com.tencent.videocut.render

import android.os.Looper
import android.widget.FrameLayout
import com.tencent.tav.publisher.compose.StickerState
import com.tencent.tav.publisher.compose.viewmodel.ComposeActivityViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposePreviewViewModel
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tavcut.TavCut
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.render.repository.DataBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The editor's render: the preview of picked media lays the clips into the edit session one after another
 * over a background of the first clip's size, and its sticker layer adds, replaces and removes the
 * stickers' entities as the editor state changes.
 */
@RunWith(RobolectricTestRunner::class)
class EditorRenderTest {

    @Test
    fun pickedClipsPlayOneAfterAnotherWithTheirStickers() {
        val editor = ComposeActivityViewModelFactory().create(ComposeViewModel::class.java)
        val session = editor.tavSession
        val state = editor.composeState
        state.mediaModel = DataBuilder.buildMediaModel(
            listOf(
                MediaData(type = 1, width = 720, height = 1280, mediaPath = "/sdcard/DCIM/a.png"),
                MediaData(type = 0, width = 1080, height = 1920, duration = 3_000_000L, mediaPath = "/sdcard/DCIM/b.mp4"),
            )
        )
        val preview = ComposePreviewViewModel(session, state)
        val player = TavCut.createPlayer(FrameLayout(RuntimeEnvironment.getApplication()))
        session.bindPlayer(player)

        preview.initData()
        shadowOf(Looper.getMainLooper()).idle()

        // The picture plays 2 s, then the video its 3 s; the player takes the whole length.
        val clips = session.renderModel!!.timeLines.filter { it.type == "VideoSource" }.map { it.range!!.startTime to it.range!!.duration }
        assertEquals(listOf(0L to 2_000_000L, 2_000_000L to 3_000_000L), clips)
        assertEquals(5_000_000L, session.totalDurationUs)
        assertEquals(5_000_000L, player.durationUs)
        assertEquals(720f, state.mediaModel.backgroundModel!!.renderSize!!.width)

        fun stickers() = session.renderModel!!.entities.filter { it.name == "sticker" }
        val sticker = StickerModel(id = "s1", filePath = "/sdcard/s.pag", width = 100, height = 100, scale = 1f)
        state.stickerState.value = StickerState(stickerModel = sticker)
        preview.applySticker()
        assertEquals(1, stickers().size)
        val firstEntity = stickers().single().id

        // A changed sticker replaces its entity; a deleted one takes it away with its input sources.
        state.stickerState.value = StickerState(stickerModel = sticker.copy(scale = 2f))
        preview.applySticker()
        assertEquals(1, stickers().size)
        assertEquals(false, stickers().single().id == firstEntity)
        state.stickerState.value = StickerState(isDelete = true, stickerModel = sticker)
        preview.applySticker()
        assertEquals(0, stickers().size)
        assertEquals(false, session.renderModel!!.inputSources.containsKey("s1"))
    }
}
