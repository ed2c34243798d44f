package com.tencent.kandian.biz.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import java.io.File

/**
 * Carries extras too large for a binder transaction (e.g. hundreds of picture paths) from one
 * screen to the next: the sender writes them to a file, starts the screen with only
 * `save_intent_to_file`, and the started screen reads them back once.
 */
object LargeIntentManager {
    const val KEY_SAVE_INTENT_TO_FILE = "save_intent_to_file"
    private const val FILE_NAME = "large_intent_extras"

    private fun file(context: Context) = File(context.cacheDir, FILE_NAME)

    /** Writes the extras of [intent]; call off the main thread. */
    fun saveIntent(intent: Intent, context: Context) {
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(intent.extras ?: Bundle())
            file(context).writeBytes(parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Puts the saved extras into [intent] when it was started with `save_intent_to_file`, and
     * deletes the file. Returns false when nothing was saved.
     */
    fun restoreIntent(intent: Intent, context: Context): Boolean {
        val saved = file(context)
        if (!intent.getBooleanExtra(KEY_SAVE_INTENT_TO_FILE, false) || !saved.exists()) {
            return false
        }
        val bytes = saved.readBytes()
        saved.delete()
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            intent.putExtras(parcel.readBundle(javaClass.classLoader) ?: return false)
        } finally {
            parcel.recycle()
        }
        return true
    }
}
