package com.tencent.kandian

import android.app.Activity
import android.app.Application
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.KanDianRuntime
import com.tencent.kandian.biz.login.AgreementHelper
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.splash.SplashActivity
import com.tencent.kandian.repo.proto.KDRequest
import com.tencent.kandian.repo.proto.account.accountLogin
import com.tencent.kandian.repo.proto.cmd0xb81.oidb_cmd0xb81
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.mobileqq.pb.ByteStringMicro
import java.lang.reflect.Modifier
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Runs [block] off the main thread, idling the main looper (where the app's coroutines resume) until it ends (10 s at most). */
fun <T> awaitIo(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    val deadline = System.currentTimeMillis() + 10_000
    while (!result.isCompleted && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }
    if (!result.isCompleted) {
        result.cancel()
        throw AssertionError("not done within 10 s")
    }
    @Suppress("OPT_IN_USAGE")
    return result.getCompleted()
}

/**
 * Agrees to the privacy policy on the splash and on the login screen, as a user does: the app's
 * initializers then run (KanDianApplication waits for that agreement).
 */
fun FakeWnsServer.agreeToPolicy() {
    AgreementHelper.agreeFromStartUp()
    AgreementHelper.agreeFromLogin()
}

/** Agrees to the privacy policy and signs in as a visitor, as the login screen does. */
fun FakeWnsServer.signInAsVisitor() {
    agreeToPolicy()
    val accounts = KanDianApplication.runtime.accountRepository
    accounts.login(Robolectric.buildActivity(Activity::class.java).get(), LoginPlatform.VISITOR, 0)
    awaitIo { while (accounts.queryLoginInfo().kdId != kdId) delay(10) }
}

/**
 * Opens the login screen as the splash does for a signed-out user who has agreed to the policy, ticks the screen's
 * agreement box and taps its login button [button] (past the buttons' double-click guard).
 */
fun FakeWnsServer.tapLoginButton(button: Int): LoginActivity {
    agreeToPolicy()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
    SplashActivity.startNextActivityAndFinish(splash)
    val screen = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    screen.findViewById<View>(R.id.agreementCheckBox).performClick()
    screen.findViewById<View>(button).performClick()
    return screen
}

/** The server answers each user's profile (0xb81): [nick] of the asked uin, a head picture's address, activity level 3. */
fun FakeWnsServer.answerProfiles(nick: (Long) -> String) {
    handlers["oidbv2://0xb81/79"] = { request ->
        val uin = oidb_cmd0xb81.ReqBody().mergeFrom(request).msg_get_user_info_req.msg_account_info.get()[0].uint64_uin.get()
        // A nested message goes out only once set as a whole, as the app's own requests do.
        oidb_cmd0xb81.RspBody().apply {
            msg_get_user_info_rsp.set(oidb_cmd0xb81.GetUserInfoRsp().apply {
                rpt_msg_user_info.add(oidb_cmd0xb81.UserInfo().apply {
                    msg_account_info.set(oidb_cmd0xb81.AccountInfo().apply { uint64_uin.set(uin) })
                    bytes_nick.set(ByteStringMicro.copyFromUtf8(nick(uin)))
                    msg_head_info.set(oidb_cmd0xb81.HeadInfo().apply { str_url.set("http://127.0.0.1/head/") })
                    activity_level.set(oidb_cmd0xb81.ActivityLevel().apply { level.set(3) })
                })
            })
        }.toByteArray()
    }
}

/**
 * The app's WNS access server on this machine (system property `kandian.wns.server`): each request's
 * business command (KDRequest header) is answered by its handler's bytes as a KDRequest.Reply;
 * a command without a handler gets error code -1, a command of [wnsCodes] that WNS code. Visitor login
 * is answered with kdId [kdId].
 */
class FakeWnsServer(val kdId: Long = 1001L) : AutoCloseable {
    val handlers = HashMap<String, (ByteArray) -> ByteArray>()
    val wnsCodes = HashMap<String, Int>()
    val commands = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        // The agreement starts the app's initializers once a process; each test is a new process.
        AgreementHelper::class.java.getDeclaredField("hasDispatchAgreementEvent").apply { isAccessible = true }.set(null, false)
        dropEarlierAppStarts()
        handlers["trpc://trpc.tkdcity.account_login.AccountLogin/Login"] = {
            accountLogin.LoginResponse().apply {
                account.set(accountLogin.Account().apply { kdid.set(kdId) })
                login_sig.set(accountLogin.LoginSig().apply { type.set(1); sig.set(ByteStringMicro.copyFromUtf8("sig")) })
                temporary_login_sig.set(accountLogin.LoginSig().apply { type.set(2); sig.set(ByteStringMicro.copyFromUtf8("tmp")) })
            }.toByteArray()
        }
        server.createContext("/") { exchange ->
            val bytesIn = exchange.requestBody.readBytes()
            // a command sent without the KD header (oidbv2://0xf8b/1) is the path itself, its body the bytes as sent
            val bare = exchange.requestURI.path.substringAfter("/wns/").takeIf { it.contains("://") }
            val request = if (bare != null) null else runCatching { KDRequest.Request().mergeFrom(bytesIn) }.getOrNull()
            val command = bare ?: request?.header?.command?.get()?.takeIf { it.isNotEmpty() } ?: exchange.requestURI.path.substringAfter("/wns/")
            commands.add(command)
            val handler = handlers[command]
            val reply = KDRequest.Reply()
            if (handler == null) reply.err_code.set(-1)
            else reply.body.set(ByteStringMicro.copyFrom(handler(request?.body?.get()?.toByteArray() ?: bytesIn)))
            val bytes = reply.toByteArray()
            wnsCodes[command]?.let { exchange.responseHeaders.add("Wns-Code", it.toString()) }
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("kandian.wns.server", "http://127.0.0.1:${server.address.port}")
    }

    /**
     * Each test is a new process: the observers that earlier tests' app starts put on the process-wide event bus (their
     * application, runtime and initializers) are dropped, or an agreement or a login would start every earlier app again.
     */
    private fun dropEarlierAppStarts() {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val bus = LifecycleEventBus::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(LifecycleEventBus) as Map<Class<*>, MutableMap<Any, Any>>
        fun captured(o: Any) = o.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
            .mapNotNull { runCatching { it.isAccessible = true; it.get(o) }.getOrNull() }
        fun earlierApp(v: Any) = (v is Application && v !== app) || (v is KanDianRuntime && v.app !== app)
        val earlierInitializers = bus.values.flatMap { it.keys }.map(::captured).filter { it.any(::earlierApp) }
            .flatten().filterIsInstance<BaseInitializer>()
        bus.values.forEach { observers ->
            observers.keys.removeIf { o -> captured(o).any { v -> earlierApp(v) || earlierInitializers.any { it === v } } }
        }
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("kandian.wns.server")
    }
}
