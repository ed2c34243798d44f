/*
 * Tests of the music list screens under Robolectric. The first two tests start an HttpServer on a
 * free local port and point the tavcut.gateway.url system property at it. Each clears that
 * property and stops the server in its finally block, so no later test is sent to a closed port.
 * The first test opens the list activity for a category and polls the Compose semantics tree until
 * the song appears. The second collects the first PagingData from two view models while the
 * gateway fails every request. The third renders a single song item directly and checks that no
 * apply label is shown.
 */
package com.tencent.tav.publisher.music

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import com.tencent.router.core.Router
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfo
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stSongInfo
import com.tencent.trpcprotocol.weishi.common.Music.WeishiMusic
import com.tencent.trpcprotocol.weishi.common.appHeader.Downstream
import com.tencent.trpcprotocol.weishi.common.appHeader.Response
import com.tencent.trpcprotocol.weishi.common.appHeader.ResponseHead
import com.tencent.trpcprotocol.weishi.common.appHeader.Upstream
import androidx.activity.compose.setContent
import androidx.paging.PagingData
import com.tencent.kandian.idleUntil
import com.tencent.tav.publisher.music.viewModel.MusicLibraryViewModel
import com.tencent.tav.publisher.music.viewModel.MusicListViewModel
import com.tencent.tav.publisher.music.page.MusicInfoItem
import com.tencent.tav.publisher.test.TestComposeActivity
import com.tencent.tavcut.app.R
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The music list, in a JVM of its own (the pom's fresh-process-tests), as TemplateListTest: after an earlier test of
 * the JVM had composed, a list did not recompose when its items came.
 */
@RunWith(RobolectricTestRunner::class)
class MusicListTest {
    /**
     * The music list as the library opens it for a tapped category, over the gateway (a server of this test on
     * 127.0.0.1, tavcut.gateway.url, with one song, "song", for any category asked): it pages that category's songs
     * and shows them.
     */
    @Test
    fun musicListShowsTheSongsOfItsCategory() {
        // This list is synchronized because the server's handler thread adds to it while the test
        // thread reads it in the final assertion.
        val asked = Collections.synchronizedList(mutableListOf<String>())
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val request = Upstream.parseFrom(ex.requestBody.readBytes()).getRequest(0)
                // The first request's body is parsed as a category-info request and its categoryId
                // is recorded, so the test can later check which category the list asked for.
                asked.add(WeishiMusic.stGetMusicCategoryInfoReq.parseFrom(request.body).categoryId)
                // Whatever category was asked, the reply holds one song, with mid "m1" and name
                // "song".
                val body = WeishiMusic.stGetMusicCategoryInfoRsp.newBuilder().addCategoryInfo(stMusicFullInfo.newBuilder()
                    .setSongInfo(stSongInfo.newBuilder().setStrMid("m1").setStrName("song"))).build().toByteString()
                // The reply is wrapped in a Downstream holding one Response whose head has ret 0
                // and whose body is the encoded reply.
                val answer = Downstream.newBuilder().addResponse(Response.newBuilder()
                    .setHead(ResponseHead.newBuilder().setRet(0)).setBody(body)).build().toByteArray()
                // The content length is the exact byte count of the answer. Closing the body
                // stream with use ends the exchange.
                ex.sendResponseHeaders(200, answer.size.toLong())
                ex.responseBody.use { it.write(answer) }
            }
            start()
        }
        // The URL is built after start(), so address.port is the port that was actually bound.
        System.setProperty("tavcut.gateway.url", "http://127.0.0.1:${server.address.port}/gateway")
        try {
            val app = RuntimeEnvironment.getApplication()
            // Router is initialised with the application before the activity is built.
            Router.init(app)
            // The category's "rock" is what the gateway is expected to receive, and "Rock" is the
            // text expected on screen.
            val intent = Intent(app, MusicListActivity::class.java)
                .putExtra("key_music_category", MusicCategory(0, "rock", "Rock", "", emptyList(), 0))
                .putExtra("key_music_page_form", 2)
            // setup() drives the activity through create, start and resume, which composes its
            // content.
            val activity = Robolectric.buildActivity(MusicListActivity::class.java, intent).setup().get()
            // The content view's first child is the ComposeView. Its own first child is the
            // Compose root, which exposes the semantics owner and the pending-layout flag.
            val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
            val root = content.getChildAt(0) as ViewRootForTest
            // texts() collects the text of every Text semantics property in the merged tree, in
            // tree order.
            fun texts(): List<String> {
                // Compose measures anew on drawing, which Robolectric doesn't do: a layout pass takes a pending measure.
                if (root.hasPendingMeasureOrLayout) {
                    root.view.requestLayout()
                    shadowOf(Looper.getMainLooper()).idle()
                }
                return root.semanticsOwner.getAllSemanticsNodes(true)
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            }
            // The deadline is 15 s of real time. Each round runs main-looper tasks due within the
            // next 20 ms of virtual time, then sleeps 20 ms of real time so the server thread and
            // network work can progress.
            val end = System.currentTimeMillis() + 15_000
            while ("song" !in texts() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            // Filtering down to the two expected strings keeps their order, so the category title
            // must come before the song.
            assertEquals(listOf("Rock", "song"), texts().filter { it == "Rock" || it == "song" })
            // Exactly one request reached the gateway, and it was for category "rock".
            assertEquals(listOf("rock"), asked.toList())
        } finally {
            server.stop(0)
            System.clearProperty("tavcut.gateway.url")
        }
    }

    /**
     * A page that the gateway fails (HTTP 500), of a category's songs or of a search, ends the loading: the pager hands
     * on what it holds (nothing), where the load waited for good before.
     */
    @Test
    fun aFailedPageEndsTheLoading() {
        // Every request gets HTTP 500 with length -1, meaning no body, and the exchange is closed
        // at once.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> ex.sendResponseHeaders(500, -1); ex.close() }
            start()
        }
        System.setProperty("tavcut.gateway.url", "http://127.0.0.1:${server.address.port}/gateway")
        try {
            Router.init(RuntimeEnvironment.getApplication())
            // firstPage launches a collector on the main dispatcher that takes only the first
            // emission. It then waits with idleUntil in 20 ms steps for up to 10 s. If nothing
            // came in time, it returns null and the assertNotNull fails.
            fun firstPage(pages: Flow<PagingData<MusicEntity>>): PagingData<MusicEntity>? {
                var page: PagingData<MusicEntity>? = null
                CoroutineScope(Dispatchers.Main).launch { page = pages.first() }
                idleUntil(stepMs = 20, seconds = 10) { page != null }
                return page
            }
            val category = MusicCategory(0, "rock", "Rock", "", emptyList(), 0)
            // The category view model has its category set before its musicList flow is read. Even
            // though the page fails, a first PagingData must still be emitted.
            assertNotNull(firstPage(MusicListViewModel().apply { musicCategory = category }.musicList))
            // The same check runs for a search: searchMusic("rock") is called first, then the
            // first value of searchMusicLists is taken.
            assertNotNull(firstPage(MusicLibraryViewModel().apply { searchMusic("rock") }.searchMusicLists))
        } finally {
            server.stop(0)
            System.clearProperty("tavcut.gateway.url")
        }
    }

    /** A selected song whose file is still downloading offers no apply button (its loading view shows instead). */
    @Test
    fun aSelectedSongStillDownloadingOffersNoApply() {
        // The entity's DownloadInfo has status DOWNLOADING for a music resource, so its file is
        // not ready.
        val song = MusicEntity("m1", "song", 1000, 1, 0, 0, 0, "u", 0, 0, "", "singer", "", "", "", "", "", "", "", "",
            false, "", DownloadInfo(DownloadStatus.DOWNLOADING, DownloadableRes(ResType.TYPE_MUSIC, "u")))
        // A bare TestComposeActivity hosts the item alone, with no gateway or view model involved.
        val activity = Robolectric.buildActivity(TestComposeActivity::class.java).setup().get()
        activity.setContent { MusicInfoItem(song, isSelected = true) }
        // Idling the main looper runs the composition of the item that setContent set.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        val texts = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The check looks up the apply string resource in the collected texts, so it follows the
        // app's current wording.
        assertFalse(activity.getString(R.string.music_apply) in texts)
    }
}
