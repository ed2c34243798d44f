/*
 * Tracks whether a channel fragment in a pager is selected, turns selection changes and lifecycle
 * calls into onEnter, onSelected and onUnSelected callbacks, and keeps the tab id, channel id,
 * position, selection and pending-enter flag in the fragment's arguments. The host fragment calls
 * doOnAttach, doOnCreate, doOnStart and doOnResume from the matching lifecycle steps, and
 * setSelected whenever the pager changes tab. A selection that arrives before the fragment is
 * resumed is stored as a pending flag and becomes onEnter at the next doOnResume. The back-press
 * callback is enabled on select and disabled on unselect.
 */
package com.tencent.kandian.base.app.ui.delegate

import android.graphics.Color
import androidx.activity.OnBackPressedCallback
import com.tencent.kandian.R
import com.tencent.kandian.base.app.AppBackgroundEvent
import com.tencent.kandian.base.app.AppForegroundEvent
import com.tencent.kandian.base.app.ui.IBaseActivity
import com.tencent.kandian.base.app.ui.IBaseChannelFragment
import com.tencent.kandian.base.app.ui.IBaseChannelFragmentCallback
import com.tencent.kandian.base.view.widgets.immersive.ImmersiveUtils
import com.tencent.kandian.log.QLog
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

/**
 * 频道 Fragment 关键事件/状态的代理.
 */
class BaseChannelFragmentDelegate(
    private val realFragmentInterface: IBaseChannelFragment,
    private val realFragmentCallback: IBaseChannelFragmentCallback
) : IBaseChannelFragment by realFragmentInterface {

  companion object {
    private const val TAG = "BaseChannelFragment"
    const val ARGUMENT_TAB_UNIQUE_ID = "ARGUMENT_TAB_UNIQUE_ID" // String
    const val ARGUMENT_CHANNEL_ID = "ARGUMENT_CHANNEL_ID" // Int
    const val ARGUMENT_POS = "ARGUMENT_POS" // Int
    const val ARGUMENT_IS_SUB_TAB = "ARGUMENT_IS_SUB_TAB" // Boolean

    /**
     * 是否是沉浸式的 Fragment，是的话不需要给状态栏留空间
     */
    const val ARGUMENT_IMMERSIVE = "ARGUMENT_IMMERSIVE" // Boolean
    const val ARGUMENT_LIGHT_STATUS_BAR = "ARGUMENT_LIGHT_STATUS_BAR" // Boolean

    private val BG_COLOR_NORMAL = Color.parseColor("#FFFFFF")
    private const val BG_COLOR_IMMERSIVE = Color.TRANSPARENT

    /**
     * 是否是选中状态
     */
    const val ARGUMENT_IS_SELECTED = "ARGUMENT_IS_SELECTED" // Boolean

    /**
     * 是否在下次 [doOnResume] 时通知 onEnter
     */
    const val ARGUMENT_NOTIFY_SELECTED_ON_RESUMED =
      "ARGUMENT_NOTIFY_SELECTED_ON_RESUMED" // Boolean
  }

  /**
   * Each of these setters also writes the value into the arguments bundle, so that doOnCreate can
   * read it back after the fragment is recreated; with no bundle only the field changes.
   */
  override var tabUniqueId: String = ""
    set(value) {
      field = value
      realFragment.arguments?.putString(ARGUMENT_TAB_UNIQUE_ID, field)
    }

  override var channelId: Int = -1
    set(value) {
      field = value
      realFragment.arguments?.putInt(ARGUMENT_CHANNEL_ID, field)
    }

  /**
   * Fragment 在 VP 中所处的位置
   */
  override var positionInViewPager: Int = 0
    set(value) {
      field = value
      realFragment.arguments?.putInt(ARGUMENT_POS, field)
    }

  /**
   * Property initializers run in declaration order, so this must stay above isSelected and
   * backPressedCallback, which read it.
   */
  private val realFragment =
    realFragmentInterface.realFragment()

  /**
   * 是否是选中状态
   * True 时，Fragment 对用户是否可见还取决于 Fragment 的生命周期状态
   * False 时，Fragment 不可见
   */
  private var isSelected = realFragment.isVisible

  /**
   * The callback starts enabled only if the fragment was visible when the delegate was built.
   */
  private val backPressedCallback =
    object : OnBackPressedCallback(isSelected) {
      override fun handleOnBackPressed() {
        val handle = realFragmentCallback.onBackBtnPressed()
        // When the callback does not handle the press, it disables itself and re-dispatches so
        // that the dispatcher skips it and reaches the next handler or the default action. It
        // re-enables itself afterwards; without the disable step the re-dispatch would come
        // straight back here.
        if (!handle) {
          isEnabled = false
          realFragment.requireActivity().onBackPressed()
          isEnabled = true
        }
      }
    }

  /**
   * True while an onEnter is owed for a selection that happened before resume.
   */
  private var notifyEnterOnResumed = false

  private fun isImmersive(): Boolean {
    // Bundle.getBoolean gives false for a missing key, so null here only means there is no
    // arguments bundle; that case is logged and reported, then treated as false.
    return realFragment.arguments?.getBoolean(ARGUMENT_IMMERSIVE).apply {
      if (this == null) {
        QLog.eWithReport(
          TAG,
          "参数 $ARGUMENT_IMMERSIVE 一般不会为空，走到这里一定是异常情况，需要关注. argument=${realFragment.arguments}"
        )
      }
    } ?: false
  }

  /**
   * 是否是二级 Tab
   */
  private fun isSubTab(): Boolean {
    return realFragment.arguments?.getBoolean(ARGUMENT_IS_SUB_TAB).apply {
      if (this == null) {
        QLog.eWithReport(
          TAG,
          "参数 $ARGUMENT_IS_SUB_TAB 一般不会为空，走到这里一定是异常情况，需要关注. argument=${realFragment.arguments}"
        )
      }
    } ?: false
  }

  /**
   * 日志中使用的页面标识
   */
  private fun getPageId() =
    "${BaseChannelFragmentDelegate::class.simpleName}(hash:${this.hashCode()} tabId:$tabUniqueId channelId:$channelId)"

  private fun log(msg: String) {
    QLog.i(TAG, "${getPageId()} --> $msg")
  }

  private fun onEnter() {
    log("onEnter")
    (realFragment.activity as? IBaseActivity)?.run {
      updateStatusBarColor(this)
    }
    realFragmentCallback.onEnter()
  }

  /**
   * @param fromScroll 是左右滑动切换 Tab 还是点击了 Tab.
   */
  private fun onSelected(fromScroll: Boolean) {
    log("onSelected(fromScroll:$fromScroll)")
    backPressedCallback.isEnabled = true
    (realFragment.activity as? IBaseActivity)?.run {
      updateStatusBarColor(this)
    }
    realFragmentCallback.onSelected(fromScroll)
  }

  private fun onUnSelected() {
    log("onUnSelected")
    backPressedCallback.isEnabled = false
    realFragmentCallback.onUnSelected()
  }

  private fun setImmersive() {
    val subTab = isSubTab()
    val immersive = isImmersive()
    // Example: with a 60 px status bar and a 40 px sub-tab bar, a non-immersive sub tab gets 100
    // px top padding and a white background, and an immersive one gets 0 px and a transparent
    // background.
    val statusBarHeight = if (ImmersiveUtils.isSupportImmersive() == 1) {
      ImmersiveUtils.getStatusBarHeight(realFragment.requireActivity())
    } else {
      0
    }
    val margin = if (subTab) realFragment.resources.getDimensionPixelSize(R.dimen.sub_tab_layout_height) else 0
    val padding = if (immersive) 0 else statusBarHeight + margin
    val bgColor = if (immersive) BG_COLOR_IMMERSIVE else BG_COLOR_NORMAL

    realFragment.view?.run {
      setPadding(0, padding, 0, 0)
    }

    realFragment.view?.run {
      setBackgroundColor(bgColor)
    }
  }

  /**
   * Kept in the arguments as well, so a pending onEnter survives recreation of the fragment.
   */
  private fun setNotifyEnterOnResumed(value: Boolean) {
    notifyEnterOnResumed = value
    realFragment.arguments?.putBoolean(ARGUMENT_NOTIFY_SELECTED_ON_RESUMED, notifyEnterOnResumed)
  }

  private fun updateStatusBarColor(activity: IBaseActivity) {
    // A missing key defaults to true, which gives a light status bar.
    if (realFragment.arguments?.getBoolean(ARGUMENT_LIGHT_STATUS_BAR, true) == true) {
      realFragmentInterface.setLightStatusBarColor(activity, true)
    } else {
      realFragmentInterface.setLightStatusBarColor(activity, false)
    }
  }

  override fun channelClick() {
    val isCurrentShowing = isVisibleToUser()
    log("onChannelClick(isCurrentShowing:$isCurrentShowing)")
    realFragmentCallback.onChannelClick(isCurrentShowing)
  }

  override fun channelDoubleClick() {
    val isCurrentShowing = isVisibleToUser()
    log("onChannelDoubleClick(isCurrentShowing:$isCurrentShowing)")
    realFragmentCallback.onChannelDoubleClick(isCurrentShowing)
  }

  /**
   * Using the fragment as lifecycle owner removes the callback when the fragment is destroyed.
   */
  override fun doOnAttach() {
    realFragment.requireActivity().onBackPressedDispatcher.addCallback(
      realFragment,
      backPressedCallback
    )
  }

  override fun doOnCreate() {
    realFragment.arguments?.let {
      tabUniqueId = it.getString(ARGUMENT_TAB_UNIQUE_ID, "")
      channelId = it.getInt(ARGUMENT_CHANNEL_ID, -1)
      positionInViewPager = it.getInt(ARGUMENT_POS, 0)
      setNotifyEnterOnResumed(it.getBoolean(ARGUMENT_NOTIFY_SELECTED_ON_RESUMED, false))
      // This runs after the pending flag is restored. If the stored selection equals the value
      // isSelected started with, setSelected returns early and no callbacks fire.
      setSelected(it.getBoolean(ARGUMENT_IS_SELECTED, realFragment.isVisible), false)
    }

    //监听app前后台切换
    LifecycleEventBus.observe(
      ThreadMode.ORIGIN,
      realFragment,
      AppBackgroundEvent::class.java,
      realFragmentCallback::onAppBackground
    )

    // Both observers are tied to the fragment's lifecycle and forward the app's background and
    // foreground events to the callback.
    LifecycleEventBus.observe(
      ThreadMode.ORIGIN,
      realFragment,
      AppForegroundEvent::class.java,
      realFragmentCallback::onAppForeground
    )
  }

  override fun doOnResume() {
    log("onResume notifyEnterOnResumed:$notifyEnterOnResumed isVisibleToUser:${isVisibleToUser()}")
    // If the fragment is not yet visible, the flag stays set for a later resume.
    if (notifyEnterOnResumed && isVisibleToUser()) {
      setNotifyEnterOnResumed(false)
      onEnter()
    }
  }

  override fun doOnStart() {
    setImmersive()
  }

  /**
   * All three conditions are needed: a selected fragment that is paused or hidden counts as not
   * visible.
   */
  override fun isVisibleToUser(): Boolean = isSelected && realFragment.isResumed && realFragment.isVisible

  override fun setSelected(selected: Boolean, fromScroll: Boolean) {
    // The argument is written even when the value is unchanged, before the early return below.
    realFragment.arguments?.putBoolean(ARGUMENT_IS_SELECTED, selected)

    if (isSelected == selected) {
      return
    }
    isSelected = selected

    // Example: selecting while paused sets the pending flag and calls onSelected now, and onEnter
    // then runs at doOnResume. Unselecting clears the flag, so a pending onEnter is dropped.
    if (isSelected) {
      if (realFragment.isResumed) {
        // 已经处于 onResume 状态
        onEnter()
        setNotifyEnterOnResumed(false)
      } else {
        // 在下次 onResume 时手动执行 onEnter
        setNotifyEnterOnResumed(true)
      }
      onSelected(fromScroll)
    } else {
      setNotifyEnterOnResumed(false)
      onUnSelected()
    }
  }

  override fun realFragment() = realFragmentInterface.realFragment()
}
