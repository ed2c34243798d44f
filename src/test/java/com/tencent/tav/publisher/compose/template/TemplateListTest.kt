package com.tencent.tav.publisher.compose.template

import androidx.compose.ui.semantics.SemanticsActions
import com.google.protobuf.ByteString
import com.sun.net.httpserver.HttpServer
import com.tencent.tav.publisher.MultiMediaPickerActivityTest
import com.tencent.tav.publisher.compose.base.LoadingRoundProgressBarDialog
import com.tencent.tavcut.app.R
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaCategory
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.weishi.common.appHeader.Downstream
import com.tencent.trpcprotocol.weishi.common.appHeader.Response
import com.tencent.trpcprotocol.weishi.common.appHeader.ResponseHead
import com.tencent.trpcprotocol.weishi.common.appHeader.Upstream
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The editor's template list, opened as MultiMediaPickerActivityTest opens the editor. It runs in a JVM of its own
 * (the pom's fresh-process-tests): after an earlier test of the JVM had composed, the list did not recompose when its
 * templates came (Compose's main dispatcher and its frame clock are made once per JVM).
 */
@RunWith(RobolectricTestRunner::class)
class TemplateListTest {
    private val app = RuntimeEnvironment.getApplication()
    private val steps = MultiMediaPickerActivityTest()

    /**
     * The gateway (a server of this test on 127.0.0.1, tavcut.gateway.url): the editor's template category holds two
     * templates, "Beat" and "Film" (one sub category, one page); any other request gets an empty answer.
     */
    private fun startTemplateGateway(): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = when (Upstream.parseFrom(ex.requestBody.readBytes()).getRequest(0).head.cmd) {
                "tvc.WSBatchGetMaterialCategoryList" -> MaterialServer.stWSBatchGetMaterialCategoryListRsp.newBuilder()
                    .putCategorys("kandian_videofunny", stMetaCategory.newBuilder().setId("kandian_videofunny")
                        .setHash("t1").addSubCategory(stMetaCategory.newBuilder().setId("s1")).build())
                    .build().toByteString()
                "tvc.WSGetMaterialPageByCategroy" -> MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder()
                    .setIsFinish(1).addMaterials(stMetaMaterial.newBuilder().setId("beat").setName("Beat"))
                    .addMaterials(stMetaMaterial.newBuilder().setId("film").setName("Film")).build().toByteString()
                else -> ByteString.EMPTY
            }
            val answer = Downstream.newBuilder().addResponse(Response.newBuilder()
                .setHead(ResponseHead.newBuilder().setRet(0)).setBody(body)).build().toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        start()
        System.setProperty("tavcut.gateway.url", "http://127.0.0.1:${address.port}/gateway")
    }

    /**
     * Below its preview the editor shows the template list: the clear entry, then the templates of its category from
     * the gateway. A tap on one picks it and prepares it, first the light library (a progress dialog shows); the
     * library's address is not reached here, so the preparation fails: the dialog closes and no template is applied.
     */
    @Test
    fun theTemplateListShowsTheGatewaysTemplatesAndATapPreparesOne() {
        val server = startTemplateGateway()
        try {
            val (editor, model) = steps.openTheEditorWith(File(app.filesDir, "templated.png"))
            assertTrue(editor.supportFragmentManager.findFragmentById(R.id.bottom_container) is TemplateListFragment)
            val clear = app.getString(R.string.template_item_clear)
            val labels = setOf(clear, "Beat", "Film")
            steps.waitForFrames(15) { steps.bottomNodes(editor).count { steps.textOf(it) in labels } == 3 }
            assertEquals(listOf(clear, "Beat", "Film"),
                steps.bottomNodes(editor).mapNotNull { steps.textOf(it) }.filter { it in labels })

            // the tile above the name takes the tap
            val beat = steps.bottomNodes(editor).first { steps.textOf(it) == "Beat" }.boundsInRoot
            steps.tap(steps.bottomNodes(editor).first {
                it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.bottom <= beat.top &&
                    it.boundsInRoot.left <= beat.center.x && beat.center.x <= it.boundsInRoot.right
            })
            // the progress dialog was shown (the failure may already have closed it)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is LoadingRoundProgressBarDialog)

            steps.waitForFrames(60) { !dialog.isShowing }
            assertFalse(dialog.isShowing)
            assertEquals(null, model.composeState.templateModel.value)
        } finally {
            server.stop(0)
            System.clearProperty("tavcut.gateway.url")
        }
    }
}
