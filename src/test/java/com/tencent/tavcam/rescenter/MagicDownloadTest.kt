/*
 * Drives a magic material from listing to download, then to the local materials screen. A loopback
 * server serves a one-entry zip for "m1" and a 404 for "gone". The material resource service is
 * replaced by a proxy that builds both entities on a worker thread. The registered download
 * service fills in their download state before they are posted. The single test lists both
 * materials, downloads "m1" and looks at it again. It then fails to download "gone" and opens the
 * local screen. Each step relies on what the earlier steps left on disk.
 */
package com.tencent.tavcam.rescenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.idleUntil
import com.tencent.router.core.IService
import com.tencent.router.core.Router
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.TavCamUtils
import com.tencent.tavcam.ui.camera.activity.MaterialLocalManageActivity
import com.tencent.tavcam.uibusiness.camera.data.MagicData
import com.tencent.tavcam.uibusiness.camera.data.MaterialDownloadInfo
import com.tencent.tavcam.uibusiness.camera.manager.MaterialDataManager
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.repository.Resource
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Magic materials of the camera's magic panel: the material host is a server of this test on 127.0.0.1, the
 * video SDK's download service (as its mapping registers it) fetches and unpacks them; the material list is the
 * gateway's, answered here with the download state that the download service keeps, as the gateway service fills it.
 */
@RunWith(RobolectricTestRunner::class)
class MagicDownloadTest {
    /**
     * Port 0 lets the system pick a free port. The URL base at 109 reads it back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The zip is rebuilt for each request and holds one entry, template.json, containing "{}".
        // The test later looks for that file in the unpacked folder.
        createContext("/magic/m1.zip") { ex ->
            val zip = ByteArrayOutputStream().also { bytes ->
                ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("template.json")); it.write("{}".toByteArray()) }
            }.toByteArray()
            // The declared length equals the zip size, so the client reads exactly the archive
            // bytes.
            ex.sendResponseHeaders(200, zip.size.toLong())
            ex.responseBody.use { it.write(zip) }
        }
        // A 404 with length -1 sends no body, so downloading "gone" has to end in STATUS_FAILED.
        createContext("/magic/gone.zip") { ex ->
            ex.sendResponseHeaders(404, -1)
            ex.close()
        }
        start()
    }

    /**
     * The lifecycle is forced to RESUMED so that LiveData observers registered with this owner are
     * active and receive values.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }.apply { registry.currentState = Lifecycle.State.RESUMED }

    @After
    fun tearDown() {
        server.stop(0)
        // Clears every service registered here, so a later test does not find this test's proxy.
        Router.unregisterAllService()
    }

    @Test
    fun aDownloadedMagicIsListedByTheLocalManagerAndAMissingOneFails() {
        val app = RuntimeEnvironment.getApplication()
        val base = "http://127.0.0.1:${server.address.port}/magic/"
        // Builds fresh entities on each call, so the download state filled in at 121 reflects what
        // is on disk at that moment. "gone" points at the 404 context.
        fun listed() = listOf("m1", "gone").map {
            MaterialEntity(it, "magic $it", "$base$it.zip", "", 0, "kandian_camera", "sub", "", "", emptyMap(), MaterialExtra())
        }
        Router.init(app)
        // The registration is removed first, so the proxy below is the service that getService
        // returns.
        Router.unregisterService(MaterialResourceService::class.java)
        // Only the two list methods are answered. Every other method of the service returns null.
        Router.registerServiceForTest(MaterialResourceService::class.java, Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(MaterialResourceService::class.java)) { _, m, _ ->
            if (m.name == "getMaterialsBySubCategoryId" || m.name == "getMaterialsByCategoryId") {
                MutableLiveData<Resource<List<MaterialEntity>>>().also { data ->
                    thread {
                        val list = listed()
                        Router.getService(MaterialDownloadService::class.java).syncFillDownloadInfo(list)
                        data.postValue(Resource.success(list))
                    }
                }
            } else null
        } as MaterialResourceService)
        TavCamUtils.init(app)
        ResCenterConfig.init() // as the camera SDK's start does
        val factory = MaterialDataManager.getMagicDataFactory()

        // The panel lists the sub-category, then a tap on an item downloads it.
        var magics: List<MagicData>? = null
        factory.getMagicListByCategory("sub", owner) { magics = it }
        idleUntil { magics != null }
        // Before any download, neither material is reported as downloaded.
        assertEquals(listOf(false, false), magics!!.map { it.isResDownload })

        // Keeps the latest progress update and waits until its status is success or failure. The
        // caller gets that final update.
        fun download(id: String): MaterialDownloadInfo {
            var last: MaterialDownloadInfo? = null
            factory.downloadMaterialFile(id, owner) { last = it }
            idleUntil { last?.status == MaterialDownloadInfo.STATUS_SUCCESS || last?.status == MaterialDownloadInfo.STATUS_FAILED }
            return last!!
        }
        val done = download("m1")
        assertEquals(MaterialDownloadInfo.STATUS_SUCCESS, done.status)
        // The download's path is the unpacked folder, which must contain the zip's only entry.
        assertTrue(File(done.path, "template.json").isFile)
        // A second look at the item finds it downloaded.
        var m1: MagicData? = null
        factory.getMagicData("m1", owner) { m1 = it }
        idleUntil { m1 != null }
        // Looking the item up again calls the resource proxy, which fills the state from the
        // download service. That state now shows "m1" on disk.
        assertTrue(m1!!.isResDownload)
        assertEquals(MaterialDownloadInfo.STATUS_FAILED, download("gone").status)

        // The local materials screen lists the downloaded one alone.
        val screen = Robolectric.buildActivity(MaterialLocalManageActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Only "m1" ever finished downloading, so the screen lists one item.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
