package com.tencent.ilive.pages.liveprepare

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.anchor.R
import com.tencent.ilive.base.page.PageType
import com.tencent.kandian.biz.live.LiveInitializer
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.biz.live.preparelive.PrepareLive
import com.tencent.ilive.pages.room.AnchorRoomStart
import com.tencent.kandian.idleUntil
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The anchor's prepare page opens through LiveSDK.startLive, as the app's live entry opens it, with its components
 * placed; the first entry after the app's sign-in prepares the live once the live login and the media init after it end.
 * A start that asks for a missing permission goes on to the room once the user grants it.
 */
@RunWith(RobolectricTestRunner::class)
class LivePreparePageTest {
    @get:Rule
    val anchor = AnchorRoomStart()

    @Test
    fun thePreparePageOpensWithItsButtonsPlaced() {
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

        LiveSDK.startLive(caller, PageType.LIVE_PREPARE_TEMPLATE.value, PrepareLive.createIntent())
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(RIJLivePrepareActivity::class.java.name, started.component?.className)

        val page = Robolectric.buildActivity(RIJLivePrepareActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        val root = page.fragment.view!!
        val buttons = root.findViewById<ViewGroup>(R.id.operate_root)
        assertNotNull(buttons)
        // each button's slot is replaced by its component's view: beauty, filter, magic, camera, orientation
        val placed = (0 until buttons.childCount).map { buttons.getChildAt(it) }.filter { it !is ViewStub }
        assertTrue("placed: $placed", placed.size >= 5)
        assertTrue(root.findViewById<android.view.View>(R.id.start_live_slot) == null)
    }

    @Test
    fun aStartThatAsksForTheCameraGoesOnToTheRoomOnceTheUserGrantsIt() {
        val prepare = anchor.openPrepare().get()
        val context = (prepare.fragment as LivePrepareFragment).livePrepareBizContext
        idleUntil { LiveSDK.userEngine.avInitSuccess() && context.protocolChecked && context.coverInfo != null }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)

        prepare.fragment.view!!.findViewById<View>(R.id.start_live_btn).performClick()
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(prepare).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // the user grants it in the system dialog
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        prepare.fragment.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue("the start goes on", idleUntil { prepare.isFinishing })
        assertEquals(42L, shadowOf(prepare).nextStartedActivity.getLongExtra("roomid", 0))
    }

    @Test
    fun theFirstLiveEntryAfterSignInReachesThePrepareRequest() {
        anchor.openPrepare(signIn = true)
        assertTrue(idleUntil { AnchorRoomStart.PREPARE in anchor.wns.commands })
        assertTrue(LiveSDK.userEngine.avInitSuccess())
    }
}
