/*
 * Registers the app's handler on a FlutterEngine's method channel and calls it the way Dart would,
 * through dispatchFromDart. Answer records the handler's reply, and each call idles the main
 * looper so that replies posted there arrive before the assertions read them. One test stores a
 * value, reads it back, and calls an unknown method. The other leaves out the key to get an error
 * reply.
 */
package com.tencent.kandian.biz.flutter

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The `kd.method.channel` that Flutter pages call the app through. */
@RunWith(RobolectricTestRunner::class)
class FlutterMethodChannelTest {
    private class Answer : MethodChannel.Result {
        var value: Any? = null
        var notImplemented = false
        override fun success(result: Any?) { value = result }
        /**
         * Keeps only the error code, which is what the failure test compares.
         */
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { value = errorCode }
        override fun notImplemented() { notImplemented = true }
    }

    @Test
    fun aValueThePageStoresIsReadBackAndUnknownMethodsAreNotImplemented() {
        val engine = FlutterEngine(RuntimeEnvironment.getApplication())
        FlutterMethodChannelUtils.initMethodChannel(engine, FlutterMethodChannelUtils.METHOD_CHANNEL_NAME)
        fun call(method: String, args: Any?) = Answer().also {
            engine.dartExecutor.dispatchFromDart(FlutterMethodChannelUtils.METHOD_CHANNEL_NAME, MethodCall(method, args), it)
            ShadowLooper.idleMainLooper()
        }
        call("setSpValue", mapOf("paramSpKey" to "kd_flutter_test_key", "paramSpValue" to "stored"))
        assertEquals("stored", call("getSpValue",
            mapOf("paramSpKey" to "kd_flutter_test_key", "paramSpDefaultValue" to "none")).value)
        assertTrue(call("noSuchMethod", null).notImplemented)
    }

    @Test
    fun aCallItsHandlerFailsOnIsAnsweredWithAnError() {
        val engine = FlutterEngine(RuntimeEnvironment.getApplication())
        FlutterMethodChannelUtils.initMethodChannel(engine, FlutterMethodChannelUtils.METHOD_CHANNEL_NAME)
        val answer = Answer()
        engine.dartExecutor.dispatchFromDart(FlutterMethodChannelUtils.METHOD_CHANNEL_NAME,
            MethodCall("getSpValue", mapOf("paramSpDefaultValue" to "none")), answer)
        ShadowLooper.idleMainLooper()
        assertEquals("handleFunction error", answer.value)
    }
}
