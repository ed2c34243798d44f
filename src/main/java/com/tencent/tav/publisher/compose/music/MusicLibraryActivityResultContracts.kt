/*
 * An activity-result contract that opens the music library with the current selection and returns
 * the music the user picked, or null.
 */
package com.tencent.tav.publisher.compose.music

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.tencent.tav.publisher.music.MusicLibraryActivity
import com.tencent.videocut.module.music.MusicApplyModel

class MusicLibraryActivityResultContracts : ActivityResultContract<MusicApplyModel?, MusicApplyModel?>() {

    override fun createIntent(context: Context, input: MusicApplyModel?): Intent {
        return Intent(context, MusicLibraryActivity::class.java).apply {
            putExtra("key_music_page_form", 2)
            putExtra("key_selected_music", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MusicApplyModel? {
        // The result code is not consulted: a missing intent gives null, otherwise whatever
        // parcelable sits under the key.
        intent ?: return null
        return intent.getParcelableExtra("key_selected_music")
    }

}
