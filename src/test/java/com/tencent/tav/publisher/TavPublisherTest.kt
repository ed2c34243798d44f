/*
 * Each test drives one piece of the publisher on Robolectric's main looper: the event dispatcher,
 * the Room search-history DAO, a Compose screen, and the music library's gateway traffic. The
 * gateway tests start a local HttpServer on a free port and point the tavcut.gateway.url property
 * at it. The server answers every request with a Downstream holding one Response, whose body
 * depends on the request's command. The property is cleared and the server stopped in finally, so
 * later tests never reach a closed port. Results that arrive asynchronously are awaited by loops
 * that idle the looper and sleep until a condition or a deadline is met, so a timeout fails an
 * assertion instead of hanging the test.
 */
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
import androidx.lifecycle.ViewModelProvider
import com.sun.net.httpserver.HttpServer
import com.tencent.router.core.Router
import com.tencent.tav.publisher.music.MusicLibraryActivity
import com.tencent.tav.publisher.music.viewModel.MusicLibraryViewModel
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.GetCategoryTreeRsp
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.MusicMetaCategory
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfo
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stSongInfo
import com.tencent.trpcprotocol.weishi.common.Music.WeishiMusic
import com.tencent.trpcprotocol.weishi.common.appHeader.Downstream
import com.tencent.trpcprotocol.weishi.common.appHeader.Response
import com.tencent.trpcprotocol.weishi.common.appHeader.ResponseHead
import com.tencent.trpcprotocol.weishi.common.appHeader.Upstream
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.protobuf.ByteString
import com.tencent.tav.publisher.music.history.SearchHistoryManager
import com.tencent.tavcut.app.R
import com.tencent.trpcprotocol.weishi.common.Interface.stWSSearchMusicReq
import com.tencent.trpcprotocol.weishi.common.Interface.stWSSearchMusicRsp
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The editor's result events, the music library and its search history, and the Compose test screen. In a JVM of its
 * own (the pom's fresh-process-tests), as MusicListTest: Compose's main dispatcher is a static, and after an earlier
 * test of the JVM had composed, it waited on a looper message that Robolectric drops between tests, so the library's
 * list never started paging its hot category.
 */
@RunWith(RobolectricTestRunner::class)
class TavPublisherTest {

    /**
     * The test dispatches, removes the observer, then dispatches again. Exactly one delivery is
     * expected, and the looper is idled before the check so that any delivery posted to it has
     * already run.
     */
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
        // The observer is gone by now, so this event must not be added; a second entry in got
        // would mean removal had no effect.
        SimpleEventDispatcher.dispatchEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(event), got)
    }

    @Test
    fun searchHistoryKeepsOneRowPerKeyNewestFirst() {
        // The database is in memory, so nothing persists between runs. Main-thread queries are
        // allowed because the DAO is called directly on the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SearchHistoryDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.historyDao()
        // Two rows share the key "rain". The test expects one row for it, carrying the later
        // insert's result count (5), and that row listed before "sun" because it was inserted
        // last.
        dao.insertHistory(SearchHistoryEntity("rain", 1, 3, true))
        dao.insertHistory(SearchHistoryEntity("sun", 2, 0, false))
        dao.insertHistory(SearchHistoryEntity("rain", 3, 5, true))
        var rows: List<SearchHistoryEntity>? = null
        // The query is observed as LiveData with a limit of 5, more than the two rows expected, so
        // none is cut off. Its value can arrive only after the looper runs, hence the polling loop
        // that follows.
        dao.querySearchHistory(5).observeForever { rows = it }
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 5_000
        while (rows == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Keys are paired with result counts, so both the de-duplication and the order are checked
        // at once.
        assertEquals(listOf("rain" to 5, "sun" to 0), rows!!.map { it.searchKey to it.searchResultCount })
        // The history is emptied and the database closed, so no open database is left behind for
        // later tests.
        dao.deleteAllHistory()
        db.close()
    }

    @Test
    fun testScreenShowsItsComposeContent() {
        val activity = Robolectric.buildActivity(TestComposeActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The check passes only if the content root's first child is a ComposeView.
        assertTrue(content.getChildAt(0) is ComposeView)
    }

    /**
     * The music library as the editor opens it, over the video SDK's router (as TavSdk starts it): its categories come
     * from the gateway (a server of this test on 127.0.0.1, tavcut.gateway.url); the first is the hot one, whose
     * songs the screen's list pages in; the others are the category grid.
     */
    @Test
    fun musicLibraryShowsTheGatewaysCategoriesAndPagesTheHotOne() {
        // The handler runs on the server's thread while the test thread reads, so the list of
        // requested category ids is synchronized.
        val asked = Collections.synchronizedList(mutableListOf<String>())
        // Builds a category whose name is its id prefixed with "n", so "hot" is named "nhot".
        val category = { id: String -> MusicMetaCategory.newBuilder().setId(id).setName("n$id").build() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val request = Upstream.parseFrom(ex.requestBody.readBytes()).getRequest(0)
                // Only the category-tree command gets the tree: a root holding hot, rock and jazz
                // in that order. Any other request is read as a category-info request, its id is
                // recorded in asked, and it is answered with one song.
                val body = if (request.head.cmd == "tvc.GetCategoryTree") {
                    GetCategoryTreeRsp.newBuilder().addCategories(MusicMetaCategory.newBuilder().setId("root")
                        .addSubCategories(category("hot")).addSubCategories(category("rock"))
                        .addSubCategories(category("jazz"))).build().toByteString()
                } else {
                    asked.add(WeishiMusic.stGetMusicCategoryInfoReq.parseFrom(request.body).categoryId)
                    WeishiMusic.stGetMusicCategoryInfoRsp.newBuilder().addCategoryInfo(stMusicFullInfo.newBuilder()
                        .setSongInfo(stSongInfo.newBuilder().setStrMid("m1").setStrName("song"))).build().toByteString()
                }
                // Every answer is wrapped the same way: ret 0 in the head and the command's bytes
                // as the body. The content length is sent from the exact byte count before the
                // body is written.
                val answer = Downstream.newBuilder().addResponse(Response.newBuilder()
                    .setHead(ResponseHead.newBuilder().setRet(0)).setBody(body)).build().toByteArray()
                ex.sendResponseHeaders(200, answer.size.toLong())
                ex.responseBody.use { it.write(answer) }
            }
            start()
        }
        // Port 0 gives a free port, which is read back from the server's address to build the URL.
        System.setProperty("tavcut.gateway.url", "http://127.0.0.1:${server.address.port}/gateway")
        try {
            // The router is initialised before the activity is built, since the library is opened
            // over it.
            Router.init(RuntimeEnvironment.getApplication())
            val activity = Robolectric.buildActivity(MusicLibraryActivity::class.java).setup().get()
            val model = ViewModelProvider(activity)[MusicLibraryViewModel::class.java]
            val end = System.currentTimeMillis() + 15_000
            // The loop waits up to 15 s for both the category list and at least one category-info
            // request. It idles the looper before each sleep so that posted work keeps running.
            while ((model.musicCategories.value == null || asked.isEmpty()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The first sub category, hot, is paged by the list, so only the other two remain as
            // categories, in the server's order.
            assertEquals(listOf("rock", "jazz"), model.musicCategories.value!!.map { it.categoryId })
            // Exactly one info request is expected, and it must be for hot; rock and jazz are not
            // fetched.
            assertEquals(listOf("hot"), asked.toList())
        } finally {
            server.stop(0)
            System.clearProperty("tavcut.gateway.url")
        }
    }

    /**
     * A key searched before, tapped in the library's search history, searches the gateway (a server of this test on
     * 127.0.0.1) again: the list shows the first page of results and, scrolled to its end, asks for the next page,
     * until the gateway says the search is finished (here after the second page).
     */
    @Test
    fun aSearchFromTheHistoryPagesItsResultsUntilTheGatewaySaysItIsFinished() {
        // Records the page number of each search request, in arrival order.
        val pages = Collections.synchronizedList(mutableListOf<Int>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val request = Upstream.parseFrom(ex.requestBody.readBytes()).getRequest(0)
                val body = if (request.head.cmd == "tvc.WSSearchMusic") {
                    val page = stWSSearchMusicReq.parseFrom(request.body).iPage
                    pages.add(page)
                    // Page 1 is answered as not finished (0) and page 2 or later as finished (1).
                    // Each page carries one song named "rain " plus its page number, so two pages
                    // give "rain 1" and "rain 2".
                    stWSSearchMusicRsp.newBuilder().setICurPage(page).setIIsFinished(if (page < 2) 0 else 1)
                        .addVecMusic(stMusicFullInfo.newBuilder().setSongInfo(stSongInfo.newBuilder()
                            .setStrMid("m$page").setStrName("rain $page"))).build().toByteString()
                } else {
                    ByteString.EMPTY
                }
                val answer = Downstream.newBuilder().addResponse(Response.newBuilder()
                    .setHead(ResponseHead.newBuilder().setRet(0)).setBody(body)).build().toByteArray()
                ex.sendResponseHeaders(200, answer.size.toLong())
                ex.responseBody.use { it.write(answer) }
            }
            start()
        }
        System.setProperty("tavcut.gateway.url", "http://127.0.0.1:${server.address.port}/gateway")
        try {
            val app = RuntimeEnvironment.getApplication()
            Router.init(app)
            // runBlocking waits for the history row to be written before the activity is built, so
            // the history list already holds "rain".
            runBlocking(Dispatchers.IO) { SearchHistoryManager.addHistory("rain") }
            val activity = Robolectric.buildActivity(MusicLibraryActivity::class.java).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
            val root = content.getChildAt(0) as ViewRootForTest
            // The nodes are read before any pending layout pass runs, so a measure taken here
            // shows up on the next call. The waitFor loops supply those repeated calls.
            fun nodes() = root.semanticsOwner.getAllSemanticsNodes(true).also {
                // Compose measures anew on drawing, which Robolectric doesn't do: a layout pass takes a pending measure.
                if (root.hasPendingMeasureOrLayout) {
                    root.view.requestLayout()
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            fun texts(node: SemanticsNode) =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            fun tap(label: String): Boolean {
                // The node must both show the label and have a click action. A miss returns false,
                // so waitFor retries until the node appears.
                val node = nodes().firstOrNull { label in texts(it) && SemanticsActions.OnClick in it.config } ?: return false
                node.config[SemanticsActions.OnClick].action!!.invoke()
                return true
            }
            // Each round moves the looper clock on by 20 ms instead of idling it plainly, because
            // with the choreographer paused, frames come only as the clock advances.
            fun waitFor(ms: Long = 15_000, done: () -> Boolean) {
                val end = System.currentTimeMillis() + ms
                while (!done() && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    Thread.sleep(20)
                }
            }
            // The focused search field's cursor blinks without end; with the choreographer paused, frames come only as
            // the clock moves on, so an idle ends.
            ShadowChoreographer.setPaused(true)
            // A 16 ms frame delay is shorter than each 20 ms step, so every round of waitFor lets
            // at least one frame be drawn.
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            // The search hint is tapped first to open the search, and then the history entry
            // "rain" is tapped.
            waitFor { tap(app.getString(R.string.music_search_hint)) }
            waitFor { tap("rain") }
            // "rain 2" shows only after the list has scrolled to the end of page 1 and requested
            // page 2.
            waitFor { nodes().any { "rain 2" in texts(it) } }
            // This wait is expected to run for its full second; it ends early only if a third page
            // is requested, which the page assertion below would then catch.
            waitFor(1_000) { pages.size > 2 } // the list has read its last item; it asks for no page more
            // The results are listed once each and in page order, so a page shown twice would also
            // fail.
            assertEquals(listOf("rain 1", "rain 2"), nodes().flatMap { texts(it) }.filter { it.startsWith("rain ") })
            assertEquals(listOf(1, 2), pages.toList())
        } finally {
            // The server is stopped and the property cleared even if an assertion failed, so later
            // tests are not sent to this server.
            server.stop(0)
            System.clearProperty("tavcut.gateway.url")
        }
    }
}
