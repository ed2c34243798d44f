/*
 * Keeps no list of rooms. The pager methods report one page at index 0 and ignore requests to
 * change pages or forbid scrolling. Scroll and touch calls go to the window's content view.
 */
package com.tencent.kandian.biz.live.activity

import android.content.pm.ActivityInfo
import android.view.ViewGroup
import com.tencent.ilive.base.page.PageType
import com.tencent.ilive.base.page.fragment.LiveTemplateFragment
import com.tencent.ilive.interfaces.IAudienceRoomPager
import com.tencent.ilive.interfaces.RoomPageActionInterface
import com.tencent.ilivesdk.roomswitchservice_interface.SwitchRoomInfo

/**
 * The audience's live room. It is the room page's pager (the modules reach the page's host through it): one room,
 * no switching to another; scrolls go to the window's content, and the room's actions close the page or turn it.
 */
class RIJAudienceRoomActivity : RIJAnchorRoomActivity(), IAudienceRoomPager {
    /**
     * Replacing the anchor's page type makes the inherited createFragment ask the factory for the
     * audience room page.
     */
    override val pageType: PageType = PageType.LIVE_ROOM_AUDIENCE

    /**
     * Built once with the activity, and the same instance is returned each time the room asks for
     * its actions.
     */
    private val roomPageAction = object : RoomPageActionInterface {
        override fun finish() {
            this@RIJAudienceRoomActivity.finish()
        }

        override fun setRequestedOrientation(toBeLandscape: Boolean) {
            requestedOrientation = if (toBeLandscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Returns false: a float window click is not taken up here, and the Runnable is never run.
        override fun onFloatWindowClick(run: Runnable?, pipRoomInfo: SwitchRoomInfo?): Boolean = false

        override fun onScrollTopOrBottom(state: Int) {
        }
    }

    /**
     * Looked up with findViewById on each access; the view is not cached.
     */
    private val content: ViewGroup
        get() = findViewById(android.R.id.content)

    override fun requestDisallowInterceptTouchEvent(isForbidden: Boolean) {
        content.requestDisallowInterceptTouchEvent(isForbidden)
    }

    override fun scrollTo(x: Int, y: Int) {
        content.scrollTo(x, y)
    }

    override fun getScrollY(): Int = content.scrollY

    override fun setCurrentItem(next: Int) {
    }

    override fun getScrollDirection(): Int = 0

    override fun getCurrentIndex(): Int = 0

    override fun getLastIndex(): Int = 0

    override fun getScrollState(): Int = 0

    override fun getCount(): Int = 1

    override fun getCurrentFragment(): LiveTemplateFragment? = fragment

    override fun getRoomPageAction(): RoomPageActionInterface = roomPageAction

    override fun setScrollForbidden(isFrobidden: Boolean) {
    }
}
