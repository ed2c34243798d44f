/*
 * Runs the material resource service against a local HTTP server that plays the gateway. gateway
 * starts the server on a free port, records the command of each request and points
 * tavcut.gateway.url at it. setUp initialises Router, registers the network services and a
 * DeviceService proxy, then runs the two generated mappings; each test then gets
 * MaterialResourceService from Router. last observes the returned LiveData and pumps the main
 * looper until the awaited status arrives: 0 where data is read, 2 where the 503 is expected.
 * tearDown stops the server, clears the property and unregisters every service, so each test
 * starts from an empty registry.
 */
package com.tencent.videocut.resource

import android.os.Looper
import androidx.lifecycle.LiveData
import com.sun.net.httpserver.HttpServer
import com.tencent.router.annotation.Service
import com.tencent.router.core.Router
import com.tencent.router.stub.RouterMapping_resource
import com.tencent.router.stub.RouterMapping_tavcut_module
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaCategory
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.weishi.common.appHeader.Downstream
import com.tencent.trpcprotocol.weishi.common.appHeader.Response
import com.tencent.trpcprotocol.weishi.common.appHeader.ResponseHead
import com.tencent.trpcprotocol.weishi.common.appHeader.Upstream
import com.tencent.videocut.base.interfaces.AppSessionService
import com.tencent.videocut.base.interfaces.DeviceService
import com.tencent.videocut.base.interfaces.NetworkApiService
import com.tencent.videocut.base.interfaces.PackageService
import com.tencent.videocut.base.interfaces.PageMonitorService
import com.tencent.videocut.base.interfaces.PreferencesService
import com.tencent.videocut.base.interfaces.RequestService
import com.tencent.videocut.base.network.NetworkApiServiceImpl
import com.tencent.videocut.base.network.service.AppSessionServiceImpl
import com.tencent.videocut.base.network.service.PackageServiceImpl
import com.tencent.videocut.base.network.service.PageMonitorServiceImpl
import com.tencent.videocut.base.network.service.PreferenceServiceImpl
import com.tencent.videocut.base.network.service.RequestServiceImpl
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.repository.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/**
 * The gateway is a server of this test on 127.0.0.1 (tavcut.gateway.url). The services are registered as the
 * network and resource mappings register them; the device, whose service waits on the app's start, answers blanks.
 */
@RunWith(RobolectricTestRunner::class)
class MaterialResourceServiceTest {
    /**
     * Null until gateway runs, so tearDown stops the server only when a test started one.
     */
    private var server: HttpServer? = null
    /**
     * The command of the first request in the last Upstream received. The server's handler thread
     * writes it, and the test reads it only after last returns.
     */
    private var cmd: String? = null

    /**
     * With status 200 the reply is a Downstream holding a single response with ret 0 and the given
     * body. With any other status the reply body is empty.
     */
    private fun gateway(status: Int, body: ByteArray) {
        val downstream = Downstream.newBuilder().addResponse(Response.newBuilder()
            .setHead(ResponseHead.newBuilder().setRet(0)).setBody(com.google.protobuf.ByteString.copyFrom(body)))
            .build().toByteArray()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                cmd = Upstream.parseFrom(ex.requestBody.readBytes()).getRequest(0).head.cmd
                val answer = if (status == 200) downstream else ByteArray(0)
                // HttpServer takes -1 as the length for no body. For the 503 the answer has size
                // 0, takeIf rejects it and -1 is sent. A 200 sends the Downstream's byte count.
                ex.sendResponseHeaders(status, answer.size.toLong().takeIf { it > 0 } ?: -1)
                ex.responseBody.use { it.write(answer) }
            }
            start()
        }
        // The context "/" matches every path, so requests to /gateway reach the handler.
        System.setProperty("tavcut.gateway.url", "http://127.0.0.1:${server!!.address.port}/gateway")
    }

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        Router.registerService(AppSessionService::class.java, AppSessionServiceImpl::class.java, Service.Mode.LAZY_SINGLETON)
        Router.registerService(NetworkApiService::class.java, NetworkApiServiceImpl::class.java, Service.Mode.LAZY_SINGLETON)
        Router.registerService(PackageService::class.java, PackageServiceImpl::class.java, Service.Mode.LAZY_SINGLETON)
        Router.registerService(PageMonitorService::class.java, PageMonitorServiceImpl::class.java, Service.Mode.LAZY_SINGLETON)
        Router.registerService(PreferencesService::class.java, PreferenceServiceImpl::class.java, Service.Mode.LAZY_SINGLETON)
        Router.registerService(RequestService::class.java, RequestServiceImpl::class.java, Service.Mode.LAZY_SINGLETON)
        // The proxy answers each DeviceService call by return type: String gives an empty string,
        // primitive boolean gives false, and every other type gets the Integer 0.
        Router.registerServiceForTest(DeviceService::class.java, Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(DeviceService::class.java)) { _, method, _ ->
            when (method.returnType) { String::class.java -> ""; java.lang.Boolean.TYPE -> false; else -> 0 } } as DeviceService)
        // MaterialResourceService is obtained from Router only after these two mappings have run.
        RouterMapping_tavcut_module.map()
        RouterMapping_resource.map()
    }

    @After
    fun tearDown() {
        server?.stop(0)
        System.clearProperty("tavcut.gateway.url")
        Router.unregisterAllService()
    }

    /**
     * Each round idles the main looper so that posted LiveData values reach the observer, then
     * sleeps 20 ms, for at most 15 s. On timeout the last value seen is returned even if its
     * status differs. If nothing arrived, the !! throws.
     */
    private fun <T> last(data: LiveData<Resource<T>>, status: Int): Resource<T> {
        var last: Resource<T>? = null
        data.observeForever { last = it }
        val end = System.currentTimeMillis() + 15_000
        while (last?.status != status && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return last!!
    }

    @Test
    fun subCategoriesComeFromTheGatewayAndAreStored() {
        // Builds a category whose name is "n" followed by its id.
        val sub = { id: String -> stMetaCategory.newBuilder().setId(id).setName("n$id").build() }
        // The reply maps "filter" to a category with hash h1 and three levels: s1 and s2 below it,
        // and s2a below s2.
        gateway(200, MaterialServer.stWSBatchGetMaterialCategoryListRsp.newBuilder().putCategorys("filter",
            stMetaCategory.newBuilder().setId("filter").setHash("h1").addSubCategory(sub("s1"))
                .addSubCategory(sub("s2").toBuilder().addSubCategory(sub("s2a"))).build()).build().toByteArray())
        val service = Router.getService(MaterialResourceService::class.java)

        val result = last(service.getSubCategoryByCategoryId("filter"), 0)
        // The service reached the gateway with the batch category list command.
        assertEquals("tvc.WSBatchGetMaterialCategoryList", cmd)
        // read back from the database: the third level keeps its parent as grandfather
        assertEquals(setOf("s1", "s2", "s2a"), result.data!!.map { it.id }.toSet())
        assertEquals("s2", result.data!!.first { it.id == "s2a" }.parentSubId)
        // The category's hash h1 is kept in the preferences file category_version_sp_name under
        // the key category_versionfilterrelease.
        assertEquals("h1", Router.getService(PreferencesService::class.java)
            .getString("category_version_sp_name", "category_versionfilterrelease", null))
    }

    @Test
    fun materialsOfASubCategoryComeFromTheGateway() {
        // The page holds one material, m1, and isFinish is set to 1.
        gateway(200, MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder()
            .addMaterials(stMetaMaterial.newBuilder().setId("m1")).setIsFinish(1).build().toByteArray())
        val service = Router.getService(MaterialResourceService::class.java)

        val result = last(service.getMaterialsBySubCategoryId("filter", "s1"), 0)
        assertEquals(listOf("m1"), result.data!!.map { it.id })
    }

    @Test
    fun anErrorAnswerOfTheGatewayIsAnErrorResource() {
        gateway(503, ByteArray(0))
        val service = Router.getService(MaterialResourceService::class.java)

        // The empty reply with HTTP 503 yields a resource of status 2 whose errorCode is that HTTP
        // status.
        val result = last(service.getPagedMaterialsBySubCategoryId("filter", "s1", ""), 2)
        assertEquals(503, result.errorCode)
    }
}
