package com.tencent.kandian.biz.publisher

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.idleUntil
import com.tencent.kandian.signInAsVisitor
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.publisher.topicSdkImpl.PublisherActivity
import com.tencent.kandian.repo.proto.bind_phone.bindPhone
import com.tencent.kandian.repo.proto.cmd0xfc4.CosSecret
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A visitor whose phone the server says is bound signs in (the agreement starts the publisher SDK with the app's
 * adapters): the publisher opens for them once the login page the bridge shows succeeds.
 */
fun FakeWnsServer.signInWithBoundPhone() {
    handlers["trpc://trpc.tkdcity.bind_phone.BindPhone/CheckBindStatus"] = {
        bindPhone.CheckBindStatusReply().apply { is_bind.set(true); phone_number.set("13800000000") }.toByteArray()
    }
    signInAsVisitor()
}

/**
 * The publisher page that [opener] started through PublisherBridge, as the app shows it: a login page the bridge opens
 * first (a visitor must sign in) succeeds, then the started PublisherActivity (hosting [page], when given) is built
 * and set up.
 */
fun startedPublisher(opener: Activity, page: Class<*>? = null): PublisherActivity {
    var started: Intent? = null
    idleUntil(stepMs = 20) {
        shadowOf(opener).nextStartedActivityForResult?.let { login ->
            if (login.intent.component?.className == LoginActivity::class.java.name) {
                shadowOf(opener).receiveResult(login.intent, Activity.RESULT_OK, null)
            }
        }
        started = generateSequence { shadowOf(opener).nextStartedActivity }
            .firstOrNull { it.component?.className == PublisherActivity::class.java.name &&
                (page == null || it.getBundleExtra("key_publisher_page_bundle")?.getString("pageId") == page.name) }
        started != null
    }
    return Robolectric.buildActivity(PublisherActivity::class.java, started ?: error("no publisher page started")).setup().get()
}

/** The SDK page [page] that [from] opened (a PublisherActivity with that page id), built and set up. */
fun startedPage(from: Activity, page: Class<*>): PublisherActivity {
    var intent: Intent? = null
    idleUntil(stepMs = 20) {
        intent = generateSequence { shadowOf(from).nextStartedActivity }
            .firstOrNull { it.getBundleExtra("key_publisher_page_bundle")?.getString("pageId") == page.name }
        intent != null
    }
    return Robolectric.buildActivity(PublisherActivity::class.java, intent ?: error("${page.simpleName} not opened")).setup().get()
}

/**
 * The COS server on this machine (setting `cos.endpoint`) with the temporary key that [wns] hands out (0xfc4): it keeps
 * each uploaded file's text by its path, or refuses every upload when [refuse].
 */
class LocalCos(wns: FakeWnsServer, refuse: Boolean = false) : AutoCloseable {
    val stored = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { ex ->
            val query = ex.requestURI.query ?: ""
            val body = when {
                refuse || ex.requestHeaders.getFirst("x-cos-security-token") != "token" -> null
                query == "uploads" -> "<InitiateMultipartUploadResult><UploadId>u1</UploadId></InitiateMultipartUploadResult>"
                query.startsWith("partNumber=1") -> "".also { stored[ex.requestURI.path] = String(ex.requestBody.readBytes()) }
                else -> "<CompleteMultipartUploadResult/>"
            }?.toByteArray()
            val size = body?.size ?: 0
            ex.sendResponseHeaders(if (body == null) 403 else 200, if (size == 0) -1 else size.toLong())
            if (size > 0) ex.responseBody.write(body)
            ex.close()
        }
        server.start()
        System.setProperty("cos.endpoint", "http://127.0.0.1:${server.address.port}")
        wns.answerCosKey()
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("cos.endpoint")
    }
}

/** The server hands out a temporary COS key (0xfc4) whose session token the local COS server takes. */
fun FakeWnsServer.answerCosKey() {
    handlers["oidbv2://0xfc4/1"] = {
        CosSecret.RspBody().apply {
            secret_type.set(1)
            temporary_secret.set(CosSecret.TemporarySecret().apply {
                tmp_secret_id.set("id"); tmp_secret_key.set("key"); session_token.set("token")
                start_time.set(System.currentTimeMillis()); expired_time.set(System.currentTimeMillis() + 600_000)
            })
        }.toByteArray()
    }
}

/** The device's media store: the rows a test puts under each content address. */
class DeviceMedia : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(projection).apply { rows[uri]?.forEach { addRow(it) } }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        val rows = mutableMapOf<Uri, List<Array<Any>>>()
    }
}
