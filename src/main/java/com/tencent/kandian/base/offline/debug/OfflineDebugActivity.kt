/*
 * Provides a debug screen that registers an offline service with DebugTools and then shows the
 * fragment DebugTools supplies. When the local flag mockOfflineRetryAndFallback is set, it
 * registers a separately built service whose HTTP engine always fails, so retry and fallback paths
 * can be exercised. That service uses a client version taken from the launching intent. Otherwise
 * it registers the app's real service. If DebugTools is then not debuggable, the activity shows a
 * toast and closes before any layout is set.
 */
package com.tencent.kandian.base.offline.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.constants.AppConstants
import com.tencent.kandian.base.ktx.appContext
import com.tencent.kandian.base.offline.OfflinePrefLogger
import com.tencent.kandian.base.offline.adpter.OfflineDownloader
import com.tencent.kandian.base.offline.adpter.OfflineLogger
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.offline.OfflineService
import com.tencent.kandian.offline.debug.DebugTools
import com.tencent.kandian.offline.net.IHttpEngine
import java.io.File
import kotlinx.coroutines.launch

class OfflineDebugActivity : BaseActivity() {
    private val coroutineScope by lazy {
        lifecycleScope
    }

    /**
     * Every request fails. execute returns code -1 directly, and request reports onFailure from a
     * coroutine in the activity's lifecycle scope, which is cancelled once the activity is
     * destroyed.
     */
    private val mockOfflineHttpFailedEngine = object : IHttpEngine {
        override fun execute(url: String): IHttpEngine.HttpResponse {
            return IHttpEngine.HttpResponse(-1, "模拟 HTTP 失败")
        }

        override fun request(url: String, callBack: IHttpEngine.HttpCallBack) {
            coroutineScope.launch {
                callBack.onFailure("模拟 HTTP 失败")
            }
        }

    }

    /**
     * This service is built only on the mock path. It keeps its packages in its own
     * offline_packages folder under the app data path, with a fixed uin "0" and its own client
     * version.
     */
    private val mockService by lazy {
        val root = AppConstants.APP_DATA_PATH + File.separator + "offline_packages"

        OfflineService.Builder(appContext, OfflineLogger(), OfflineDownloader(KanDianApplication.getRuntime().commonDownloader), mockOfflineHttpFailedEngine)
            .setOfflineRoot(root)
            .setUinFetcher { "0" }
            .setClientVersion("3.2.6")
            .build()
            .apply {
                registerGlobalStateChangedListener(OfflinePrefLogger)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#FFFFFF")))
        }

        if (LocalConfig.getBoolean("mockOfflineRetryAndFallback", false)) {
            // The extra is absent when the activity is opened without start(). The default 3.2.6
            // then matches the mock service's own client version.
            val clientVersion = intent.getStringExtra(MOCK_CLIENT_VERSION) ?: "3.2.6"
            DebugTools.setDebugOfflineService(mockService, DebugTools.FallbackConfig(
                mockClientVersion = clientVersion,
                local32FallbackJsonFile = "fallback32_version_support.json",
                local64FallbackJsonFile = "fallback64_version_support.json",
                remote32FallbackUrl = "https://cdn.example/kd/offline_fallback/fallback32_version_support.json",
                remote64FallbackUrl = "https://cdn.example/kd/offline_fallback/fallback64_version_support.json"
            ))
        } else {
            DebugTools.setDebugOfflineService(KanDianApplication.getRuntime().offlineService)
        }

        // This check runs after registration. The toast names what it needs: a debug build with
        // the Offline-debug dependency and a service already set.
        if (!DebugTools.isDebuggable()) {
            Toast.makeText(this, "请确认是否 debug 包且依赖了 Offline-debug, 以及是否调用了 DebugTools.setDebugOfflineService()", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        setContentView(R.layout.activity_offline_debug)
        val fragment: Fragment = DebugTools.getDebugOfflineServiceFragment()
        // commitAllowingStateLoss avoids an exception if the activity state was already saved, at
        // the cost of possibly losing this transaction on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        private const val MOCK_CLIENT_VERSION = "mock_client_version"

        fun start(context: Context, mockVersion: String) {
            val intent = Intent().apply {
                putExtra(MOCK_CLIENT_VERSION, mockVersion)
            }
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.setClass(context, OfflineDebugActivity::class.java)
            context.startActivity(intent)
        }
    }
}
