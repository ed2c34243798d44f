/*
 * Checks the Room-style feed cache on Robolectric by writing article rows through two DAOs of one
 * database and reading them back. The protobuf-backed DAO is filled out of sequence order, marked
 * read, and queried for the newest rows, then its whole list is swapped in one call. The
 * deprecated article DAO is then queried below a sequence and pruned by channel. Both DAOs share
 * the single database returned by ArticleInfoDatabase.get, which is closed at the end.
 */
package com.tencent.kandian.repo.feeds.db

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArticleInfoDatabaseTest {

    /**
     * Builds one cache row whose summary blob is {8, seq}, so each row carries distinct bytes that
     * show the blob survives storage.
     */
    private fun pbInfo(id: String, seq: Long) = AbsBaseArticlePBInfo().apply {
        innerUniqueID = id
        recommendSeq = seq
        articleSummary = byteArrayOf(8, seq.toByte())
    }

    @Test
    fun feedCacheKeepsArticlesBySequenceAndReplacesTheWholeListInOneGo() = runBlocking {
        val db = ArticleInfoDatabase.get(RuntimeEnvironment.getApplication())
        val dao = db.articlePBInfoDao()
        dao.insertArticlePBInfoList(mutableListOf(pbInfo("a", 1), pbInfo("b", 3), pbInfo("c", 2)))
        dao.updateReadStatus("b", 1)

        // The rows are a(1), b(3) and c(2), so the two highest sequences in descending order give
        // b and then c.
        val newest = dao.getArticleInfoByCount(2)
        assertEquals(listOf("b", "c"), newest.map { it.innerUniqueID })
        assertEquals(1, newest[0].readStatus)
        // b was built with seq 3, so its summary is {8, 3}, and the read flag set earlier sits on
        // the same row.
        assertArrayEquals(byteArrayOf(8, 3), newest[0].articleSummary)

        // After this call only d is left, so the earlier rows a, b and c are gone together.
        dao.deleteAllAndInsert(mutableListOf(pbInfo("d", 9)))
        assertEquals(listOf("d"), dao.getAll().map { it.innerUniqueID })
        // The call returns the number of rows deleted, which is one here.
        assertEquals(1, dao.deleteWithInnerUniqueID("d"))

        // the deprecated article table: rows by sequence, and a channel's rows dropped together
        val articles = db.articleInfoDao()
        articles.insert(*(1..3).map { seq ->
            AbsBaseArticleInfo().apply {
                innerUniqueID = "r$seq"; mRecommendSeq = seq.toLong(); mChannelID = if (seq == 3) 7 else 0
                mTitle = "t$seq"; isUseGif = seq == 2
            }
        }.toTypedArray())
        // Only r1 and r2 have a sequence below 3, so they come back newest first, up to 10 rows.
        val older = articles.querySmallThanSeq(3, 10)
        assertEquals(listOf("t2", "t1"), older.map { it.mTitle })
        assertEquals(true, older[0].isUseGif)
        // Only r3 was given channel 7, so exactly one row goes and two remain.
        assertEquals(1, articles.deleteWithChannelID(7))
        assertEquals(2, articles.getAll().size)
        db.close()
    }
}
