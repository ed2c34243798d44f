/*
 * Starts the app as the launcher would, takes it through the agreement, a login step if one comes,
 * and the main screen, while a FakeWnsServer answers the Recommend feed with one article. start
 * builds an activity from an intent's component. follow waits on the main looper until a started
 * intent shows up, then starts that activity. show idles the looper, prints the visible texts and
 * writes a PNG numbered by the shared screenCount. The test calls these in screen order, because
 * each follow uses up the start it finds.
 */
package com.tencent.kandian

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.tencent.kandian.repo.proto.articlesummary.articlesummary
import com.tencent.kandian.repo.proto.cmd0x68b.oidb_cmd0x68b
import com.tencent.mobileqq.pb.ByteStringMicro
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the program as the launcher does: the Application and the launcher activity come from
 * the manifest; each screen it passes prints its visible texts and is drawn to
 * `target/screens/<n>-<screen>.png` (README "Start the program").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The screens.dir system property overrides the output folder, and mkdirs runs when the test
     * instance is built, so show can write without checking for the folder.
     */
    private val screensDir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
    /**
     * Incremented before each file name is built, so the first screen is 1-<name>.png and two
     * screens with the same name still get separate files.
     */
    private var screenCount = 0
    private val wns = FakeWnsServer().apply {
        // the Recommend feed's server answers one article (there is no feed backend here)
        handlers["oidbv2://0x68b/0"] = {
            oidb_cmd0x68b.RspBody().apply {
                // Only the id, title, inner unique id and page name are set; the title is the text
                // the test later looks for among the visible texts.
                rpt_article_list.add(articlesummary.ArticleSummary().apply {
                    uint64_article_id.set(1)
                    bytes_article_title.set(ByteStringMicro.copyFromUtf8(ARTICLE))
                    bytes_inner_uniq_id.set(ByteStringMicro.copyFromUtf8("rk1"))
                    bytes_pts_lite_page_name.set(ByteStringMicro.copyFromUtf8("article_card")) // the feed's cards are PTS pages
                })
            }.toByteArray()
        }
    }

    /**
     * JUnit runs this even when the test fails, so the fake server made for this instance is
     * closed either way.
     */
    @After
    fun tearDown() = wns.close()

    @Test
    fun startShowsAgreementThenMainScreenWithItsTabs() {
        // Fails early if the manifest names a different Application class than the one this test
        // expects to be running.
        assertEquals("com.tencent.kandian.base.app.KanDianApplication", app.javaClass.name)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test if the manifest declares no launcher activity or more than one,
        // instead of picking one quietly.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        val splash = start(launch.setClassName(app, launcher))
        show(splash)
        assertNotNull("the agreement comes first", splash.findViewById(R.id.agreeView))
        splash.findViewById<View>(R.id.agreeView).performClick()
        // The agreement's click starts the next screen asynchronously; follow waits for it for up
        // to 10 s.
        var next = follow(splash)
        // The login steps run only when login is the screen the agreement led to; otherwise next
        // must already be MainActivity.
        if (next.javaClass.simpleName == "LoginActivity") {
            show(next)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the button's double-click guard
            next.findViewById<CompoundButton>(R.id.agreementCheckBox).isChecked = true // login waits for the agreement
            next.findViewById<View>(R.id.guestLoginView).performClick()
            next = follow(next)
        }
        assertEquals("MainActivity", next.javaClass.simpleName)
        // idleUntil returns false on timeout instead of throwing, so the screen is still drawn by
        // show before the assertion reports the missing article.
        val feedShown = idleUntil(stepMs = 20, seconds = 10) { ARTICLE in visibleTexts(next.window.decorView) } // from the server
        show(next)
        assertTrue("the main screen shows the feed's article", feedShown)
        val tabs = next.findViewById<ViewGroup>(R.id.main_tab_layout)
        // Only direct children whose simple class name is MainTabItemView count as tabs; any other
        // child of the layout is skipped.
        val mainTabs = (0 until tabs.childCount).map { tabs.getChildAt(it) }.filter { it.javaClass.simpleName == "MainTabItemView" }
        assertTrue("the main screen shows its tabs", mainTabs.isNotEmpty())
        for ((i, tab) in mainTabs.withIndex()) {
            tap(tab)
            assertTrue("tab $i is selected by its tap", tab.isSelected)
            // Falls back to tab<i> when a tab has no content description, so every screenshot
            // still gets a name.
            show(next, tab.contentDescription?.toString() ?: "tab$i")
        }
    }

    private fun start(intent: Intent): Activity {
        // The class is loaded by name so that any activity the app starts can be built; the cast
        // is unchecked, so a class that is not an Activity fails only when Robolectric builds it.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // attached and on screen.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity that [from] starts (within 10 s: login waits for the server), brought up the way Android would. */
    private fun follow(from: Activity): Activity {
        var intent: Intent? = null
        idleUntil(stepMs = 20, seconds = 10) {
            // nextStartedActivity removes the intent it returns, so the lambda keeps it in intent.
            // The activity's own record is tried first, then the application's, which holds starts
            // made from a non-activity context.
            intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            intent != null
        }
        assertNotNull("${from.javaClass.simpleName} opens the next screen", intent)
        return start(intent!!)
    }

    private fun show(activity: Activity, name: String = activity.javaClass.simpleName) {
        // Idles first so that posted layout and data updates are applied before texts are read and
        // the view is drawn.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("== ${++screenCount} $name: " + visibleTexts(root).joinToString(" | "))
        // A view not yet laid out has width or height 0, and createBitmap rejects 0, so each side
        // is raised to at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect here.
        File(screensDir, "$screenCount-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun visibleTexts(view: View): List<String> = when {
        // getGlobalVisibleRect is false when no part of the view is on screen, which drops pages
        // that are attached and shown but scrolled away.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList() // hidden, or out of its pager's sight
        // Null or blank texts are dropped, so a TextView gives at most one entry.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /**
         * The fake feed answer and the visibility check both use this constant, so they compare
         * exactly the same title.
         */
        const val ARTICLE = "An article of the Recommend feed"
    }
}
