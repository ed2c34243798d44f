/*
 * Stands in for the system media store with FakeMediaStore, registered under the authority media
 * and filled from the shared rows list. The picker's local media service, reached through the
 * router, is then asked for its image list. The provider answers only image URIs, keeps the rows
 * whose mime type is in the selection args, sorts them newest first and fills each requested
 * column from the row. The test waits on the service's LiveData with await, and
 * MediaPickerFragmentTest reuses the same provider and rows.
 */
package com.tencent.videocut.picker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LiveData
import com.tencent.router.core.Router
import com.tencent.router.stub.RouterMapping_picker
import com.tencent.videocut.picker.interfaces.ILocalMediaDataService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The media store is answered by a provider of this test; the service is reached through the
 * router as the generated mapping registers it.
 */
@RunWith(RobolectricTestRunner::class)
class LocalMediaServiceTest {

    /** Picture rows: path, mime type, date modified; selection args filter the mime types. */
    class FakeMediaStore : ContentProvider() {
        /**
         * Returning true reports a successful creation, so Robolectric keeps the provider.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           args: Array<out String>?, sortOrder: String?): Cursor {
            // A projection entry may alias its column as "expr AS name". Keeping the text after
            // the last " AS " gives the names the service reads the columns by.
            val columns = projection!!.map { it.substringAfterLast(" AS ") }.toTypedArray()
            val cursor = MatrixCursor(columns)
            // Any URI whose path lacks images gets an empty cursor with the requested columns, so
            // no other query returns rows.
            if (!uri.path!!.contains("images")) return cursor
            // Null args keep every row. With args holding only image/png, the text/plain row dated
            // 300 is dropped, leaving 200 then 100. Unknown columns get 0, and count is the size
            // of the whole list (3 here), not of the filtered rows.
            rows.filter { args == null || it[1] in args }.sortedByDescending { it[2] as Long }.forEach { row ->
                cursor.addRow(columns.map { c ->
                    when (c) {
                        "_data" -> row[0]; "mime_type" -> row[1]; "date_modified" -> row[2]
                        "_display_name" -> File(row[0] as String).name; "bucket_id" -> "7"
                        "bucket_display_name" -> "Camera"; "count" -> rows.size; else -> 0
                    }
                }.toTypedArray())
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion so the provider instance Robolectric creates and both test classes
         * read one list; each test clears it before filling it.
         */
        val rows = mutableListOf<Array<Any>>()
    }

    /**
     * Idles the main looper and sleeps 20 ms in turns until the value is non-null or 10 s have
     * passed. On timeout the !! fails the test.
     */
    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value!!
    }

    @Test
    fun picturesOfTheMediaStoreReachTheServiceNewestFirst() {
        val context = RuntimeEnvironment.getApplication()
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==", 0)
        val old = File(context.filesDir, "old.png").apply { writeBytes(png) }
        val new = File(context.filesDir, "new.png").apply { writeBytes(png) }
        rows.clear()
        rows += arrayOf<Any>(old.path, "image/png", 100L)
        rows += arrayOf<Any>(new.path, "image/png", 200L)
        // doc.txt is never written; only its row exists. With the newest date it would come first
        // if the mime filter let it through.
        rows += arrayOf<Any>(File(context.filesDir, "doc.txt").path, "text/plain", 300L)
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        Router.init(context)
        RouterMapping_picker.map()

        val service = Router.getService(ILocalMediaDataService::class.java)
        // INSTANCE mode: every lookup makes a new service
        assertNotSame(service, Router.getService(ILocalMediaDataService::class.java))
        service.initRepository(PickersConfig(selectType = 1))
        val pictures = await(service.getImageListData())

        // new.png, dated 200, comes before old.png, dated 100, and the text row is absent.
        assertEquals(listOf("new.png", "old.png"), pictures.map { it.fileName })
        // Type 1 marks a picture, as in the MediaData built elsewhere in these tests.
        assertEquals(1, pictures[0].type)
        assertEquals(new.path, pictures[0].mediaPath)
        service.clear()
    }
}
