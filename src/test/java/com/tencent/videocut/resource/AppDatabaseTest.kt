/*
 * Stores materials and categories through the database's two DAOs and reads them back by type and
 * sub-category. The test checks that a repeated key replaces the stored row, that map and extra
 * fields survive a read, and that deletion works. Every DAO call goes through io, which runs the
 * call on a new single-thread executor and blocks until it has a result.
 */
package com.tencent.videocut.resource

import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * Only the id, sub-category and priority vary between materials. The reserve map and the extra
     * are the same for each, so the test can compare them after a read.
     */
    private fun material(id: String, sub: String, priority: Int) = MaterialEntity(
        id, "name$id", "https://127.0.0.1/$id.zip", "icon", priority, "sticker", sub, "",
        "desc", mapOf(1 to "a"), MaterialExtra(3, "cat", "tip"), 2
    )

    /** Room refuses the main thread, so the work runs on another one. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun materialsAndCategoriesRoundTripThroughTheDaos() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        io {
            db.materialDao().insertAll(listOf(material("m1", "s1", 1), material("m2", "s1", 5), material("m3", "s2", 9)))
            // same key: replaced, not added
            db.materialDao().insert(material("m1", "s1", 7))
            db.categoryDao().insertAll(listOf(CategoryEntity("s2", "sticker", "", "two", 2, emptyMap(), 0),
                CategoryEntity("s1", "sticker", "", "one", 1, mapOf(5 to "x"), 1)))
        }

        val bySub = io { db.materialDao().synQueryByCategory("sticker", "s1") }
        assertEquals(listOf("m1", "m2"), bySub.map { it.id })
        assertEquals(7, bySub[0].priority)
        assertEquals(mapOf(1 to "a"), bySub[0].reserve)
        assertEquals(MaterialExtra(3, "cat", "tip"), bySub[0].extra)
        // Without a sub-category the query returns every material of the type, here all three.
        assertEquals(3, io { db.materialDao().synQueryByCategory("sticker") }.size)
        assertEquals("m3", io { db.materialDao().queryByMaterialId("sticker", "s2", "m3") }!!.id)
        // m3 is stored under s2, so looking it up under s1 gives null.
        assertNull(io { db.materialDao().queryByMaterialId("sticker", "s1", "m3") })

        val categories = io { db.categoryDao().synQuerySubCategoryList("sticker") }
        assertEquals(listOf("s1", "s2"), categories.map { it.id })
        assertEquals(mapOf(5 to "x"), categories[0].extra)
        // This deletes the two materials read under s1, so only m3 remains.
        io { db.materialDao().deleteAll(bySub) }
        assertEquals(listOf("m3"), io { db.materialDao().synQueryByCategory("sticker") }.map { it.id })
    }
}
