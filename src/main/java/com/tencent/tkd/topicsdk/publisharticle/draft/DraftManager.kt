/*
 * Stores post drafts in one StorageManager group, one string per key: a draft is Java-serialized,
 * Base64-encoded and written under its key's decimal text. Saving the same key again overwrites
 * the entry. Reading takes the same steps backwards. The listing turns each stored key that parses
 * as a Long and decodes into a draft box item. One shared instance is reached through get().
 */
package com.tencent.tkd.topicsdk.publisharticle.draft

import android.util.Base64
import com.tencent.tkd.topicsdk.bean.DraftArticleInfo
import com.tencent.tkd.topicsdk.framework.StorageManager
import com.tencent.tkd.topicsdk.framework.TLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The draft box: drafts kept Java-serialized under their keys; saving a key again replaces its draft. */
class DraftManager private constructor() {

    fun save(key: Long, draft: DraftArticleInfo) {
        // The draft itself carries its save time, which queryAllDraftInfoInDB turns into the
        // item's timestamp.
        draft.updateTime = System.currentTimeMillis()
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(draft) } }.toByteArray()
        StorageManager.saveString(GROUP, key.toString(), Base64.encodeToString(bytes, Base64.DEFAULT))
    }

    fun restore(key: Long): DraftArticleInfo? {
        // A missing key or a value that is not a String gives null instead of an error.
        val value = StorageManager.getAllKey(GROUP)[key.toString()] as? String ?: return null
        return try {
            // Bad Base64 or a failed deserialization throws and is logged, and an object of
            // another class becomes null through the safe cast.
            ObjectInputStream(ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT))).use { it.readObject() as? DraftArticleInfo }
        } catch (e: Exception) {
            TLog.e(TAG, "restore draft $key failed", e)
            null
        }
    }

    fun hasDraft(key: Long): Boolean = StorageManager.getAllKey(GROUP).containsKey(key.toString())

    fun delete(key: Long) = StorageManager.remove(GROUP, key.toString())

    fun clear() = StorageManager.removeAll(GROUP)

    /** Every draft that can be read back; unreadable ones are left out. */
    fun queryAllDraftInfoInDB(): List<DraftBoxItem> = StorageManager.getAllKey(GROUP).keys.mapNotNull { key ->
        val id = key.toLongOrNull() ?: return@mapNotNull null
        // Entries that cannot be read are left out here but stay in storage.
        restore(id)?.let { DraftBoxItem(id, it.updateTime, it) }
    }

    companion object {
        private const val TAG = "DraftManager"
        private const val GROUP = "tkd_publisher_drafts"
        private val instance = DraftManager()

        @JvmStatic
        fun get(): DraftManager = instance
    }
}
