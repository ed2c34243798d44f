package com.tencent.ilivesdk.trtcservice

import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.idleUntil
import com.tencent.tavcut.InitialCallback
import com.tencent.tavcut.TavSdk
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The Light SDK's download on this machine (system property `videocut.downloads.url`): the light assets package that
 * the app's effect init service (`RIJLightSDKInitService`) fetches before the anchor's TRTC preview starts. The
 * package's two native libraries are copies of a small library of this JVM, which loads on any machine: the Light SDK
 * here is a Java stand-in and needs no native code.
 */
class LightAssetsServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/sdk/") { ex ->
            val body = assets()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        System.setProperty(PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    private fun assets(): ByteArray {
        val lib = File(System.getProperty("java.home"), "lib/libsyslookup.so").readBytes()
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for (name in listOf("libv8jni.so", "liblight-sdk.so")) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(lib)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /**
     * The video SDK's start, as the publisher's start runs it once libpag has loaded (`Publisher.initTAVSDK`; this
     * machine has no libpag): it prepares the light assets, whose folder the live's effect init service reads
     * (`TavSdk.lightSdkAssetSavePath`). No licence ships, so the start itself then fails its licence check.
     */
    fun startVideoSdk() {
        TavSdk.initial(RuntimeEnvironment.getApplication(), "license.rijvideo.lic", "app", "entry", object : InitialCallback {
            override fun initSuccess() {}

            override fun initFailed(errCode: InitialCallback.ErrorCode, errMsg: String) {}
        })
        idleUntil { TavSdk.lightSdkAssetSavePath.isNotEmpty() }
    }

    override fun close() {
        server.stop(0)
        System.clearProperty(PROPERTY)
    }

    companion object {
        const val PROPERTY = "videocut.downloads.url"
    }
}
