package com.tencent.tav.publisher.compose

import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.music.MusicApplyModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor's state folds each panel's change into the media model it edits. */
@RunWith(RobolectricTestRunner::class)
class ComposeStateTest {

    @Test
    fun panelChangesFoldIntoTheMediaModel() {
        val state = ComposeState()
        val text = StickerModel(id = "t", type = StickerModel.Type.TEXT)
        state.stickerState.value = StickerState(stickerModel = text)
        state.stickerState.value = StickerState(stickerModel = StickerModel(id = "i"))
        assertEquals(setOf("t", "i"), state.mediaModel.stickers.keys)
        state.stickerState.value = StickerState(isDelete = true, stickerModel = text)
        assertEquals(setOf("i"), state.mediaModel.stickers.keys)
        // Clearing the sticker panel drops the image stickers and keeps the text ones.
        state.stickerState.value = StickerState(stickerModel = text)
        state.stickerState.value = StickerState(isDeleteAllImageSticker = true)
        assertEquals(setOf("t"), state.mediaModel.stickers.keys)

        // Music is tiled along the video: 25 s of video with a 10 s selection gives 10 + 10 + 5 s.
        state.playState.videoTimeUs = 25_000
        state.musicApplyModel.value = MusicApplyModel(songMId = "m", selectDuration = 10_000)
        val audios = state.mediaModel.audioModels.values.toList()
        assertEquals(listOf(0L, 10_000L, 20_000L), audios.map { it.startTimeInTimeline })
        assertEquals(listOf(10_000L, 10_000L, 5_000L), audios.map { it.selectDuration })
        state.musicApplyModel.value = null
        assertTrue(state.mediaModel.audioModels.isEmpty())
    }

    @Test
    fun musicWhoseSongHasNoPlayTimeAddsNoAudio() {
        val state = ComposeState()
        state.playState.videoTimeUs = 25_000
        // A song without a play time is applied with a selection of 0 (its duration).
        state.musicApplyModel.value = MusicApplyModel(songMId = "m", selectDuration = 0)
        assertTrue(state.mediaModel.audioModels.isEmpty())
    }
}
