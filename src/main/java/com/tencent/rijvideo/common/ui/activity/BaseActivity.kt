/*
 * Wraps the layout passed to setContentView(Int) in a ViewPager so a screen can be swiped away,
 * and supplies its own title bar and status bar strips. It also keeps a process-wide list of
 * weakly referenced live instances in creation order. onCreate registers the instance and builds
 * the title bar, the status bar views and the pager. setContentView must come after it: it stacks
 * the content, the title bar and a fragment container in mBaseLayout, then mounts the pager in
 * mRootLayout. Fragments opened through startFragment are tracked in mFragments, and finish, back
 * and key handling ask them first. The lifecycle callbacks also feed page-stay timing,
 * appear/disappear reports, permission and activity-result routing, and coroutine cancellation.
 */
package com.tencent.rijvideo.common.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Scroller

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.tencent.rijvideo.R
import com.tencent.rijvideo.app.launch.monitor.LaunchTimeHelper
import com.tencent.rijvideo.biz.login.openapi.OpenApiLoginManager
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.permission.PermissionManager
import com.tencent.rijvideo.common.ui.fragment.BaseFragment
import com.tencent.rijvideo.common.util.DisplayUtil
import com.tencent.rijvideo.common.util.StatusBarUtil
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.util.UserTouchMonitor
import com.tencent.rijvideo.common.util.ad.AdManager
import com.tencent.rijvideo.feature.video.player.key.KeyEventTracker
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.tauth.Tencent

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import stat.sdk.page.report.ActivityResultDispatcher
import stat.sdk.page.report.LaunchTracker
import stat.sdk.page.report.PageReporter

/**
 * Implements CoroutineScope by delegating to a private MainScope, so coroutines launched from a
 * subclass run on the main dispatcher until onDestroy cancels them.
 */
abstract class BaseActivity : AppCompatActivity(), TitleBar.OnTitleBarClickListener, CoroutineScope {
  companion object {
    const val EXIT_ANIMATION_MODE_NORMAL = 0
    const val EXIT_ANIMATION_MODE_SLIDE = 1
    const val TAG = "BaseActivity"
    /**
     * Entries are added in onCreate and dropped in removeActivity, so the last entry is the newest
     * screen not yet unregistered. Weak references let a screen be garbage collected even while
     * its entry remains, after which get() returns null.
     */
    private val mActivityList = ArrayList<WeakReference<BaseActivity>>(10)
    // 是否已经创建了一个Activity的标识
    private var hasCreateOnce = false

    /**
     * hasCreateOnce becomes true on the first onCreate, and nothing in this class sets it back to
     * false.
     */
    fun getHasCreateOnce(): Boolean {
      return hasCreateOnce
    }

    /**
     * Gives null both for an empty list and when the last entry's screen has been garbage
     * collected.
     */
    fun getTopActivity(): BaseActivity? {
      return if (mActivityList.isEmpty()) null else mActivityList.last().get()
    }

    /**
     * Read in onCreate with a default of true, so the slide-in transition plays unless a caller
     * explicitly puts false in the intent.
     */
    const val PARAMS_NEED_OVERRIDE_ANIMATION = "PARAMS_NEED_OVERRIDE_ANIMATION"
  }

  override val coroutineContext: CoroutineContext
    get() = coroutineScope.coroutineContext

  private lateinit var mStatusBar: View
  private lateinit var mImmersiveStatusBar: View

  /**
   * The setter paints both the title-bar strip and the immersive overlay, so it must not run
   * before onCreate has created them; onCreate itself sets white.
   */
  var statusBarColor: Int = 0
    set(statusBarColor) {
      field = statusBarColor
      mStatusBar.setBackgroundColor(statusBarColor)
      mImmersiveStatusBar.setBackgroundColor(statusBarColor)
    }

  /**
   * The getter looks only at mStatusBar, so with isImmersiveStatusBar true it reads false, because
   * the setter then keeps that strip GONE. The setter shows at most one of the two strips.
   */
  var statusBarVisible: Boolean
    get() = mStatusBar.visibility == View.VISIBLE
    set(visible) {
      if (isImmersiveStatusBar) {
        mImmersiveStatusBar.visibility = if (!visible) View.GONE else View.VISIBLE
        mStatusBar.visibility = View.GONE
      } else {
        mStatusBar.visibility = if (!visible) View.GONE else View.VISIBLE
        mImmersiveStatusBar.visibility = View.GONE
      }
    }
  /**
   * 获取Activity栈中位于当前Activity之前的那个Activity
   *
   * @return Activity
   */
  val preActivity: BaseActivity?
    get() {
      // Finds this instance and returns the entry before it. Example: with the list [A, B, C], C
      // gets B, while A, or an instance not in the list, gets null.
      val size = mActivityList.size
      for (i in 0.until(size)) {
        val baseActivity = mActivityList[i]
        if (baseActivity.get() == this) {
          val preIndex = i - 1
          if (preIndex >= 0) {
            return mActivityList[preIndex].get()
          }
        }
      }
      return null
    }

  /**
   * setContentView starts the pager on item 1; finish animates it to item 0 when slide-back is
   * enabled.
   */
  internal lateinit var mViewPager: ViewPager
  /**
   * Inflated with the pager as parent for its layout params but not attached to it.
   */
  internal lateinit var mSlideView: View
  /**
   * Holds the content, the title bar and the fragment container, added in that order by
   * setContentView; findViewById searches it first.
   */
  internal lateinit var mBaseLayout: RelativeLayout
  /**
   * Assigned only in setContentView; reading contentView before that throws, since the property is
   * lateinit.
   */
  protected lateinit var mContentView: View
  private lateinit var mTitleBar: TitleBar
  /**
   * 获取当前顶层的fragment，如果fragment列表为空则返回null
   *
   * @return
   */
  val topFragment: BaseFragment?
    get() = if (!mFragments.isEmpty()) mFragments.last() else null

  /**
   * 获取是否存在fragment
   * @return 是否存在
   */
  fun hasFragments(): Boolean {
    return !mFragments.isEmpty()
  }

  /**
   * 获取到拖动返回Helper
   *
   * @return 拖动返回Helper
   */
  protected var mSwipeBackHelper: TranslucentHelper? = null
    private set

  /**
   * Holds the decor flags captured on entry to full screen. It is captured only while it is still
   * 0, so a second enterFullScreenMode does not overwrite it with full-screen flags, and
   * exitFullScreenMode restores it.
   */
  private var mSystemUiVisibility: Int = 0

  var mIsInFullScreenMode: Boolean = false
    private set

  /**
   * Records whether an opaque fragment is showing. This pairs one onPauseFromShowFragment call
   * with one onResumeFromRemoveFragment call once no opaque fragment is left.
   */
  private var mHasShowFragment: Boolean = false

  var useNotch: Boolean = false

  /**
   * finish and finishWithFragment compare this against 1, EXIT_ANIMATION_MODE_SLIDE; the default
   * is 0.
   */
  var exitAnimationMode: Int = 0

  /**
   * Only stored and returned by the accessor pair below; nothing else in this class reads it.
   */
  private var mNeedHandleBackPressFragment: BaseFragment? = null

  /**
   * Set in onResume; onPause reports the wall-clock milliseconds elapsed since then.
   */
  private var mResumeStartTime: Long = 0

  /**
   * 获取当前是否存在正常显示的fragment，如果fragment列表为空则返回false
   * @return
   */
  val hasNormalFragment: Boolean
    get() {
      val fragmentsIterator = mFragments.iterator()
      while (fragmentsIterator.hasNext()) {
        val fragment = fragmentsIterator.next()
        if (!fragment.isTransparent()) return true
      }
      return false
    }

  protected lateinit var mFragmentLayout: FrameLayout

  /**
   * An ordered stack of fragments opened with startFragment, with the top at the end; fragments
   * leave it through removeFragment or clearFragments.
   */
  internal val mFragments = LinkedList<BaseFragment>()

  /**
   * Both sizes read mRootLayout, which exists only after setContentView, and they stay 0 until
   * that layout has been measured.
   */
  val contentWidth: Int
    get() = mRootLayout.width

  val contentHeight: Int
    get() = mRootLayout.height

  val contentView: View
    get() = mContentView

  var isImmersiveStatusBar: Boolean = false
    set(immersiveStatusBar) {
      field = immersiveStatusBar
      if (immersiveStatusBar) {
        mImmersiveStatusBar.visibility = View.VISIBLE
        mStatusBar.visibility = View.GONE
      } else {
        mImmersiveStatusBar.visibility = View.GONE
        mStatusBar.visibility = View.VISIBLE
      }
    }

  /**
   * set是否需要改变状态栏的亮暗，true为亮主题、false为暗主题，默认为true(适合大部分是白色背景即亮主题)
   */
  var isLightStatusBar: Boolean = true
    set(lightStatusBar) {
      // On API 23+ the assignment replaces the whole systemUiVisibility, so flags set earlier,
      // such as the ones from enterFullScreenMode, are dropped. The light-bar flag only exists
      // from API 23. On API 21-22 a half-transparent black bar (alpha 127) is used instead, and on
      // API 19-20 the custom strip is painted grey.
      field = lightStatusBar

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (lightStatusBar) {
          window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
              or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } else {
          window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        if (field) {
          window.statusBarColor = Color.argb(127, 0, 0, 0)
        } else {
          window.statusBarColor = 0
        }
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        if (field) {
          statusBarColor = Color.argb(255, 128, 128, 128)
        } else {
          statusBarColor = 0
        }
      }
    }

  /**
   * When false, finish and finishWithFragment skip the pager animation and end the screen
   * immediately.
   */
  var isEnableSlideBack: Boolean = true
  private val coroutineScope = MainScope()
  /**
   * 全屏情况下是否允许滑动返回, 默认为true
   */
  var canSlideInFullScreen = true

  /**
   * 是否可以转为透明状态栏，默认为true
   */
  var canConvertToTranslucent = true
  private lateinit var mRootLayout: FrameLayout
  /**
   * Taken from elapsedRealtime at the end of onCreate, a monotonic clock that wall-clock changes
   * don't move.
   */
  var onCreateTime: Long = 0
    private set
  /*----------------埋点相关变量----------------*/
  private var mStayTotalTime: Long = 0L
  private var mStayBeginTime: Long = 0L
  private var mStayEndTime: Long = 0L
  var titleText = ""
    set(title) {
      // onPause and onResume read the title from the title bar, not from this field.
      mTitleBar.setTitle(title)
      field = title
    }

  var titleBarVisible: Boolean
    get() = mTitleBar.titleContainer.visibility == View.VISIBLE
    set(visible) {
      // Only titleContainer is toggled; the rest of the title bar root keeps its visibility.
      mTitleBar.titleContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

  val rootLayout: View
    get() = if (mBaseLayout != null) mBaseLayout else this.mRootLayout

  /**
   * callLiuHaiUtils calls this directly below API 28; it stores in useNotch whether the screen
   * reports a notch.
   */
  internal fun initLiuHaiProperty() {
    StatusBarUtil.setupNotchScreen(this)
    useNotch = StatusBarUtil.hasNotchInScreen(this)
  }

  /**
   * 退出当前顶层Fragment，存在Fragment时代替finish Activity
   *
   * @return 是否有Fragment被退出
   */
  private fun finishFragment(): Boolean {
    // Only asks the top fragment to finish itself; mFragments is not changed here.
    if (mFragments.isEmpty()) {
      return false
    }
    val fragment = mFragments.last
    fragment.finish()
    return true
  }

  private fun callLiuHaiUtils() {
    // On API 28+ notch handling waits for window insets through a listener on the decor view,
    // since display cutout data comes with insets there; older versions read it at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      val decorView = window.decorView
      decorView.setOnApplyWindowInsetsListener(LiuHaiInsetsListener(decorView, this))
    } else {
      initLiuHaiProperty()
    }
  }

  /**
   * Removes only the first entry for this instance. It must run before the platform finish so that
   * getTopActivity and preActivity stop returning this screen.
   */
  internal fun removeActivity() {
    val size = mActivityList.size
    for (i in 0.until(size)) {
      if (mActivityList[i].get() == this) {
        mActivityList.removeAt(i)
        break
      }
    }
  }

  /**
   * Goes straight to the platform finish, skipping the fragment and slide-back steps of finish,
   * and does not call removeActivity.
   */
  internal fun superFinish() {
    super.finish()
  }

  fun clearFragments() {
    // Empties mFragments from the oldest end, giving each fragment its own transaction.
    while (!mFragments.isEmpty()) {
      mFragments.removeFirst().let { fragment ->
        val transaction = supportFragmentManager.beginTransaction()
        transaction.c(fragment)
        transaction.a()
      }
    }

    // Every BaseFragment still held by the manager that isn't closing is then resumed, with null
    // as the departed fragment.
    supportFragmentManager.fragments.forEach {
      if (it is BaseFragment && !it.isClosing()) {
        it.onFragmentResume(null)
      }
    }

    // mFragments is empty at this point, so hasNormalFragment is false, and the removal hook fires
    // if an opaque fragment had been shown.
    if (mHasShowFragment && !hasNormalFragment) {
      mHasShowFragment = false
      onResumeFromRemoveFragment()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Registering before anything else makes this instance the top entry for any getTopActivity
    // call during the rest of creation.
    mActivityList.add(WeakReference(this))
    // 不恢复已保存的Fragment状态
    if (savedInstanceState != null) {
      // Clears the support-library key for saved fragment state before super.onCreate reads it. No
      // fragments are then re-created on restore, and the manager starts as empty as mFragments.
      savedInstanceState.putParcelable("android:support:fragments", null)
    }
    super.onCreate(savedInstanceState)
    Logger.i(TAG, "onCreate: " + javaClass.simpleName)
    hasCreateOnce = true

    // 刘海屏判断
    callLiuHaiUtils()

    /*----------------埋点相关代码----------------*/
    this.mStayTotalTime = 0
    /*----------------埋点相关代码----------------*/
    mTitleBar = TitleBar(this)
    // mStatusBar must be found before the statusBarColor and isImmersiveStatusBar setters run,
    // since both touch it.
    mStatusBar = mTitleBar.rootLayout.findViewById(R.id.status_bar)
    mBaseLayout = RelativeLayout(this)
    // The subclass hook runs before the click listener is attached and before any content exists.
    onCreateTitleBar(mTitleBar)
    mTitleBar.setOnTitleBarClickListener(this)
    mImmersiveStatusBar = View(this)
    mImmersiveStatusBar.visibility = View.GONE
    mImmersiveStatusBar.setBackgroundColor(resources.getColor(R.color.white))
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      mStatusBar.visibility = View.VISIBLE
      this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // On API 21+ the translucent flag added just above is cleared again. The window instead
      // draws the bar background in a transparent color, so content lays out under the status bar
      // and the custom strip shows through.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
      } else {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
      }
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window.statusBarColor = 0
    }
    // Paints both strips white, then reapplies the light-bar flags on the decor view.
    statusBarColor = Color.WHITE
    isLightStatusBar = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      mSwipeBackHelper = TranslucentHelper(this)
    }
    mViewPager = SlideBackViewPager(this@BaseActivity, this)
    val inflater = LayoutInflater.from(this)
    mSlideView = inflater.inflate(R.layout.layout_slide_layout, mViewPager, false)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // The delayed runnable is posted only on API 23+, matching the API level where
      // mSwipeBackHelper exists.
      mViewPager.postDelayed(DelayedScrollRunnable(this), 300L)
    }

    // Any exception from reading the extra or setting the transition is logged, and creation goes
    // on without the override.
    try {
      val needOverride = intent.getBooleanExtra(PARAMS_NEED_OVERRIDE_ANIMATION, true)
      if (needOverride) {
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
      }
    } catch (e: Exception) {
      Logger.e(TAG, "BaseActivity onCreate", e)
    }

    onCreateTime = SystemClock.elapsedRealtime()
  }

  open fun onCreateTitleBar(titleBar: TitleBar) {
  }

  override fun onDestroy() {
    super.onDestroy()
    // Runs after super.onDestroy and cancels the MainScope with a message naming the subclass,
    // stopping coroutines launched from this screen.
    cancel(CancellationException("cancel when " + javaClass.simpleName + " onDestroy"))
    Logger.i(TAG, "onDestroy: " + javaClass.simpleName)
    VideoApplication.getInstance().getManager(PermissionManager::class.java).onActivityDestroy(this)
    AdManager.onActivityDestroy(this)
  }

  /**
   * 首次显示正常Fragment时调用
   */
  protected open fun onPauseFromShowFragment() {}

  /**
   * 当所有正常显示的Fragment都被移除后调用
   */
  protected open fun onResumeFromRemoveFragment() {}

  override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
    // The first ACTION_DOWN from either keys or touch sets the app-wide hasUserHandle flag; later
    // events find it already set.
    if (event?.action == KeyEvent.ACTION_DOWN) {
      if (!VideoApplication.getInstance().hasUserHandle) {
        VideoApplication.getInstance().hasUserHandle = true
      }
    }
    return super.dispatchKeyEvent(event)
  }

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    // Touching is set on ACTION_DOWN and cleared on UP or CANCEL; MOVE and pointer actions leave
    // it unchanged.
    if (event?.action == MotionEvent.ACTION_DOWN) {
      if (!VideoApplication.getInstance().hasUserHandle) {
        VideoApplication.getInstance().hasUserHandle = true
      }
      UserTouchMonitor.setTouching(true)
    } else if (event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP) {
      UserTouchMonitor.setTouching(false)
    }
    return super.dispatchTouchEvent(event)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Results also go to the app's PermissionManager together with this activity.
    VideoApplication.getInstance().getManager(PermissionManager::class.java)
      .onRequestPermissionsResult(this, requestCode, permissions, grantResults)
  }

  /**
   * 进入全屏模式，隐藏系统UI
   */
  fun enterFullScreenMode() {
    Logger.i(TAG, "enterFullScreenMode")
    if (mSystemUiVisibility == 0) {
      mSystemUiVisibility = window.decorView.systemUiVisibility
    }
    val uiOptions: Int
    // API 21+ adds IMMERSIVE_STICKY to the hide flags; API 16-20 uses the same flags without it;
    // older versions keep the current flags unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          or View.SYSTEM_UI_FLAG_FULLSCREEN
          or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          or View.SYSTEM_UI_FLAG_FULLSCREEN
          or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    } else {
      uiOptions = window.decorView.systemUiVisibility
    }

    var newUiOptions = uiOptions
    // IMMERSIVE is added from API 19 on, and LOW_PROFILE below that.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE
    } else {
      newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_LOW_PROFILE
    }
    // Replaces every decor flag; mIsInFullScreenMode lets callers know which mode is active.
    window.decorView.systemUiVisibility = newUiOptions
    mIsInFullScreenMode = true

  }

  /**
   * The Compat variants only delegate, so their behaviour is identical.
   */
  fun enterFullScreenModeCompat() {
    enterFullScreenMode()
  }

  /**
   * 退出全屏模式，恢复系统UI
   */
  fun exitFullScreenMode() {
    // mSystemUiVisibility is not reset here, so every later exit restores the flags captured on
    // the first entry.
    window.decorView.systemUiVisibility = mSystemUiVisibility
    mIsInFullScreenMode = false
  }

  fun exitFullScreenModeCompat() {
    exitFullScreenMode()
  }

  override fun finish() {
    // Order matters: an open fragment is closed first. Example: with two tracked fragments, finish
    // closes only the top one and the screen stays.
    if (finishFragment()) {
      return
    }
    if (isEnableSlideBack) {
      // When slide-back applies and the pager is on item 1, the exit is either animated to item 0
      // (mode 1 or API below 23) or done through SlideFinishRunnable after converting to
      // translucent. Either way this call returns without unregistering the screen.
      if (mViewPager.currentItem == 1) {
        if (exitAnimationMode == 1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          mViewPager.setCurrentItem(0, true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSwipeBackHelper?.convert(this)
          }
          mViewPager.post(SlideFinishRunnable(this))
        }
        return
      }
    }
    // Otherwise the screen is unregistered, finished and shown with no exit transition.
    removeActivity()
    super.finish()
    overridePendingTransition(0, 0)
  }

  /**
   * Works like finish without the fragment step, so it can close the screen while fragments are
   * open; the slide path posts SlideFinishWithFragmentRunnable instead.
   */
  fun finishWithFragment() {
    if (isEnableSlideBack) {
      if (mViewPager.currentItem == 1) {
        if (exitAnimationMode == 1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          mViewPager.setCurrentItem(0, true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSwipeBackHelper?.convert(this)
          }
          mViewPager.post(SlideFinishWithFragmentRunnable(this))
        }
        return
      }
    }
    removeActivity()
    super.finish()
    overridePendingTransition(0, 0)
  }


  override fun <T: View>findViewById(id: Int): T {
    // Needs both layouts from setContentView; when an id exists in both, the view inside
    // mBaseLayout wins.
    var v: View? = mBaseLayout.findViewById(id)
    if (v == null) {
      v = mRootLayout.findViewById(id)
    }
    return v as T
  }

  /**
   * 隐藏状态栏
   */
  fun hideSystemView() {
    // Toggles the window FLAG_FULLSCREEN, separately from the systemUiVisibility flags used by
    // enterFullScreenMode.
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
  }

  /*-------------------页面埋点相关代码-----------------*/
  fun getStayTotalTime(): Long {
    // Adds the time since mStayBeginTime and restarts the begin time at the current time. Example:
    // begin 1000, now 4000, total 2000 gives a new total of 5000.
    mStayEndTime = System.currentTimeMillis()
    mStayTotalTime += mStayEndTime - mStayBeginTime
    mStayBeginTime = mStayEndTime
    return mStayTotalTime
  }

  fun needHandleBackPressFragment(): BaseFragment? {
    return mNeedHandleBackPressFragment
  }

  fun setNeedHandleBackPressFragment(fragment: BaseFragment?) {
    mNeedHandleBackPressFragment = fragment
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // QQ互联SDK的登录与分享回调
    if (requestCode == 10103 || requestCode == 10104 || requestCode == 11101 || requestCode == 11103) {
      // The login manager receives the data for all four request codes before the share path.
      OpenApiLoginManager.getInstance().onActivityResult(data)

      var shareResultCode = resultCode
      var shareData = data
      // For request 10103, a result code of 0, RESULT_CANCELED, is rewritten to -1, RESULT_OK.
      // When no data came back, an Intent is built carrying a bundle marked complete under
      // "key_action". Non-null data is passed through unchanged, with only the code altered.
      if (resultCode == 0 && requestCode == 10103) {
        shareResultCode = -1
        val params = Bundle()
        params.putString("action_share", "action_share")
        params.putString("result", "complete")
        params.putString("response", "{\"ret\": 0}")
        if (data == null) {
          shareData = Intent()
          shareData.putExtra("key_action", params)
        }
      }
      Tencent.onActivityResultData(requestCode, shareResultCode, shareData,
          VideoApplication.getInstance().getManager(ShareManager::class.java))
    }
    // Every result, matched or not, also goes to ActivityResultDispatcher with the original codes.
    ActivityResultDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
  }

  override fun onBackPressed() {
    // The return inside run exits onBackPressed itself. Fragments are asked newest first, and the
    // first that returns true consumes the press, so super is skipped.
    run {
      val fragmentList = supportFragmentManager.fragments
      val fragmentsIterator = fragmentList.reversed().iterator()
      while (fragmentsIterator.hasNext()) {
        val fragment = fragmentsIterator.next()
        if (fragment is BaseFragment && fragment.onBackPressed()) {
          return
        }
      }
    }
    super.onBackPressed()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // Same newest-first walk, but only active BaseFragments are asked. If none consumes the key,
    // it is recorded by KeyEventTracker before the default handling.
    val fragmentList = supportFragmentManager.fragments
    val fragmentsIterator = fragmentList.reversed().iterator()
    while (fragmentsIterator.hasNext()) {
      val fragment = fragmentsIterator.next()
      if (fragment is BaseFragment && fragment.isActive()) {
        if (fragment.onKeyDown(keyCode, event)) {
          return true
        }
      }
    }

    KeyEventTracker.getInstance().onKeyDown(keyCode)
    return super.onKeyDown(keyCode, event)
  }

  /**
   * Title bar clicks are routed to onTitleLeftClick and onTitleRightClick, which do nothing here.
   */
  override fun onLeftClick() {
    onTitleLeftClick()
  }

  open fun onTitleLeftClick() {
  }

  override fun onPause() {
    super.onPause()
    var title: CharSequence = mTitleBar.title
    // An empty title-bar title falls back to pageName(); the reported duration is milliseconds
    // since the last onResume.
    if (title.isEmpty()) {
      title = pageName()
    }
    PageReporter.report("viewDidDisappear",
        title.toString(),
        javaClass.simpleName,
        System.currentTimeMillis() - mResumeStartTime)
  }

  override fun onResume() {
    super.onResume()
    // The launch cost is recorded only while LaunchTracker still holds a negative value, so only
    // the first qualifying resume sets it.
    if (LaunchTracker.isEnabled() && LaunchTracker.getLaunchCost() < 0) {
      LaunchTracker.setLaunchCost(LaunchTimeHelper.getLaunchTime(this))
    }
    // scrollViewPager(0) scrolls to x = 0 / 4 = 0, clearing any leftover horizontal offset of the
    // pager.
    scrollViewPager(0)
    mResumeStartTime = System.currentTimeMillis()
    var title: CharSequence = mTitleBar.title
    if (title.isEmpty()) {
      title = pageName()
    }
    PageReporter.report("viewDidAppear",
        title.toString(),
        javaClass.simpleName,
        0L)
  }

  override fun onRightClick() {
    onTitleRightClick()
  }

  open fun onTitleRightClick() {
  }

  override fun onStart() {
    super.onStart()
    VideoApplication.getInstance().appStatusDetector.onActivityStart()

    // onStop adds the stop time minus this begin time to the total. Example: starting at 10000 and
    // stopping at 13500 adds 3500 ms.
    mStayBeginTime = System.currentTimeMillis()
  }

  override fun onStop() {
    super.onStop()
    VideoApplication.getInstance().appStatusDetector.onActivityStop()

    /*----------------埋点相关代码----------------*/
    this.mStayEndTime = System.currentTimeMillis()
    // The begin time is restarted after adding, so a later getStayTotalTime call won't count this
    // interval twice.
    this.mStayTotalTime += this.mStayEndTime - this.mStayBeginTime
    /*----------------埋点相关代码----------------*/
    this.mStayBeginTime = System.currentTimeMillis()

  }

  /**
   * 通知Fragment窗口焦点变化
   * @param hasFocus
   */
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Every BaseFragment in the manager is told, newest first, whether active or not.
    val fragmentList = supportFragmentManager.fragments
    val fragmentsIterator = fragmentList.reversed().iterator()
    while (fragmentsIterator.hasNext()) {
      val fragment = fragmentsIterator.next()
      if (fragment is BaseFragment) {
        fragment.onWindowFocusChanged(hasFocus)
      }
    }
  }

  /**
   * 页面名称，标题为空时用于页面上报
   */
  open fun pageName(): String {
    // The empty default means reports carry an empty title when neither a title nor an override is
    // set.
    return ""
  }

  fun removeFragment(fragment: BaseFragment) {
    // The removed fragment is paused with itself as the argument. Then the new top is resumed if
    // it isn't closing.
    mFragments.remove(fragment)
    fragment.onFragmentPause(fragment)

    if (!mFragments.isEmpty()) {
      val top = mFragments.last
      if (!top.isClosing()) {
        top.onFragmentResume(fragment)
      }
    } else {
      // When the stack is now empty, every other non-closing BaseFragment in the manager is
      // resumed instead. This method doesn't start any fragment transaction.
      val fragmentList = supportFragmentManager.fragments
      val fragmentsIterator = fragmentList.iterator()
      while (fragmentsIterator.hasNext()) {
        val existFragment = fragmentsIterator.next()
        if (existFragment is BaseFragment) {
          if (existFragment != fragment && !existFragment.isClosing()) {
            existFragment.onFragmentResume(fragment)
          }
        }
      }
    }
    if (mHasShowFragment && !hasNormalFragment) {
      mHasShowFragment = false
      onResumeFromRemoveFragment()
    }
  }

  override fun setContentView(layoutResID: Int) {
    val inflater = LayoutInflater.from(this)
    mContentView = inflater.inflate(layoutResID, null)
    // -1, -1 is MATCH_PARENT for both sides. The content is placed below title_bar_root, and the
    // title bar is added after it so it draws above.
    val params = RelativeLayout.LayoutParams(-1, -1)
    params.addRule(RelativeLayout.BELOW, R.id.title_bar_root)
    mBaseLayout.addView(mContentView, params)
    mBaseLayout.addView(mTitleBar.rootLayout)
    // The fragment container is added last and fills mBaseLayout, so fragments draw over both
    // content and title bar.
    mFragmentLayout = FrameLayout(this)
    mFragmentLayout.id = R.id.root_fragment_layout
    mBaseLayout.addView(mFragmentLayout, -1, -1)
    // 页面放在ViewPager中以支持滑动返回
    mViewPager.id = R.id.id_base_activity_view_pager
    mViewPager.adapter = SlideBackPagerAdapter(this)
    mViewPager.setOnPageChangeListener(SlideBackPageChangeListener(this))
    mRootLayout = FrameLayout(this)
    mRootLayout.addView(mViewPager, -1, -1)
    // The overlay strip sits on top of the pager at the status bar height and stays hidden until
    // isImmersiveStatusBar is turned on.
    mRootLayout.addView(mImmersiveStatusBar, -1, DisplayUtil.getStatusBarHeight(this))
    super.setContentView(mRootLayout)
    // Page changes then take 400 ms whatever duration ViewPager asks for.
    val scroller = ViewPagerScroller(this)
    scroller.setScrollDuration(400)
    scroller.replaceViewPagerScroller(mViewPager)
    // Jumps to item 1 without animation, so the screen opens on the page that finish later slides
    // away from.
    mViewPager.setCurrentItem(1, false)
  }

  override fun setRequestedOrientation(requestedOrientation: Int) {
    // mSwipeBackHelper exists only on API 23+, so on 19-22 the ?. call does nothing. Exceptions
    // from the platform call are logged and swallowed, leaving the orientation unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      mSwipeBackHelper?.convert(this)
    }
    try {
      super.setRequestedOrientation(requestedOrientation)
    } catch (e: Exception) {
      Logger.e(TAG, "setRequestedOrientation", e)
    }
  }

  /**
   * 设置TitleBar背景颜色
   *
   * @param backgroundColor 背景颜色色值
   */
  fun setTitleBackgroundColor(backgroundColor: Int) {
    mTitleBar.titleContainer.setBackgroundColor(backgroundColor)
  }

  /**
   * 设置title按钮文字颜色
   * @param color 设置颜色
   */
  fun setTitleButtonTextColor(color: Int) {
    mTitleBar.setButtonTextColor(color)
  }

  /**
   * 设置title color
   * @param color 设置颜色
   */
  override fun setTitleColor(color: Int) {
    mTitleBar.setTitleColor(color)
  }

  /**
   * 是否显示分割线
   * @param show 分割线
   */
  fun setTitleDividerVisible(show: Boolean) {
    mTitleBar.setDividerVisible(show)
  }

  /**
   * 设置分割线色值
   * @param color 分割线色值
   */
  fun setTitleDividerColor(color: Int) {
    mTitleBar.setDividerColor(color)
  }

  /**
   * 显示状态栏
   */
  fun showSystemView() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
  }

  override fun startActivityForResult(intent: Intent?, requestCode: Int) {
    // When the dispatcher returns true, it has taken the request and the platform start is
    // skipped.
    if (!ActivityResultDispatcher.interceptStartActivity(this, intent, requestCode)) {
      super.startActivityForResult(intent, requestCode)
    }
  }

  /**
   * 添加并显示Fragment，同时暂停其下层的Fragment
   * @param fragment
   */
  fun startFragment(fragment: BaseFragment) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.a(mFragmentLayout.id, fragment)
    transaction.b()

    // 从顶层开始，暂停第一个需要暂停的Fragment
    var isOutSetOperation = false
    for (_fragment in mFragments.reversed()) {
      if ((!fragment.isTransparent() || _fragment.pauseUnderTransparent()) && !_fragment.isTransparent()) {
        _fragment.onFragmentPause(fragment)
        isOutSetOperation = true
        break
      }
    }

    // When the loop paused nothing, the manager's BaseFragments are paused under the same opacity
    // test instead.
    if (!isOutSetOperation) {
      supportFragmentManager.fragments.forEach {
        if (it is BaseFragment) {
          if (!fragment.isTransparent() || it.pauseUnderTransparent()) {
            it.onFragmentPause(fragment)
          }
        }
      }
    }

    // The new fragment is resumed with itself, then appended, becoming topFragment; only the first
    // opaque one triggers onPauseFromShowFragment until removal clears the flag.
    fragment.onFragmentResume(fragment)

    mFragments.add(fragment)
    if (!mHasShowFragment && !fragment.isTransparent()) {
      mHasShowFragment = true
      onPauseFromShowFragment()
    }
  }

  fun toast(text: String) {
    ToastUtil.show(this, text)
  }

  /**
   * Scrolls to a quarter of the given width. Example: 1080 gives x = 270, and onResume's 0 gives
   * 0.
   */
  private fun scrollViewPager(width: Int) {
    mViewPager.scrollTo(width / 4, 0)
  }

  /**
   * Both startScroll overloads drop the caller's duration and use scrollDuration, which defaults
   * to 2000 ms and is set to 400 ms by setContentView.
   */
  inner class ViewPagerScroller(context: Context) : Scroller(context) {
    private var scrollDuration = 2000

    fun setScrollDuration(duration: Int) {
      this.scrollDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
      super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    // 通过反射替换ViewPager内部的Scroller以控制滑动时长
    fun replaceViewPagerScroller(mViewPager: ViewPager) {
      try {
        // Looks up ViewPager's declared field named "n" and assigns this scroller to it. If the
        // field is missing or of another type, the exception is printed and the pager keeps its
        // own scroller.
        val mScrollerField = ViewPager::class.java.getDeclaredField("n")
        mScrollerField.isAccessible = true
        mScrollerField.set(mViewPager, this)
      } catch (e: Exception) {
        e.printStackTrace()
      }

    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
      super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
  }
}
