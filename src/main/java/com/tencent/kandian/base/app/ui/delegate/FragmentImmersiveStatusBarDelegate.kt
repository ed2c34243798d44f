/*
 * Pads a fragment's root view for a transparent status bar and passes light or dark status bar
 * requests on to the hosting activity. All of it relies on the host being an IBaseActivity.
 * Otherwise getTitleBar returns null and initImmersive returns without changing anything.
 */
package com.tencent.kandian.base.app.ui.delegate

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.tencent.kandian.base.app.ui.IBaseActivity
import com.tencent.kandian.base.app.ui.IFragmentImmersiveStatusBar
import com.tencent.kandian.base.view.widgets.immersive.ImmersiveUtils
import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon

class FragmentImmersiveStatusBarDelegate(private val fragment: Fragment) :
  IFragmentImmersiveStatusBar {

  override fun getTitleBar(): NavBarCommon? {
    return (fragment.activity as? IBaseActivity)?.getTitleBar()
  }

  override fun initImmersive() {
    val activity = fragment.activity as? IBaseActivity ?: return
    val contentLayout = fragment.view ?: return
    // Padding is applied only when the activity wants a transparent status bar and
    // needSetPaddingForImmersiveStatusBar returns true.
    if (activity.needStatusBarTrans() && needSetPaddingForImmersiveStatusBar()) {
      if (ImmersiveUtils.isSupportImmersive() == 1) {
        contentLayout.setPadding(
          0,
          ImmersiveUtils.getStatusBarHeight(activity.realActivity()),
          0,
          0
        )
        // MATCH_PARENT, FILL_PARENT and WRAP_CONTENT are negative sentinel values and must not be
        // changed. A fixed height grows by the status bar height, so 200 px with a 60 px bar
        // becomes 260 px and the content keeps its size below the padding.
        if (contentLayout.layoutParams.height != FrameLayout.LayoutParams.MATCH_PARENT
          && contentLayout.layoutParams.height != FrameLayout.LayoutParams.FILL_PARENT
          && contentLayout.layoutParams.height != FrameLayout.LayoutParams.WRAP_CONTENT
        ) {
          contentLayout.layoutParams.height += ImmersiveUtils.getStatusBarHeight(activity.realActivity())
        }
      }
    }
  }

  override fun setLightStatusBarColor(activity: IBaseActivity, isLight: Boolean) {
    activity.setLightStatusBarColor(isLight)
    // The flag is set first, and the immersive setting is then applied with it.
    activity.updateImmersiveStatusBarSetting()
  }

  override fun needSetPaddingForImmersiveStatusBar(): Boolean {
    return false
  }
}
