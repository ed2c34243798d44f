/*
 * Replaces the router's download service with a reflection proxy and checks how DynamicResManager
 * uses it. The first test records each requested resource and answers with a live state at 40 %
 * whose success is posted to the main looper. It then checks the request, the progress sequence
 * and the saved path, and that an unlisted key throws without a second request. The second test
 * hands back a state that never finishes and checks that cancelling the coroutine drops the
 * manager's observer.
 */
package com.tencent.videocut.base.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.tencent.kandian.awaitIo
import com.tencent.router.core.Router
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.interfaces.MaterialDownloadService
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Dynamic resources: a resource is fetched by its key from the address the table gives, through the router's
 * download service, reporting progress until the download ends; a key the table lacks is refused.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicResManagerTest {
    /**
     * Clears every registered service after each test, so a proxy registered here is not found by
     * later tests.
     */
    @After
    fun tearDown() = Router.unregisterAllService()

    @Test
    fun aListedKeyIsDownloadedFromItsAddressAndAnUnlistedOneRefused() {
        Router.unregisterAllService() // the app's start registered the real one, which would be found first
        val asked = mutableListOf<DownloadableRes>()
        // the download service: 40 % at once, then done
        val downloads = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MaterialDownloadService::class.java)) { _, method, args ->
            when (method.name) {
                "download" -> (args[0] as DownloadableRes).let { res ->
                    asked += res
                    // The state starts as DOWNLOADING at 40, so 40 is the first progress the
                    // manager reports. Posting the success to the main looper makes it a later
                    // change the manager must observe, not the value it reads first.
                    MutableLiveData(DownloadInfo(DownloadStatus.DOWNLOADING, res, progress = 40)).also { state ->
                        Handler(Looper.getMainLooper()).post { state.value = DownloadInfo.success(res, "/models/nima.tflite", null, true) }
                    }
                }
                "hashCode" -> 0
                "equals" -> false
                else -> null
            }
        } as MaterialDownloadService
        // The manager takes its download service from the router, so from here on every download
        // request reaches this proxy.
        Router.registerServiceForTest(MaterialDownloadService::class.java, downloads)

        val progress = mutableListOf<Int>()
        // Waits for downloadRes to return its final DownloadInfo, while the lambda collects each
        // progress value it reports.
        val done = awaitIo { DynamicResManager.downloadRes(DynamicResManager.KEY_IMAGE_SCORE_MODEL) { progress += it } }
        // Exactly one request is expected, of type TYPE_SO and with the url the manager's table
        // gives for this key. The !! fails the test if the table has no entry for the key.
        assertEquals(listOf(DownloadableRes(ResType.TYPE_SO, DynamicResManager.getResInfo(DynamicResManager.KEY_IMAGE_SCORE_MODEL)!!.url)), asked)
        // 40 comes from the initial DOWNLOADING state; the test expects the posted success to be
        // reported as 100.
        assertEquals(listOf(40, 100), progress)
        assertEquals("/models/nima.tflite", done.savePath)

        // runCatching keeps the throw from downloadRes so the exception's type can be checked.
        val refused = runCatching { awaitIo { DynamicResManager.downloadRes(DynamicResManager.KEY_AI_FACE) } }
        assertTrue(refused.exceptionOrNull() is IllegalStateException)
        // The list still holds one entry, so the refusal happens before the download service is
        // called.
        assertEquals(1, asked.size)
    }

    @Test
    fun aCancelledDownloadNoLongerObservesItsState() {
        Router.unregisterAllService()
        // Nothing ever changes this state, so the download can only end by being cancelled.
        val state = MutableLiveData(DownloadInfo(DownloadStatus.DOWNLOADING, DownloadableRes(ResType.TYPE_SO, ""), progress = 40))
        val downloads = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MaterialDownloadService::class.java)) { _, method, _ ->
            when (method.name) {
                "download" -> state
                "hashCode" -> 0
                "equals" -> false
                else -> null
            }
        } as MaterialDownloadService
        Router.registerServiceForTest(MaterialDownloadService::class.java, downloads)

        // Launched on Dispatchers.Main, the coroutine runs only when the Robolectric main looper
        // is idled.
        val download = CoroutineScope(Dispatchers.Main).launch { DynamicResManager.downloadRes(DynamicResManager.KEY_IMAGE_SCORE_MODEL) }
        // Idling runs downloadRes far enough to subscribe to the service's state.
        ShadowLooper.idleMainLooper()
        assertTrue(state.hasObservers())
        download.cancel()
        // The cancellation is processed only when the looper runs again, and afterwards no
        // observer is left on the state.
        ShadowLooper.idleMainLooper()
        assertFalse(state.hasObservers())
    }
}
