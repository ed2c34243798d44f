package com.tencent.ilive.covercomponent

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.ilive.anchor.R
import com.tencent.ilive.covercomponent.covercrop.LiveStartPhotoCropActivity
import com.tencent.ilive.dialog.CustomizedDialog
import com.tencent.ilive.minisdk.MiniSDK
import com.tencent.ilive.pages.liveprepare.LivePrepareFragment
import com.tencent.ilive.pages.room.AnchorRoomStart
import com.tencent.ilivesdk.photocomponent.activity.AlbumListActivity
import com.tencent.ilivesdk.trtcservice.LightAssetsServer
import com.tencent.ilivesdk.trtcservice.LightAssetsServer.Companion.idleUntil
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The prepare page's cover (CoverComponentImpl, placed by CoverModule): a tap offers the album, the picked picture
 * goes to the crop page, which shows it in the selected ratio's frame; a picture under 320x320 is refused instead.
 */
@RunWith(RobolectricTestRunner::class)
class CoverCropPageTest {
    private val wns = FakeWnsServer()
    private val light = LightAssetsServer()

    @Before
    fun agree() = wns.agreeToPolicy()

    @After
    fun tearDown() {
        wns.close()
        light.close()
        if (MiniSDK.hasInit()) MiniSDK.unInit()
    }

    /** The user taps the cover and picks [width] x [height] picture in the album; what the page does with it. */
    private fun pick(page: RIJLivePrepareActivity, width: Int, height: Int): String {
        page.fragment.view!!.findViewById<View>(R.id.fl_cover).performClick()
        var choice: View? = null
        idleUntil {
            choice = page.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.tv_select_photo) }
            choice != null
        }
        choice!!.performClick()
        val album = shadowOf(page).nextStartedActivity
        assertEquals(AlbumListActivity::class.java.name, album.component?.className)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picked_${width}x$height.png")
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", picture)
        shadowOf(page).receiveResult(album, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("PhotoConst.PHOTO_PATHS", arrayListOf(picture.path)))
        return picture.path
    }

    @Test
    fun thePickedPictureOpensTheCropPageAndATooSmallOneIsRefused() {
        val page = AnchorRoomStart(wns, light).openPrepare().get()
        val context = (page.fragment as LivePrepareFragment).livePrepareBizContext
        idleUntil { context.coverInfo != null } // the prepare answer gave the room (the cover needs its id)

        pick(page, 200, 200)
        var refusal: CustomizedDialog? = null
        idleUntil {
            refusal = page.supportFragmentManager.findFragmentByTag("") as? CustomizedDialog
            refusal != null
        }
        assertEquals("图片过小，请重新上传（最小需要320x320）", refusal!!.view!!
            .findViewById<TextView>(com.tencent.ilive.dialog.R.id.dialog_msg_text_without_title).text.toString())
        assertNotEquals(LiveStartPhotoCropActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)

        val path = pick(page, 640, 480)
        val crop = shadowOf(page).nextStartedActivityForResult
        assertEquals(LiveStartPhotoCropActivity::class.java.name, crop.intent.component?.className)
        assertEquals(path, crop.intent.getStringExtra(LiveStartPhotoCropActivity.SINGLE_PHOTO_PATH))

        val cropPage = Robolectric.buildActivity(LiveStartPhotoCropActivity::class.java, crop.intent).setup().get()
        val preview = cropPage.findViewById<ImageView>(R.id.iv_ratio_1_1)
        idleUntil { preview.drawable is BitmapDrawable } // the picture loaded into the selected (1:1) frame
        assertEquals("封面将以三种比例展示，点击可调整裁剪效果", cropPage.findViewById<TextView>(R.id.tv_tips).text.toString())
        assertEquals(View.VISIBLE, cropPage.findViewById<View>(R.id.view_ratio_1_1_stroke).visibility)
        cropPage.findViewById<View>(R.id.ll_ratio_16_9).performClick()
        assertEquals(View.GONE, cropPage.findViewById<View>(R.id.view_ratio_1_1_stroke).visibility)
        assertEquals(View.VISIBLE, cropPage.findViewById<View>(R.id.view_ratio_16_9_stroke).visibility)
    }
}
