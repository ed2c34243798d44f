/*
 * Declares a fragment's immersive status bar hooks; setting the light color takes the host
 * activity explicitly.
 */
package com.tencent.kandian.base.app.ui

import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon

interface IFragmentImmersiveStatusBar {
    fun initImmersive()
    fun needSetPaddingForImmersiveStatusBar(): Boolean

    fun setLightStatusBarColor(activity: IBaseActivity, isLight: Boolean)

    fun getTitleBar(): NavBarCommon?

}
