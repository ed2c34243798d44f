/*
 * Defines what a base activity must offer: content setup, create, result and new-intent hooks, and
 * title bar and status bar control. Defaults keep swipe-back and the title bar off, status bar
 * translucency on, and intents unhandled.
 */
package com.tencent.kandian.base.app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.router.IIntentProcessor
import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon
import com.tencent.kandian.biz.account.IBindPhoneRequester
import com.tencent.kandian.permission.IPermissionRequester

/**
 * Implementers must also supply the members of the intent, content description, permission, login
 * and phone-binding interfaces.
 */
interface IBaseActivity : IIntentProcessor, IContentDescProvider, IPermissionRequester, ILoginRequester,IBindPhoneRequester {
    fun doOnSetContentView(view: View?)

    fun doOnSetContentView(@LayoutRes layoutResID: Int)

    fun doOnCreate(intent: Intent?)

    fun doOnPreCreate(intent: Intent?) {}

    fun doOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun needSupportSwipeBack(): Boolean = false

    fun shouldShowTitleBar(): Boolean = false
    fun showTitleBar(show: Boolean)
    fun initTitleBar(titleBar: NavBarCommon) {}
    fun setLightStatusBarColor(isLight: Boolean)
    fun isLightStatusBarColor(): Boolean

    fun customStatusBarColor(): Int = 0

    fun canSetRequestedOrientation(): Boolean

    /**
     * The default full-screen check reads this activity's decor view flags, so it must return an
     * activity whose window exists.
     */
    fun realActivity(): Activity

    fun needStatusBarTrans(): Boolean = true

    fun getContainer(): FrameLayout?

    fun getTitleBar(): NavBarCommon?

    fun doOnNewIntent(intent: Intent?)

    /**
     * Claims no intent by default.
     */
    override fun handleIntent(intent: Intent?): Boolean {
        return false
    }

    fun updateImmersiveStatusBarSetting()

    /**
     * 是否设置了[View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN]
     */
    fun needFullScreenForImmersiveStatusBar(): Boolean =
            (realActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)

    /**
     * Off unless overridden.
     */
    fun needAddEmptySpaceForImmersiveStatusBar(): Boolean = false
}
