package com.tencent.kandian.base.downloader

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Environment
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.base.downloader.receiver.KanDianDownloadReceiver
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The end of an APK download, as the web page's download (ReadInJoyWebviewPlugin) does it: the notification's tap
 * goes to KanDianDownloadReceiver, which opens the installer on the file through the app's file provider; a file
 * that is no APK opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ApkDownloadTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun theFinishedDownloadsNotificationOpensTheInstaller() {
        wns.agreeToPolicy()
        val app = RuntimeEnvironment.getApplication()
        val apk = File(Environment.getExternalStorageDirectory(), "kandian/pkg/7/app.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        val tap = android.app.PendingIntent.getBroadcast(app, 0, Intent(app, KanDianDownloadReceiver::class.java).putExtra("filePath", apk.path), android.app.PendingIntent.FLAG_IMMUTABLE)
        NotificationUtils.showNotification("done", 7, 100, 100, tap)

        // The system hands the tap to the receiver the manifest names.
        val delivered = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7).contentIntent).savedIntent
        val receiver = Class.forName(app.packageManager.queryBroadcastReceivers(delivered, 0).single().activityInfo.name).newInstance() as BroadcastReceiver
        receiver.onReceive(app, delivered)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.tencent.rijvideo.provider", install.data!!.authority)

        receiver.onReceive(app, Intent().putExtra("filePath", File(apk.parentFile, "app.zip").path))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
