package com.tencent.tkd.topicsdk

import android.app.Activity
import android.os.Bundle
import com.tencent.tkd.topicsdk.interfaces.BaseUploader
import com.tencent.tkd.topicsdk.interfaces.IDialogBuilder
import com.tencent.tkd.topicsdk.interfaces.IPage
import com.tencent.tkd.topicsdk.interfaces.IThreadManager
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment

/**
 * The host side of the SDK for tests: adapters that answer with defaults, except the ones a test
 * sets (publish answer, uploader outcome), and records of what the SDK asked of them.
 */
object TestHost {
    val calls = mutableListOf<Pair<String, Array<out Any?>>>()
    var publishAnswer: Triple<Int, String, String> = Triple(0, "", "rowkey1")

    /** Answers of the host's adapters by method name, in place of the defaults. */
    val answers = mutableMapOf<String, (Array<out Any?>) -> Any?>()

    /** Upload succeeds with a CDN url of the file's name, unless the path contains "fail". */
    val uploader = object : BaseUploader() {
        override fun upload(filePath: String) {
            calls.add("upload" to arrayOf(filePath))
            if (filePath.contains("fail")) uploadListener?.onFailed(filePath)
            else uploadListener?.onSuccess("https://cdn.test/" + filePath.substringAfterLast('/'))
        }
        override fun resumeFromAppRestart(filePath: String) {}
        override fun cancel() {}
        override fun pause() {}
        override fun resume() {}
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        val a = args ?: emptyArray()
        calls.add(m.name to a)
        val answer = answers[m.name]
        when {
            answer != null -> answer(a)
            m.name == "publishArticle" ->
                (a[1] as (Int, String?, String?, String?) -> Unit).invoke(publishAnswer.first, publishAnswer.second, publishAnswer.third, "")
            m.returnType == Boolean::class.javaPrimitiveType -> false
            m.returnType == Int::class.javaPrimitiveType -> 0
            m.returnType == String::class.java -> RuntimeEnvironment.getApplication().cacheDir.path
            else -> null
        }
    } as T

    fun install() {
        calls.clear()
        answers.clear()
        publishAnswer = Triple(0, "", "rowkey1")
        val config = TopicSDKConfig(
            context = RuntimeEnvironment.getApplication(), pageOpener = fake(), logger = fake(), account = fake(),
            dataReporter = fake(), dataTransfer = fake(), userActionHandler = fake(),
            threadManager = IThreadManager { _, runnable -> runnable.run() }, theme = fake(), toast = fake(),
            permission = fake(), webViewOpener = fake(), imageLoader = fake(), uploader = uploader, viewPager = fake(),
            floatViewManager = fake(), storageConfigProxy = fake(), emotionProxy = fake(), videoCompressor = fake(),
            publishConfig = fake(), publishArticleDialogBuilderClz = IDialogBuilder::class.java
        )
        TopicSDK.instance().initial(config)
        // one SDK per process: later tests swap in their own adapters
        TopicSDK::class.java.getDeclaredField("config").apply { isAccessible = true }.set(TopicSDK.instance(), config)
    }

    /** The host's page: an activity and its arguments, as the app's publisher activity gives them. */
    class Page(private val host: Activity, private var args: Bundle?) : IPage {
        override fun getActivity(): Activity = host
        override fun getArguments(): Bundle? = args
        override fun setArguments(bundle: Bundle?) {
            args = bundle
        }
    }
}
