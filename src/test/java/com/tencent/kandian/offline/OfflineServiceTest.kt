/*
 * Builds an OfflineService with in-memory fakes for its HTTP engine and downloader, so an update
 * check and a package download stay in the test. The fake engine records each URL it is asked for
 * and answers that the bid has version 3 at a fixed URL. The fake downloader writes the given
 * bytes to <bid>.pkg in the task's download folder and reports success. The tests check that a
 * zip-in-zip package is unpacked to the bid's local path and that a truncated package gives code
 * 1006 with no local path. They also check that an unknown format ends the callback form with 1006
 * rather than leaving it waiting.
 */
package com.tencent.kandian.offline

import com.tencent.kandian.offline.callback.OfflineCallback
import com.tencent.kandian.offline.log.ILogger
import com.tencent.kandian.offline.net.IDownloader
import com.tencent.kandian.offline.net.IHttpEngine
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class OfflineServiceTest {
    /**
     * use closes the ZipOutputStream, which writes the central directory before toByteArray reads
     * the buffer that also hands back.
     */
    private fun zip(vararg entries: Pair<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> entries.forEach { (name, bytes) -> z.putNextEntry(ZipEntry(name)); z.write(bytes); z.closeEntry() } }
    }.toByteArray()

    /** The offline server: answers the update check for [bid] with version 3 at [url], and serves [packageBytes] there. */
    private fun service(bid: Int, packageBytes: ByteArray, checkedUrls: MutableList<String>): IOfflineService {
        val url = "http://127.0.0.1/offline/$bid.zip"
        // filesize is the real byte count of the package the downloader will write.
        val answer = JSONObject().put("r", 0).put("list", JSONArray().put(JSONObject().put("bid", bid).put("r", 0)
            .put("version", 3).put("type", 1).put("url", url).put("filesize", packageBytes.size))).toString()
        val engine = object : IHttpEngine {
            // The asynchronous check call; recording its URL lets the test read the query
            // parameters it was sent with.
            override fun request(url: String, callBack: IHttpEngine.HttpCallBack) {
                checkedUrls += url
                callBack.onSuccess(answer)
            }

            override fun execute(url: String) = IHttpEngine.HttpResponse(0, "", answer)
        }
        val downloader = object : IDownloader {
            override fun download(taskList: List<IDownloader.Task>, callback: IDownloader.Callback?) {
                taskList.forEach { task ->
                    assertEquals(url, task.downloadUrl)
                    val file = File(task.downloadDir.apply { mkdirs() }, "${task.packageInfo.bid}.pkg").apply { writeBytes(packageBytes) }
                    callback?.onSuccess(task, file.absolutePath)
                }
            }
        }
        return OfflineService.Builder(RuntimeEnvironment.getApplication(), ILogger.DefaultLogger(), downloader, engine)
            .setOfflineRoot(File(RuntimeEnvironment.getApplication().filesDir, "offline").absolutePath)
            .setClientVersion("3.2.6")
            .build()
    }

    @Test
    fun checkedPackageIsDownloadedAndUnpackedTwiceAndACorruptOneIsRefused() = runBlocking {
        val checked = mutableListOf<String>()
        // The package is a zip whose only entry, named after the bid, is another zip holding
        // index.html.
        val inner = zip("index.html" to "<p>offline</p>".toByteArray())
        val offline = service(1001, zip("1001.zip" to inner), checked)

        assertEquals(0, offline.suspendLoad(1001).code)
        // single() also asserts that exactly one check was made; its biz_hver query names bid 1001
        // followed by _0.
        assertEquals("1001_0", android.net.Uri.parse(checked.single()).getQueryParameter("biz_hver"))
        assertEquals("<p>offline</p>", File(offline.getLocalPathByBid(1001)!!, "index.html").readText())

        // copyOf(size / 2) keeps only the first half of the bytes, cutting off the zip's central
        // directory.
        val corrupt = zip("1002.zip" to inner).let { it.copyOf(it.size / 2) }
        val refused = service(1002, corrupt, checked).suspendLoad(1002)
        assertEquals(1006, refused.code)
        // Asked through the first service, no local path exists for 1002 after the refused load.
        assertNull(offline.getLocalPathByBid(1002))
    }

    @Test
    fun packageOfAnUnknownFormatFailsInsteadOfHanging() {
        // The latch lets the test thread wait for the callback, and countDown before await also
        // makes the written code visible to the test thread.
        val done = CountDownLatch(1)
        var code = -1
        service(1003, "neither zip nor 7z".toByteArray(), mutableListOf()).load(1003, object : OfflineCallback<IOfflineService.OfflineResult> {
            override fun onFinished(result: IOfflineService.OfflineResult) {
                code = result.code
                done.countDown()
            }
        })
        // await returns false after 10 s without a callback, so a hang fails here instead of
        // blocking the run.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(1006, code)
    }
}
