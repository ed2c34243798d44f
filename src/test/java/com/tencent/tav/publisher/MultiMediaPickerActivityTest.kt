package com.tencent.tav.publisher

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.biz.publisher.common.Publisher
import com.tencent.kandian.biz.publisher.publishTav.PublishTAVRouterActivity
import com.tencent.kandian.idleUntil
import com.tencent.router.core.Router
import com.tencent.router.stub.RouterMapping_picker
import com.tencent.tav.publisher.compose.ComposeActivity
import com.tencent.tav.publisher.compose.ComposePreviewFragment
import com.tencent.tav.publisher.compose.StickerState
import com.tencent.tav.publisher.compose.cut.CutFragment
import com.tencent.tav.publisher.compose.filter.FilterListFragment
import com.tencent.tav.publisher.compose.filter.FilterPanelFragment
import com.tencent.tav.publisher.compose.menu.OpenBottomDetailAction
import com.tencent.tav.publisher.compose.sticker.StickerFragment
import com.tencent.tav.publisher.compose.template.TemplateListFragment
import com.tencent.tav.publisher.compose.text.TextStickerFragment
import com.tencent.tav.publisher.compose.viewmodel.ComposeActivityViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.dispatcher.IEventObserver
import com.tencent.tav.publisher.dispatcher.PublishGraphicResultEvent
import com.tencent.tav.publisher.dispatcher.SimpleEventDispatcher
import com.tencent.tavcam.rescenter.ResCenterConfig
import com.tencent.tavcam.ui.TavCamUtils
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.app.R
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.picker.LocalMediaServiceTest
import com.tencent.videocut.timeline.widget.videotrack.VideoTrackContainerView
import com.tencent.videocut.timeline.widget.videotrack.VideoTrackTimelineView
import com.tencent.videocut.widget.MultiEditText
import com.google.protobuf.ByteString
import com.sun.net.httpserver.HttpServer
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaCategory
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The picker as the app's TAV entry (PublishTAVRouterActivity) opens it, over the media store of LocalMediaServiceTest
 * (one picture), with the publisher SDK started as PublisherBridge starts it, the light assets that the video SDK's
 * start installs and the camera SDK as a passed licence check leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class MultiMediaPickerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** As [idleUntil], letting the main looper's clock run on, so that Compose's frames are drawn. */
    internal fun waitForFrames(seconds: Long, check: () -> Boolean) = idleUntil(stepMs = 20, seconds = seconds, done = check)

    /** The semantics nodes (merged as a tap or a reader takes them) of the editor's bottom panel, a Compose view. */
    internal fun bottomNodes(editor: ComposeActivity): List<SemanticsNode> {
        val panel = editor.supportFragmentManager.findFragmentById(R.id.bottom_container)?.view as? ComposeView
        val root = (panel?.getChildAt(0) ?: return emptyList()) as ViewRootForTest
        // Compose measures anew on drawing, which Robolectric doesn't do: a pending measure (a lazy list's new items)
        // is taken by a layout pass.
        if (root.hasPendingMeasureOrLayout) {
            root.view.requestLayout()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return root.semanticsOwner.getAllSemanticsNodes(true)
    }

    internal fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    internal fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openPickerFromTheTavEntry(picture: File): MultiMediaPickerActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==", 0)
        picture.writeBytes(png)
        LocalMediaServiceTest.rows.clear()
        LocalMediaServiceTest.rows += arrayOf<Any>(picture.path, "image/png", 100L)
        Robolectric.setupContentProvider(LocalMediaServiceTest.FakeMediaStore::class.java, "media")
        Publisher.initTopicSDK(app) // as PublisherBridge starts the publisher SDK before its entries
        Router.init(app)
        RouterMapping_picker.map()
        TavCut.installLightAssets(app.filesDir.path)
        TavCamUtils.init(app) // as a passed licence check leaves the camera SDK
        ResCenterConfig.init()
        // As PublisherBridge opens it: the entry's settings travel as a JSON string.
        val entry = Robolectric.buildActivity(PublishTAVRouterActivity::class.java, Intent(app, PublishTAVRouterActivity::class.java)
            .putExtra(PublishTAVRouterActivity.KEY_TAV_ROUTER_EXTRA, "{}")).setup().get()
        val opened = shadowOf(entry).nextStartedActivity
        return Robolectric.buildActivity(MultiMediaPickerActivity::class.java, opened).setup().get()
    }

    @Test
    fun aPictureChosenFromTheMainEntranceComesBackAsTheGraphicResultEvent() {
        val picture = File(app.filesDir, "chosen.png")
        val picker = openPickerFromTheTavEntry(picture)
        val events = mutableListOf<PublishGraphicResultEvent>()
        val observer = object : IEventObserver<PublishGraphicResultEvent> {
            override fun onEvent(event: PublishGraphicResultEvent) {
                events += event
            }
        }
        SimpleEventDispatcher.addObserver(PublishGraphicResultEvent::class.java, observer)
        try {
            val grid = picker.findViewById<RecyclerView>(R.id.rv_media_list)
            idleUntil { grid.childCount > 0 }
            grid.getChildAt(0).findViewById<View>(R.id.tv_select_num).performClick()
            var next: View? = null
            idleUntil { next = picker.findViewById(R.id.tv_go_next); next?.isEnabled == true }
            next!!.performClick()
            idleUntil { events.isNotEmpty() }
            val image = events.single().imageList.single()
            assertEquals(listOf(picture.path, 4, 3, picture.length()),
                listOf(image.filePath, image.width, image.height, image.fileSizeInBit))
        } finally {
            SimpleEventDispatcher.removeObserver(PublishGraphicResultEvent::class.java, observer)
        }
    }

    /** The editor that [openTheEditorWith] opened last. */
    private lateinit var editorController: ActivityController<ComposeActivity>

    /** The picker's second step ("to the editor") with the picture chosen: the editor it starts, and its view model. */
    internal fun openTheEditorWith(picture: File): Pair<ComposeActivity, ComposeViewModel> {
        val picker = openPickerFromTheTavEntry(picture)
        val grid = picker.findViewById<RecyclerView>(R.id.rv_media_list)
        idleUntil { grid.childCount > 0 }
        grid.getChildAt(0).findViewById<View>(R.id.tv_select_num).performClick()
        var toEditor: View? = null
        idleUntil { toEditor = picker.findViewById(R.id.tv_go_to_compose); toEditor?.visibility == View.VISIBLE }
        toEditor!!.performClick()
        var opened: Intent? = null
        idleUntil { opened = opened ?: shadowOf(picker).nextStartedActivity; opened != null }
        assertEquals(ComposeActivity::class.java.name, opened!!.component!!.className)
        editorController = Robolectric.buildActivity(ComposeActivity::class.java, opened).setup()
        val editor = editorController.get()
        return editor to ViewModelProvider(editor, ComposeActivityViewModelFactory())[ComposeViewModel::class.java]
    }

    /**
     * The picker's second step ("to the editor") hands the chosen picture to the editor, which opens with it as its
     * one clip in its preview; the menu bar below it (in the template list) and the editor's menu actions switch its
     * bottom panel (cut, with the clip on its timeline, stickers, filters), one panel at a time, and back closes it,
     * back to the template list.
     */
    @Test
    fun aPictureSentToTheEditorOpensAsItsClipAndThePanelsSwitch() {
        val picture = File(app.filesDir, "clip.png")
        val (editor, model) = openTheEditorWith(picture)
        val clip = model.composeState.mediaModel.videos.single().resource!!
        assertEquals(listOf<Any>(picture.path, MediaType.IMAGE), listOf<Any>(clip.path, clip.type))

        // The preview plays the clip: its size sets the render size, and the cut panel shows it on the timeline.
        assertTrue(editor.supportFragmentManager.findFragmentById(R.id.preview_container) is ComposePreviewFragment)
        idleUntil { model.composeState.backgroundModel.value != null }
        val renderSize = model.composeState.backgroundModel.value!!.renderSize!!
        assertEquals(listOf(4f, 3f), listOf(renderSize.width, renderSize.height))

        fun panel(): Fragment? = editor.supportFragmentManager.findFragmentById(R.id.bottom_container)
        val cut = app.getString(R.string.menu_default_text_cut)
        waitForFrames(15) { bottomNodes(editor).any { textOf(it) == cut } }
        tap(bottomNodes(editor).first { textOf(it) == cut })
        idleUntil { (panel() as? CutFragment)?.cutViewModel?.clipModels?.value?.isNotEmpty() == true }
        assertEquals(listOf(picture.path), (panel() as CutFragment).cutViewModel.clipModels.value!!.map { it.path })
        model.action.value = OpenBottomDetailAction(StickerFragment::class.java)
        idleUntil { panel() is StickerFragment }
        model.action.value = OpenBottomDetailAction(FilterPanelFragment::class.java)
        idleUntil { panel() is FilterPanelFragment }
        assertEquals(1, editor.supportFragmentManager.backStackEntryCount)
        editor.onBackPressed()
        idleUntil { panel() is TemplateListFragment }
        assertTrue(panel() is TemplateListFragment)
    }

    /**
     * A text sticker selected on the preview opens the text panel with its text in the panel's input, and a text
     * typed there becomes the sticker's text in the editor's state. The sticker is put in the state as a text
     * template leaves it: the libpag stand-in parses no text layer, so the panel makes no default sticker.
     */
    @Test
    fun aTextTypedInTheTextPanelBecomesTheTextStickersText() {
        val (editor, model) = openTheEditorWith(File(app.filesDir, "texted.png"))
        val sticker = StickerModel(id = "text-1", type = StickerModel.Type.TEXT, textItems = listOf(TextItem(text = "old")))
        model.composeState.stickerState.value = StickerState(stickerModel = sticker)
        model.composeState.activeId.value = sticker.id // as the preview's selection (ComposePreviewFragment) sets it
        fun panel() = editor.supportFragmentManager.findFragmentById(R.id.bottom_container) as? TextStickerFragment
        idleUntil { panel()?.view != null }
        val input = panel()!!.requireView().findViewById<MultiEditText>(R.id.text_sticker_input).getEditText()
        assertEquals("old", input.text.toString())
        input.setText("hello")
        shadowOf(Looper.getMainLooper()).idle()
        val typed = model.composeState.mediaModel.stickers.getValue(sticker.id)
        assertEquals(listOf<Any>(StickerModel.Type.TEXT, "hello"), listOf<Any>(typed.type, typed.textItems.single().text))
    }

    /**
     * On the cut panel's track a tap on a clip selects it: its sliders show (the frame that trims it); a tap on the
     * selected clip, or beside the clips, clears the selection.
     */
    @Test
    fun aTapOnAClipOfTheCutPanelShowsItsSliders() {
        val (editor, model) = openTheEditorWith(File(app.filesDir, "tapped.png"))
        model.action.value = OpenBottomDetailAction(CutFragment::class.java)
        fun find(view: View): VideoTrackContainerView? = view as? VideoTrackContainerView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        fun track() = (editor.supportFragmentManager.findFragmentById(R.id.bottom_container) as? CutFragment)?.view?.let(::find)
        fun clip() = track()?.videoTrackViews?.singleOrNull() as? VideoTrackTimelineView
        fun tap(x: Float) {
            val now = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(now, now, action, x - track()!!.scrollX, track()!!.height / 2f, 0)
                track()!!.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        idleUntil { (clip()?.width ?: 0) > 0 }

        tap(clip()!!.right + 10f)
        assertFalse(clip()!!.isClipSelected)
        tap((clip()!!.left + clip()!!.right) / 2f)
        assertTrue(clip()!!.isClipSelected)
        tap((clip()!!.left + clip()!!.right) / 2f)
        assertFalse(clip()!!.isClipSelected)
    }

    /**
     * The filter panel pages the sub categories that the gateway (a server of this test on 127.0.0.1,
     * tavcut.gateway.url) gives its category. When the editor is recreated (a rotation) with the panel open, the panel
     * comes back with its pages.
     */
    @Test
    fun theFilterPanelOpenWhenTheEditorIsRecreatedComesBackWithItsPages() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val request = Upstream.parseFrom(ex.requestBody.readBytes()).getRequest(0)
                val body = if (request.head.cmd == "tvc.WSBatchGetMaterialCategoryList") {
                    MaterialServer.stWSBatchGetMaterialCategoryListRsp.newBuilder().putCategorys("kandian_filter",
                        stMetaCategory.newBuilder().setId("kandian_filter").setHash("h")
                            .addSubCategory(stMetaCategory.newBuilder().setId("warm"))
                            .addSubCategory(stMetaCategory.newBuilder().setId("cold")).build()).build().toByteString()
                } else {
                    ByteString.EMPTY
                }
                val answer = Downstream.newBuilder().addResponse(Response.newBuilder()
                    .setHead(ResponseHead.newBuilder().setRet(0)).setBody(body)).build().toByteArray()
                ex.sendResponseHeaders(200, answer.size.toLong())
                ex.responseBody.use { it.write(answer) }
            }
            start()
        }
        System.setProperty("tavcut.gateway.url", "http://127.0.0.1:${server.address.port}/gateway")
        try {
            val (_, model) = openTheEditorWith(File(app.filesDir, "filtered.png"))
            fun pages() = editorController.get().supportFragmentManager.findFragmentById(R.id.bottom_container)
                ?.childFragmentManager?.fragments.orEmpty().filterIsInstance<FilterListFragment>()
            model.action.value = OpenBottomDetailAction(FilterPanelFragment::class.java)
            assertTrue(idleUntil { pages().isNotEmpty() })
            editorController.recreate()
            assertTrue(idleUntil { pages().any { it.view != null } })
        } finally {
            server.stop(0)
            System.clearProperty("tavcut.gateway.url")
        }
    }
}
