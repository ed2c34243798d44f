/*
 * Each test opens a signed-in prepare page and waits until the AV engine is up, the agreement is
 * checked and a cover has arrived. It then works one widget and reads the result, either on screen
 * or in the page's LivePrepareBizContext once a START command has reached the test WNS. starts()
 * counts those commands, so a count of zero after a tap shows the page stopped before sending. The
 * magic tests find the button by its label, fetch the panel by its fragment tag and reach into its
 * activity-scoped ViewModel and child fragments.
 */
package com.tencent.ilive.pages.liveprepare

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tencent.falco.base.libapi.effect.EffectProcessItem
import com.tencent.falco.base.libapi.effect.EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_FAILED
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.anchor.R
import com.tencent.ilive.dialog.CustomizedDialog
import com.tencent.ilive.effectcomponent.R as EffectR
import com.tencent.ilive.effectcomponent.magic.adapter.MagicEffectItemAdapter
import com.tencent.ilive.effectcomponent.magic.fragment.MagicEffectFragment
import com.tencent.ilive.effectcomponent.magic.viewmodel.MagicEffectViewModel
import com.tencent.ilive.pages.room.AnchorRoomStart
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.PREPARE
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.START
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.forward
import com.tencent.ilive.subjectcomponent.dialog.LabelDialog
import com.tencent.ilivesdk.startliveservice.nano.PrepareRsp
import com.tencent.ilivesdk.startliveservice.nano.RoomInfo
import com.tencent.ilivesdk.startliveservice.nano.RoomNoticeItem
import com.tencent.ilivesdk.startliveservice.nano.RoomTag
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The prepare page's widgets as the page places them (LivePrepareConfig, the prepare modules) and as the anchor uses
 * them: the room title, the topic, the live notice the prepare answer carries, the magic button. What a widget sets is
 * read where the start button's request takes it (LivePrepareBizContext, StartLiveModule.setStartLiveInfo): the app's
 * WNS channel sends the live requests without the header the test server reads their bodies by.
 */
@RunWith(RobolectricTestRunner::class)
class PrepareWidgetsTest {
    @get:Rule
    val anchor = AnchorRoomStart()
    private val wns = anchor.wns

    /** The signed-in anchor's prepare page, once its prepare answer gave the room, its cover and agreement. */
    private fun openPrepare(): RIJLivePrepareActivity = prepared(anchor.openPrepare()).get()

    /**
     * Takes and returns the controller so the recreation test can still call recreate on it; the
     * other tests only need the activity.
     */
    private fun prepared(prepare: ActivityController<RIJLivePrepareActivity>): ActivityController<RIJLivePrepareActivity> {
        val context = context(prepare.get())
        // The Boolean that idleUntil returns is ignored here; if these conditions never hold, the
        // later assertions fail instead.
        idleUntil { LiveSDK.userEngine.avInitSuccess() && context.protocolChecked && context.coverInfo != null }
        return prepare
    }

    private fun context(page: RIJLivePrepareActivity) = (page.fragment as LivePrepareFragment).livePrepareBizContext

    /**
     * Counts every START sent in the test so far, so later checks compare against the total across
     * all earlier taps.
     */
    private fun starts() = wns.commands.count { it == START }

    private fun tapStart(page: RIJLivePrepareActivity) {
        page.fragment.view!!.findViewById<View>(R.id.start_live_btn).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun dialogOf(page: RIJLivePrepareActivity): CustomizedDialog {
        var dialog: CustomizedDialog? = null
        idleUntil {
            // Searches by type with lastOrNull and takes the most recently added CustomizedDialog,
            // because these dialogs are not fetched by tag.
            dialog = page.supportFragmentManager.fragments.filterIsInstance<CustomizedDialog>().lastOrNull()
            dialog != null
        }
        return dialog!!
    }

    /**
     * Throws if the dialog has no view yet or the id is missing from it.
     */
    private fun CustomizedDialog.text(id: Int) = view!!.findViewById<TextView>(id).text.toString()

    @Test
    fun theTypedTitleGoesIntoTheStartRequestAndAnEmptyTitleIsRefused() {
        val page = openPrepare()
        val title = page.fragment.view!!.findViewById<EditText>(R.id.et_desc)
        // The field is filled from the prepare answer before any typing, so the empty-title case
        // has to clear it first.
        assertEquals("the prepare answer's room name", "my live", title.text.toString())

        title.setText("")
        tapStart(page)
        val refusal = dialogOf(page)
        assertEquals("请输入直播标题!", refusal.text(com.tencent.ilive.dialog.R.id.dialog_msg_text_without_title))
        refusal.view!!.findViewById<View>(com.tencent.ilive.dialog.R.id.dialog_right_btn).performClick()
        ShadowLooper.idleMainLooper()
        // Zero START commands shows that neither the empty-title tap nor dismissing its refusal
        // sent the request.
        assertEquals(0, starts())

        title.setText("Tonight's match")
        tapStart(page)
        // The wait ends once START is sent; roomName is then read from the context the request was
        // built from.
        idleUntil { starts() == 1 }
        assertEquals("Tonight's match", context(page).roomName)
    }

    @Test
    fun aTopicChosenOnTheTopicPageShowsAndGoesIntoTheStartRequest() {
        val page = openPrepare()
        val topic = page.fragment.view!!.findViewById<TextView>(R.id.tv_subject)
        topic.performClick()
        ShadowLooper.idleMainLooper()
        val picker = page.supportFragmentManager.fragments.filterIsInstance<LabelDialog>().single()
        // The picker loads the topic page with an empty label parameter; the assertion message
        // prints the URL if it differs.
        assertTrue(picker.mUrl, picker.mUrl.endsWith("c_channel.html?label="))

        // the topic page's call: an empty label is no choice
        val web = picker.mWebView
        val before = topic.text.toString()
        // Feeds the jsbridge URL straight to the WebView client, the way the topic page would
        // navigate to it.
        web.mOkWebViewClient.shouldOverrideUrlLoading(web, "jsbridge://topic/topicSelected?label=")
        ShadowLooper.idleMainLooper()
        // This compares with the text captured just before the call, so any change caused by the
        // empty label fails here.
        assertEquals(before, topic.text.toString())
        web.mOkWebViewClient.shouldOverrideUrlLoading(web, "jsbridge://topic/topicSelected?label=Games")
        ShadowLooper.idleMainLooper()
        assertEquals("Games", topic.text.toString())

        tapStart(page)
        idleUntil { starts() == 1 }
        // roomTag holds the label the topic page picked, "Games", rather than the text that was on
        // screen before.
        assertEquals("Games", context(page).roomTag)
    }

    @Test
    fun theNoticeOfTheDayIsOfferedOnStartAndTakingItStartsItsProgramWithItsTitleAndTopic() {
        // Replaces the default prepare answer for this test only. The answer carries a room with a
        // notice for today whose one begin item has its own program id, title and topic tag.
        wns.handlers[PREPARE] = {
            forward(PrepareRsp().apply {
                info = RoomInfo().apply {
                    id = 42; programId = "p42"; name = "my live"; logo = "http://127.0.0.1:1/cover_42.jpg"
                    todayHasRoomNotice = true
                    beginRoomNoticeItems = arrayOf(RoomNoticeItem().apply {
                        programId = "notice-7"; roomTitle = "Friday quiz"; roomPlayStartTime = 3600
                        roomTags = arrayOf(RoomTag().apply { stringText = "Quiz"; uint32Type = 1 })
                    })
                }
            })
        }
        val page = openPrepare()
        val root = page.fragment.view!!
        // the app's host turns live notices off (SdkInfoImp.useLivePredict): the banner and the notice button stay hidden
        assertEquals(View.GONE, (root.findViewById<View>(R.id.tv_predict_title).parent as View).visibility)
        // The banner's parent is GONE and the notice button's parent is INVISIBLE; asserting each
        // exact value catches a change to either.
        assertEquals(View.INVISIBLE, (root.findViewById<View>(R.id.btn_enter_predict_list_btn).parent as View).visibility)

        tapStart(page)
        // The first tap sends no START; the page offers the notice in a dialog that names the
        // notice's roomTitle.
        val offer = dialogOf(page)
        assertEquals("你有一场预告直播“Friday quiz”，是否按预告开播？",
            offer.text(com.tencent.ilive.dialog.R.id.dialog_msg_text_without_title))
        offer.view!!.findViewById<View>(com.tencent.ilive.dialog.R.id.dialog_right_btn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("taking the notice starts nothing yet", 0, starts())
        // Accepting the notice copies its title into the title field and its first tag's text into
        // the topic.
        assertEquals("Friday quiz", root.findViewById<EditText>(R.id.et_desc).text.toString())
        assertEquals("Quiz", root.findViewById<TextView>(R.id.tv_subject).text.toString())

        // This second tap gets no notice offer, so START is sent.
        tapStart(page)
        idleUntil { starts() == 1 }
        // The program id comes from the notice item ("notice-7"), not the room's "p42", so the
        // start is tied to the notice's program.
        assertEquals("notice-7", context(page).programId)
        assertEquals("Friday quiz", context(page).roomName)
        assertEquals("Quiz", context(page).roomTag)
    }

    @Test
    fun theMagicButtonOpensTheMagicPanelOverThePageAndClosingItBringsThePageBack() {
        val page = openPrepare()
        val root = page.fragment.view!!
        val buttons = root.findViewById<ViewGroup>(R.id.operate_root)
        // Matched by label text among operate_root's children; `single` fails if the label is
        // missing or repeated.
        val magic = (0 until buttons.childCount).map { buttons.getChildAt(it) }
            .single { it is TextView && it.text.toString() == "魔法" }

        magic.performClick()
        ShadowLooper.idleMainLooper()
        val panel = page.supportFragmentManager.findFragmentByTag("MagicPortraitDialogFragment") as DialogFragment
        assertTrue(panel.dialog!!.isShowing)
        // While the panel shows, the button row and the start info are GONE; dismissing the panel
        // must bring both back to VISIBLE.
        assertEquals(View.GONE, buttons.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.rl_start_live_info).visibility)

        panel.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, buttons.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.rl_start_live_info).visibility)
    }

    @Test
    fun theMagicPanelOpenWhenThePageIsRecreatedComesBackWithItsCategoryPages() {
        val prepare = prepared(anchor.openPrepare())
        val buttons = prepare.get().fragment.view!!.findViewById<ViewGroup>(R.id.operate_root)
        (0 until buttons.childCount).map { buttons.getChildAt(it) }
            .single { it is TextView && it.text.toString() == "魔法" }.performClick()
        ShadowLooper.idleMainLooper()

        // recreate rebuilds the activity from saved state, so the panel is read again from the new
        // activity's fragment manager through prepare.get().
        prepare.recreate()
        ShadowLooper.idleMainLooper()
        val panel = prepare.get().supportFragmentManager.findFragmentByTag("MagicPortraitDialogFragment") as DialogFragment
        val pages = panel.childFragmentManager.fragments.filterIsInstance<MagicEffectFragment>()
        // At least one category page must come back, and every one must have its categoryName
        // restored.
        assertTrue(pages.isNotEmpty() && pages.all { it.categoryName != null })
    }

    @Test
    fun aLive2DItemWhoseDownloadFailedLeavesTheOtherMagicItemsSelectable() {
        val page = openPrepare()
        val buttons = page.fragment.view!!.findViewById<ViewGroup>(R.id.operate_root)
        (0 until buttons.childCount).map { buttons.getChildAt(it) }
            .single { it is TextView && it.text.toString() == "魔法" }.performClick()
        ShadowLooper.idleMainLooper()
        val panel = page.supportFragmentManager.findFragmentByTag("MagicPortraitDialogFragment") as DialogFragment
        // This model is scoped to the activity; its item URLs are rewritten before any tap, so
        // each download the taps start goes to the rewritten URL.
        val magic = ViewModelProviders.of(page).get(MagicEffectViewModel::class.java)
        // the material server can't be reached: every download fails
        magic.categoryMapMutableLiveData.value!!.values.flatten().forEach { it.itemOnLineUrl = "http://127.0.0.1:1/${it.itemId}.zip" }
        // Switches the pager to the category's tab, finds that category's page, lays out its list,
        // taps the first item view and returns the adapter's first item.
        fun tapFirstOf(category: String): EffectProcessItem {
            // indexOf gives -1 for an unknown category; the `single` lookup below then fails.
            panel.view!!.findViewById<ViewPager>(EffectR.id.vp_magic).currentItem = magic.tabList.indexOf(category)
            ShadowLooper.idleMainLooper()
            val list = panel.childFragmentManager.fragments.filterIsInstance<MagicEffectFragment>()
                .single { it.categoryName == category }.view!!.findViewById<RecyclerView>(EffectR.id.recycler_view)
            // A RecyclerView creates item views only during layout, so without this measure and
            // layout getChildAt(0) would have no view to click.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1000)
            list.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            return (list.adapter as MagicEffectItemAdapter).data[0]
        }

        val live2d = tapFirstOf("虚拟形象-全部")
        // The test checks the tapped item's subType before relying on it as the Live2D case.
        assertEquals(101, live2d.subType)
        assertTrue(idleUntil { live2d.itemDownloadStatus == EFFECT_DOWNLOAD_STATUS_FAILED })
        // This extra idle lets work posted after the failure run before the next tap.
        ShadowLooper.idleMainLooper()
        val cute = tapFirstOf("可爱")
        // If the failed Live2D item blocked selection, this second item's download would not start
        // and its status would not reach FAILED.
        assertTrue("the tapped item's download is tried", idleUntil { cute.itemDownloadStatus == EFFECT_DOWNLOAD_STATUS_FAILED })
    }
}
