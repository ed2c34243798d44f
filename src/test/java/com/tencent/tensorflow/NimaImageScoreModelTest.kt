/*
 * Runs the model from TensorFlowModel.nima() through its life with the router emptied. Scoring
 * before init fails. Init then reports failure with a message, and scoring afterwards fails with
 * an error naming the failed init.
 */
package com.tencent.tensorflow

import android.graphics.Bitmap
import com.tencent.router.core.Router
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Without the download service the model can't be fetched: init reports it and scoring refuses.
 */
@RunWith(RobolectricTestRunner::class)
class NimaImageScoreModelTest {

    @Test
    fun modelThatCanNotBeLoadedReportsAndRefusesToScore() = runBlocking {
        // Clearing the router before init leaves the model no registered services to use.
        Router.unregisterAllService()
        val model = TensorFlowModel.nima()
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // before init
        assertEquals(Result.StatusCode.Failed, model.doWork(bitmap).statusCode)

        val latch = CountDownLatch(1)
        // Starts as true, so the assertion below passes only if the callback really reported
        // failure.
        var ok = true
        var message = ""
        model.init(RuntimeEnvironment.getApplication(), object : InitCallBack {
            override fun invoke(isInitSuccess: Boolean, errMsg: String) {
                ok = isInitSuccess
                message = errMsg
                latch.countDown()
            }
        })
        // Polls for up to 10 seconds. Each pass runs the queued main-looper tasks, then waits 20
        // ms, so a callback posted to the main thread can fire inside the loop.
        val end = System.currentTimeMillis() + 10_000
        while (latch.count > 0 && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            latch.await(20, TimeUnit.MILLISECONDS)
        }
        assertFalse(ok)
        assertTrue(message.isNotEmpty())
        val result = model.doWork(bitmap)
        assertEquals(Result.StatusCode.Failed, result.statusCode)
        // The error text is matched by substring, so it only has to contain "init failed".
        assertTrue(result.errMsg.contains("init failed"))
    }
}
