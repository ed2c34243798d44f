/*
 * Checks that isViolaUrlFromWeb accepts a link with _rij_violaUrl=1 and rejects one with
 * _rij_violaUrl=0. It then starts the page from the URL that getViolaUrlFromWeb extracts and
 * rebuilds ViolaActivity from the started intent. The ViolaFragment in base_container_view must
 * hold the link without its "#top" fragment, and its instance must report the page as visible.
 */
package com.tencent.kandian.biz.viola

import com.tencent.kandian.R
import com.tencent.kandian.biz.viola.fragment.ViolaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A Viola page link opens ViolaActivity, which shows the page in a ViolaFragment. */
@RunWith(RobolectricTestRunner::class)
class ViolaPageTest {
    @Test
    fun violaLinkOpensItsPageAndOtherLinksAreNotViola() {
        val app = RuntimeEnvironment.getApplication()
        val link = "https://bundle.example/js/home.js?_rij_violaUrl=1&v_bid=4703#top"
        assertTrue(ViolaAccessHelper.isViolaUrlFromWeb(link))
        assertFalse(ViolaAccessHelper.isViolaUrlFromWeb("https://pages.example/a.html?_rij_violaUrl=0"))

        // The third argument is null in this call.
        ViolaAccessHelper.startViolaPage(app, ViolaAccessHelper.getViolaUrlFromWeb(link), null)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ViolaActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.base_container_view) as ViolaFragment
        // This is the input link with "#top" removed.
        assertEquals("https://bundle.example/js/home.js?_rij_violaUrl=1&v_bid=4703", page.pageUrl)
        assertTrue(page.violaInstance.isPageVisiable)
    }
}
