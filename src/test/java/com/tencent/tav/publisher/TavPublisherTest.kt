package com.tencent.tav.publisher

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.room.Room
import com.tencent.tav.publisher.dispatcher.IEventObserver
import com.tencent.tav.publisher.dispatcher.ImageInfo
import com.tencent.tav.publisher.dispatcher.PublishGraphicResultEvent
import com.tencent.tav.publisher.dispatcher.SimpleEventDispatcher
import com.tencent.tav.publisher.music.history.SearchHistoryDatabase
import com.tencent.tav.publisher.music.history.SearchHistoryEntity
import com.tencent.tav.publisher.test.TestComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor's result events, the music search history and the Compose test screen. */
@RunWith(RobolectricTestRunner::class)
class TavPublisherTest {

    @Test
    fun resultEventsReachOnlyObserversStillRegistered() {
        val got = mutableListOf<PublishGraphicResultEvent>()
        val observer = object : IEventObserver<PublishGraphicResultEvent> {
            override fun onEvent(event: PublishGraphicResultEvent) {
                got.add(event)
            }
        }
        val event = PublishGraphicResultEvent(listOf(ImageInfo(10, 20, "/a.jpg", 80)))
        SimpleEventDispatcher.addObserver(PublishGraphicResultEvent::class.java, observer)
        SimpleEventDispatcher.dispatchEvent(event)
        SimpleEventDispatcher.removeObserver(PublishGraphicResultEvent::class.java, observer)
        SimpleEventDispatcher.dispatchEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(event), got)
    }

    @Test
    fun searchHistoryKeepsOneRowPerKeyNewestFirst() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SearchHistoryDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.historyDao()
        dao.insertHistory(SearchHistoryEntity("rain", 1, 3, true))
        dao.insertHistory(SearchHistoryEntity("sun", 2, 0, false))
        dao.insertHistory(SearchHistoryEntity("rain", 3, 5, true))
        var rows: List<SearchHistoryEntity>? = null
        dao.querySearchHistory(5).observeForever { rows = it }
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 5_000
        while (rows == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("rain" to 5, "sun" to 0), rows!!.map { it.searchKey to it.searchResultCount })
        dao.deleteAllHistory()
        db.close()
    }

    @Test
    fun testScreenShowsItsComposeContent() {
        val activity = Robolectric.buildActivity(TestComposeActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is ComposeView)
    }
}
