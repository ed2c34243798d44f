/*
 * Hosts the app's main screen: a ViewPager with four fixed pages (home, subscribe, point task,
 * mine) kept in step with a RadioGroup of tab buttons, with red-point badges on the tabs. onCreate
 * builds the views and pager, shows the agreement dialog if it has not been accepted, registers
 * event-bus observers, routes any incoming jump (deep-link data, extras or a stored schema) and
 * starts background startup tasks; onDestroy unregisters the same observers. onNewIntent resets
 * the pager to the first page, then applies tab-switch extras and routes the new intent's jump
 * through the same path as onCreate. The point-task tab can be hidden or shown at runtime, so code
 * that counts tabs or switches to page 2 first checks how many tab buttons are visible.
 */
package com.tencent.rijvideo.biz.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.JumpDataManager
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.login.LoginFragment
import com.tencent.rijvideo.biz.login.LoginManager
import com.tencent.rijvideo.biz.main.fragment.HomeFragment
import com.tencent.rijvideo.biz.main.fragment.MineFragment
import com.tencent.rijvideo.biz.main.fragment.PointTaskFragment
import com.tencent.rijvideo.biz.main.fragment.SubscribeFragment
import com.tencent.rijvideo.biz.pointtask.PointTaskManager
import com.tencent.rijvideo.biz.pointtask.data.BonusMessage
import com.tencent.rijvideo.biz.push.PushSettings
import com.tencent.rijvideo.biz.redpoint.RedPointManager
import com.tencent.rijvideo.biz.redpoint.RedPointView
import com.tencent.rijvideo.biz.setting.SettingManager
import com.tencent.rijvideo.biz.setting.TaskTabStatusChangeEvent
import com.tencent.rijvideo.biz.subscribe.bubble.PendingTopicRequester
import com.tencent.rijvideo.biz.topic.TopicDetailActivity
import com.tencent.rijvideo.biz.ugc.transfervideo.TransferVideoEvent
import com.tencent.rijvideo.biz.video.VideoJumpHelper
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.request.asyncsso.RequestManager
import com.tencent.rijvideo.common.thread.ThreadUtils
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.ui.dialog.CommonAlertDialog
import com.tencent.rijvideo.common.ui.fragment.BaseFragment
import com.tencent.rijvideo.common.util.PreferenceUtil
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.util.blur.XBlurAlgorithm
import com.tencent.rijvideo.common.webview.WebJumpHelper
import com.tencent.rijvideo.statistics.Measures
import com.tencent.rijvideo.statistics.StatisticsReporter
import com.tencent.rijvideo.widget.XBlurView

import org.json.JSONException
import org.json.JSONObject

/**
 * app主入口
 */
class MainActivity : BaseActivity(), ViewPager.OnPageChangeListener, RedPointView.ICallback {

    /**
     * Blurred backdrop view; it is set up in initBlurView and paused or resumed as fragments are
     * shown over the activity or removed.
     */
    private lateinit var mBlurView: XBlurView

    /**
     * Its child at each index is the tab button for the pager page with the same index, so page
     * positions and child indices are used interchangeably.
     */
    lateinit var mRadioGroup: RadioGroup
    lateinit var mHomeFragment: HomeFragment
    lateinit var mSubScribeFragment: SubscribeFragment
    lateinit var mPointTaskFragment: PointTaskFragment
    lateinit var mMineFragment: MineFragment
    lateinit var mViewPager: ViewPager
    /**
     * Assigned only after every fragment field has a value, because its getItem reads all four
     * fragment fields.
     */
    private lateinit var mMainPagerAdapter: MainPagerAdapter
    lateinit var mHomeTab: RadioButton
    lateinit var mFollowTab: RadioButton
    lateinit var mTaskTab: RadioButton
    lateinit var mMineTab: RadioButton

    /**
     * Time of the last back press that showed the exit hint, or 0 after the app exits; exitApp
     * compares against it.
     */
    private var mClickBackTime: Long = 0
    /**
     * Selected tab index (0 to 3); read by onResume for clearing red points and as the base of the
     * one-based tab id sent with the expose report.
     */
    var mCurrentItem = 0
    private lateinit var mRedPointHome: RedPointView
    private lateinit var mRedPointFollow: RedPointView
    private lateinit var mRedPointMine: RedPointView
    lateinit var mRedPointTaskText: TextView
    lateinit var mRedPointTaskDot: View
    private lateinit var mRedPointTaskLayout: RelativeLayout

    /**
     * True between onResume and onPause; canShowRedPointView uses it to allow the mine badge
     * whenever the activity is not in the foreground.
     */
    private var mIsResumed = false
    /**
     * Read from the "delayLoadFragments" extra and passed to every MainTabFragment wrapper the
     * adapter creates.
     */
    private var mIsDelayLoadFragment = false

    /**
     * Each observer gets this activity; onCreate registers all six and onDestroy unregisters the
     * same six with the same event classes.
     */
    private val mBlackListBonusMessageObserver = BlackListBonusMessageObserver(this)
    private val mTaskTabTextObserver = TaskTabTextObserver(this)
    private val mTaskTabStatusChangeObserver = TaskTabStatusChangeObserver(this)
    private val mLoginObserver = LoginObserver(this)
    private val mNeedReLoginObserver = NeedReLoginObserver(this)
    private val mTransferVideoObserver = TransferVideoObserver(this)

    companion object {
        const val TAG = "MainActivity"

        const val MAIN_FEEDS_ID = "mainfeedid"
        const val MAIN_FEEDS_TYPE = "mainfeedtype"

        // Reuses the caller's intent when one is given, so its extras and data reach
        // handleJumpAction; FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing
        // MainActivity in the task.
        fun launch(activity: Activity, intent: Intent? = null) {
            val realIntent = intent ?: Intent()
            realIntent.setClass(activity, MainActivity::class.java)
            realIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(realIntent)
        }
    }

    /**
     * The call order matters: views and fragments must exist before the red points are initialised
     * and jumps are routed, and a restored intent must lose its data before handleJumpAction would
     * replay it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Measures.report(Measures.KeyPoint.MainCreateStart)
        VideoApplication.getInstance().setHasMainActivityCreated(true)
        // Set before super.onCreate so the base activity sees the setting while it initialises.
        this.setEnableSlideBack(false)
        super.onCreate(savedInstanceState)
        mIsDelayLoadFragment = intent.getBooleanExtra("delayLoadFragments", false)
        initViews()
        overridePendingTransition(0, 0)

        // The dialog cannot be cancelled; only "agree" stores the flag, and "disagree" finishes
        // the activity.
        if (!hasAgreeUserAgreement()) {
            showAgreementDialog()
        }

        // 注册事件监听
        EventBus.getInstance().register(mNeedReLoginObserver, RequestManager.NeedReLoginEvent::class.java)
        EventBus.getInstance().register(mTaskTabTextObserver, PointTaskManager.TaskTabTextEvent::class.java)
        EventBus.getInstance().register(mLoginObserver, LoginManager.LoginEvent::class.java)
        EventBus.getInstance().register(mBlackListBonusMessageObserver, PointTaskManager.BlackListBonusMessageEvent::class.java)
        // Runs after initViews because the red-point views are looked up there.
        redPointViewOnCreate()

        // onSaveInstanceState always writes "isRestore", so a recreated activity drops the URI it
        // was started with and handleJumpAction does not open the same link a second time.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isRestore")) { // 防止重复跳转,处理被回收回来的场景
            intent.data = null
        }

        handleJumpAction()

        initData()

        handleTaskBlackList()

        // Posted to the background handler, while doPushSteps sends one task to the thread pool
        // and posts another to the same handler.
        ThreadUtils.getBackgroundHandler().post(StartupTaskThree(this))

        EventBus.getInstance().register(mTransferVideoObserver, TransferVideoEvent::class.java)
        //任务tab显示和隐藏事件
        EventBus.getInstance().register(mTaskTabStatusChangeObserver, TaskTabStatusChangeEvent::class.java)

        // Called near the end of onCreate; it only acts on the old OPPO devices checked in
        // crashAvoid.
        crashAvoid()

        doPushSteps()

        Measures.report(Measures.KeyPoint.MainCreateEnd)
    }

    /**
     * Builds the tab fragments, reusing any the FragmentManager restored, sets the task tab's
     * visibility, attaches the pager adapter and listeners, then checks the login state and
     * reports the first tab exposure.
     */
    private fun initViews() {
        setContentView(R.layout.activity_main)
        mRadioGroup = findViewById(R.id.radio_group)
        mViewPager = findViewById(R.id.viewPager)
        mBlurView = findViewById(R.id.blurView)
        mHomeTab = findViewById(R.id.home_tab)
        mFollowTab = findViewById(R.id.focus_tab)
        mTaskTab = findViewById(R.id.task_tab)
        mMineTab = findViewById(R.id.mine_tab)
        //红点初始化
        initRedPointView()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) //默认隐藏软键盘

        setTitleBarVisible(false)
        setLightStatusBar(true)
        setImmersiveStatusBar(true)
        // FragmentPagerAdapter tags each page as "android:switcher:<pager id>:<item id>", and
        // getItemId returns the position, so after recreation these lookups return the restored
        // page fragments and the fields point at the instances actually attached.
        var homeFragment = supportFragmentManager.findFragmentByTag(
                "android:switcher:" + mViewPager.id + ":" + 0) as HomeFragment?

        var subscribeFragment = (supportFragmentManager.findFragmentByTag(
                "android:switcher:" + mViewPager.id + ":" + 1) as MainTabFragment?)?.getFragment()
                as SubscribeFragment?
        var pointTaskFragment = (supportFragmentManager.findFragmentByTag(
                "android:switcher:" + mViewPager.id + ":" + 2) as MainTabFragment?)?.getFragment()
                as PointTaskFragment?
        var mineFragment = (supportFragmentManager.findFragmentByTag(
                "android:switcher:" + mViewPager.id + ":" + 3) as MainTabFragment?)?.getFragment()
                as MineFragment?

        mHomeFragment = homeFragment ?: HomeFragment()
        // Pages 1 to 3 are stored wrapped in MainTabFragment, so the restored inner fragment comes
        // from getFragment(); page 0 is stored as HomeFragment itself.
        mSubScribeFragment = subscribeFragment ?: SubscribeFragment()
        mPointTaskFragment = pointTaskFragment ?: PointTaskFragment()

        //控制选项卡显示隐藏
        if (SettingManager.getInstance().getTaskTabStatus() == 2) {
            // Status 2 shows the task tab and 1 hides it; any other value asks PointTaskManager
            // for bubble data, and BubbleQueryCallback decides later.
            showPointTaskFragment()
        } else if (SettingManager.getInstance().getTaskTabStatus() == 1) {
            hidePointTaskFragment()
        } else {
            VideoApplication.getInstance().getManager(PointTaskManager::class.java).queryBubble(BubbleQueryCallback(this))
        }

        // Applied after the status check, so a missing or hidden bubble hides the tab even when
        // the status is 2: status 2 with bubbleInfo null ends with the tab hidden.
        val bubbleInfo = VideoApplication.getInstance().getManager(PointTaskManager::class.java).bubbleInfo
        if (bubbleInfo == null || !bubbleInfo.isShow) {
            //气泡 消失 任务tab消失
            hidePointTaskFragment()
        }

        // Assigned after the visibility calls above; the adapter created below needs it
        // initialised.
        mMineFragment = mineFragment ?: MineFragment()

        mMainPagerAdapter = MainPagerAdapter(supportFragmentManager);
        mViewPager.adapter = mMainPagerAdapter

        mViewPager.addOnPageChangeListener(this)
        // A limit of 3 keeps all four pages alive at once, so switching tabs never destroys a
        // page's view.
        mViewPager.offscreenPageLimit = 3

        initListener()

        initBlurView()

        checkLoginState()

        // mCurrentItem is 0 here, so the first expose report carries tab id 1.
        reportForTabExpose(mCurrentItem + 1, bubbleInfo?.isShow, mPointTaskFragment)
    }

    /**
     * 红点相关
     */
    private fun initRedPointView() {
        mRedPointHome = findViewById(R.id.red_point_home)
        mRedPointFollow = findViewById(R.id.red_point_follow)
        mRedPointMine = findViewById(R.id.red_point_my)
        mRedPointTaskText = findViewById(R.id.red_point_task_text)
        mRedPointTaskDot = findViewById(R.id.red_point_task_dot)
        mRedPointTaskLayout = findViewById(R.id.red_point_layout_task_tab)
    }

    /**
     * Node ids tie each badge to a RedPointManager node; the mine badge also calls back into
     * canShowRedPointView. The task tab's text and dot start hidden.
     */
    private fun redPointViewOnCreate() {
        mRedPointHome.init(1, "NODE_ID_LEV1_HOME_TAB")
        mRedPointFollow.init(1, "NODE_ID_LEV1_FOLLOW_TAB")
        mRedPointMine.init(2, "NODE_ID_LEV1_MY_TAB")
        mRedPointMine.callbacks = this
        mRedPointTaskText.visibility = View.GONE
        mRedPointTaskDot.visibility = View.GONE
    }

    /**
     * Called from onDestroy after super.onDestroy.
     */
    private fun redPointViewOnDestroy() {
        mRedPointHome.destroy()
        mRedPointFollow.destroy()
        mRedPointMine.destroy()
    }

    fun getCurrentTab(): Int {
        return mCurrentItem
    }

    /**
     * Counts only visible tab buttons, so it returns 3 while the point-task tab is hidden and 4
     * while it is shown; callers use 4 to mean the task tab exists.
     */
    fun getTabCount(): Int {
        val childCount = mRadioGroup.childCount
        var count = 0
        (0 until childCount).forEach { index: Int ->
            if (mRadioGroup.getChildAt(index).visibility == View.VISIBLE) {
                count++
            }
        }
        return count
    }

    /**
     * Sets the follow-tab node under the root to 0 unread, which updateRedPoint then shows as an
     * empty badge on the next resume.
     */
    internal fun clearSubscribeTabRedDot() {
        //清除订阅tab红点
        VideoApplication.getInstance().getManager(RedPointManager::class.java).updateNodeCount("NODE_ID_ROOT",
                "NODE_ID_LEV1_FOLLOW_TAB",
                0)
    }

    /**
     * 低版本 oppo 机型的兼容处理
     */
    private fun crashAvoid() {
        // Lower-cased so "OPPO" and "Oppo" both match the contains check below.
        val brand = Build.BRAND.toLowerCase()
        Logger.debug(TAG, "brand name = $brand")
        // Runs OppoCompat only on API 22 (LOLLIPOP_MR1) or lower when the brand contains "oppo".
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && brand.contains("oppo")) {
            ThreadUtils.execute(OppoCompat)
        }

    }

    private fun doPushSteps() {
        ThreadUtils.execute(StartupTaskOne(this))
        ThreadUtils.getBackgroundHandler().post(StartupTaskTwo(this))

    }

    /**
     * Back handling has three levels: the top fragment may ask for the default behaviour,
     * otherwise a fragment that handles back gets it, and only when neither applies does the
     * double-press exit logic run.
     */
    override fun onBackPressed() {
        var fragment = topFragment
        if (fragment != null && fragment.needSuperBackPressed()) {
            super.onBackPressed()
        } else {
            if (null != this.needHandleBackPressFragment()) {
                this.needHandleBackPressFragment()?.handleBackPressed()
            } else {
                exitApp()
            }
        }

    }

    internal fun showAgreementDialog() {
        val dialogBuilder = CommonAlertDialog(this)
        dialogBuilder.setTitle("用户协议及隐私政策")
        dialogBuilder.setMessage(getUserAgreementSpan())
        // Only this button stores the flag that hasAgreeUserAgreement reads, so the dialog shows
        // again on every launch until the user agrees.
        dialogBuilder.setPositiveButton("同意", DialogInterface.OnClickListener { dialog, _ ->
            PreferenceUtil.putValue("has_agree_user_agreement", true)
            dialog.dismiss()
        })
        dialogBuilder.setNegativeButton("不同意",
                object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        dialog?.dismiss()
                        // Declining the agreement closes the main screen.
                        this@MainActivity.finishWithFragment()
                    }
                })
        // With cancel disabled and DialogKeyListener set on the dialog, only the two buttons close
        // it.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setType(3)
        val dialog = dialogBuilder.create()
        dialog.setOnKeyListener(DialogKeyListener)
        dialog.show()
    }

    internal fun requestMySubscribeTabBubble() {
        PendingTopicRequester.request(ShowAgreementCallback)
    }

    /**
     * Shows the bonus dialog, reports its coin fields under event "KS000435", marks the message
     * read so it is not shown again, and then hides the point-task tab.
     */
    private fun handleBonusDialog(bonusMessage: BonusMessage, spanned: CharSequence) {
        val dialogBuilder = CommonAlertDialog(this)
        dialogBuilder.setTitle(bonusMessage.title)
        dialogBuilder.setMessage(spanned)
        dialogBuilder.setNegativeButton("关闭", CloseClickListener)
        dialogBuilder.setContentClickListener(BonusClickListener(this, spanned, bonusMessage))
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialog.show()

        val reportTask = ReportTask.getInstance()
        reportTask.begin("KS000435")
        reportTask.put("coins", bonusMessage.coins)
        reportTask.put("coins_in", bonusMessage.coinsIn)
        reportTask.put("invite_friends", bonusMessage.inviteFriends)
        reportTask.report()
        VideoApplication.getInstance().getManager(PointTaskManager::class.java).markBonusMessageRead(bonusMessage.msgId)

        hidePointTaskFragment()
    }

    /**
     * Builds the agreement text: a black 16dp intro paragraph followed by two clickable titles,
     * each spanning its whole string with its own click span.
     */
    private fun getUserAgreementSpan(): CharSequence {
        val builder = SpannableStringBuilder()
        val str = SpannableString("尊敬的用户，为了你可以正常使用看点视频服务且更有利的保护你的个人信息。\n请在点击同意下列协议前，务必仔细阅读，并充分理解协议条款内容：\n")
        val foregroundColorSpan = ForegroundColorSpan(Color.BLACK)
        val absoluteSizeSpan = AbsoluteSizeSpan(16, true)
        str.setSpan(foregroundColorSpan, 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str.setSpan(absoluteSizeSpan, 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(str)

        val userAgreementStr = SpannableString("《看点视频用户协议》\n")
        userAgreementStr.setSpan(UserAgreementClickSpan(this), 0, userAgreementStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(userAgreementStr)

        val privacyPolicyStr = SpannableString("《看点视频隐私政策》")
        privacyPolicyStr.setSpan(PrivacyPolicyClickSpan(this), 0, privacyPolicyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(privacyPolicyStr)

        // Returns the whole builder as a CharSequence, keeping the spans.
        return builder.subSequence(0, builder.length)
    }

    /**
     * 2秒内连续按两次返回键则退出应用
     */
    private fun exitApp(): Boolean {
        // A second press less than 2000 ms after the first exits: presses at t=1000 and t=2500
        // differ by 1500 and exit, while a press at t=3500 shows the hint again and restarts the
        // window. Resetting to 0 after exit means the next press always only shows the hint.
        if (System.currentTimeMillis() - mClickBackTime < 2000) {
            this.finishWithFragment()
            mClickBackTime = 0
        } else {
            mClickBackTime = System.currentTimeMillis()
            ToastUtil.show(this, "再按一次退出应用")
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        redPointViewOnDestroy()
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "onDestroy")
        }

        // Clears the flag that onCreate set so the application no longer sees a live main screen.
        VideoApplication.getInstance().setHasMainActivityCreated(false)

        EventBus.getInstance().unregister(mNeedReLoginObserver, RequestManager.NeedReLoginEvent::class.java)
        EventBus.getInstance().unregister(mTaskTabTextObserver, PointTaskManager.TaskTabTextEvent::class.java)
        EventBus.getInstance().unregister(mLoginObserver, LoginManager.LoginEvent::class.java)
        EventBus.getInstance().unregister(mBlackListBonusMessageObserver, PointTaskManager.BlackListBonusMessageEvent::class.java)
        EventBus.getInstance().unregister(mTransferVideoObserver, TransferVideoEvent::class.java)
        EventBus.getInstance().unregister(mTaskTabStatusChangeObserver, TaskTabStatusChangeEvent::class.java)
    }

    /**
     * Only the "isRestore" marker is written here; onCreate reads it to clear the intent's data
     * after recreation.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isRestore", true)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each gain of window focus sends the focus measure and the startup statistics report.
        if (hasFocus) {
            Measures.report(Measures.KeyPoint.MainActivityWindowFocusChange)

            StatisticsReporter.onReportStartup()
        }
    }

    /**
     * 显示Fragment时调用，暂停模糊处理
     */
    override fun onPauseFromShowFragment() {
        super.onPauseFromShowFragment()
        //停止模糊处理
        mBlurView.pauseBlur()
    }

    /**
     * 移除Fragment时调用，恢复模糊处理
     */
    override fun onResumeFromRemoveFragment() {
        super.onResumeFromRemoveFragment()
        //重开模糊处理
        mBlurView.resumeBlur()
    }

    /**
     * A new intent resets the screen: fragments shown on top are cleared, the pager goes to page
     * 0, then extras may open login, jump the home feed, or switch tab before the jump and bonus
     * handling run on the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "onNewIntent")
        }
        EventBus.getInstance().post(MainTabEvent("CLEAR_FRAGMENT"))

        clearFragments()
        mViewPager.currentItem = 0

        if (intent?.getBooleanExtra("isNeedReLogin", false) == true) {
            startFragment(LoginFragment(6))
        }

        if (intent?.getBooleanExtra("jumpToMainFeed", false) == true) {
            mHomeFragment.setJumpToMainFeed(true)
        }

        // Only values 1 to count-1 switch pages: 3 selects page 3, while -1 (missing) or 0 leave
        // page 0, already selected above, and 4 or more is ignored.
        val switchTab = intent?.getIntExtra("switchTabBar", -1) ?: -1
        if (switchTab > 0) {
            if (switchTab < mMainPagerAdapter.count) {
                mViewPager.currentItem = switchTab
            }
        }

        intent?.getStringExtra("tabname")?.let {
            when (it) {
                "main" -> mViewPager.currentItem = 0
                "subscribe" -> mViewPager.currentItem = 1
                "integral" -> if (getTabCount() == 4) mViewPager.currentItem = 2
                "my" -> mViewPager.currentItem = 3
            }
        }

        // Stored before handleJumpAction and handleTaskBlackList, which both read the activity's
        // intent, not this parameter.
        setIntent(intent)

        handleJumpAction()

        handleTaskBlackList()
    }

    /**
     * Refreshes badges, clears the unread count of the subscribe or mine node when that tab is
     * current, refreshes task data when the task tab is enabled, and reports tab exposure when the
     * task tab is enabled or the follow badge has a count.
     */
    override fun onResume() {
        super.onResume()
        updateRedPoint()
        mIsResumed = true
        when (mCurrentItem) {
            0 -> {
            }
            1 -> clearSubscribeTabRedDot()
            2 -> {
            }
            3 -> {
                //我的tab清除红点
                VideoApplication.getInstance().getManager(RedPointManager::class.java).updateNodeCount("NODE_ID_ROOT",
                        "NODE_ID_LEV1_MY_TAB", 0)
            }
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "onResume mCurrentItem: $mCurrentItem")
        }
        //2=显示任务tab
        val isShow = SettingManager.getInstance().getTaskTabStatus() == 2

        if (isShow) {
            VideoApplication.getInstance().getManager(PointTaskManager::class.java).refreshTaskTab()
        }
        if (isShow || mRedPointFollow.getCount() != 0) {

            val bubbleInfo = VideoApplication.getInstance().getManager(PointTaskManager::class.java).bubbleInfo
            reportForTabExpose(mCurrentItem + 1, bubbleInfo?.isShow, mPointTaskFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        mIsResumed = false
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "onPause")
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Notifies every page of selection or deselection and checks the matching tab button; the
     * hidden task button keeps child index 2, so button and page indices stay aligned.
     */
    override fun onPageSelected(position: Int) {
        listOf(mHomeFragment, //首页0
                mSubScribeFragment, //订阅1
                mPointTaskFragment, //看点赚赚2
                mMineFragment //个人中心 3
        ).forEachIndexed { index, baseFragment ->
            if (index == position) {
                baseFragment.onTabSelected()
            } else {
                baseFragment.onTabUnselected()
            }
        }

        (mRadioGroup.getChildAt(position) as RadioButton).isChecked = true
    }

    private fun hasAgreeUserAgreement(): Boolean {
        val hasAgree = PreferenceUtil.getBoolean("has_agree_user_agreement", false)
        return hasAgree
    }

    /**
     * Blurs the content root on Lollipop and later, clearing frames with the window background;
     * older versions get a plain white backdrop instead of a blur.
     */
    private fun initBlurView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            val rootView = decorView.findViewById<ViewGroup>(android.R.id.content) as ViewGroup
            val windowBackground = decorView.background
            //设置模糊View,需要模糊的背景View及模糊算法
            mBlurView.setupWith(rootView)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(XBlurAlgorithm())
                    .setBlurRadius(15f)
                    .setHasFixedTransformationMatrix(true)
        } else {
            mBlurView.setBackgroundColor(Color.WHITE)
        }
    }

    private fun initData() {
        // Starts the task black-list work on the thread pool, away from the main thread.
        ThreadUtils.execute(TaskBlackListTask(this))
    }

    /**
     * Opens the stored schema as an ACTION_VIEW intent, catching a failed start, and then resets
     * the stored schema whether or not the start worked, so a later call does not open it again.
     */
    private fun handleSchemaJump() {
        var schema = JumpDataManager.getSchema()
        if (schema?.isNotEmpty() == true) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(schema)))
                StatisticsReporter.setLaunchFromOuter(true)
            } catch (e: Exception) {
                Logger.error(TAG, "handleSchemaJumpException$e")
            }
        }
        JumpDataManager.setSchema("")
    }

    /**
     * Routes a launch in priority order: a data URI goes to WebJumpHelper; otherwise a task-tab
     * jump switches to page 2; otherwise extras may name a feed, a video or a topic; with no
     * extras at all the stored schema is tried.
     */
    private fun handleJumpAction(){
        if (intent.data != null) {
            StatisticsReporter.setLaunchFromOuter(true)
            val uri = intent.data
            WebJumpHelper.jump(this, uri.toString())
            // The URI's "source" parameter is copied into the extras before the data is cleared,
            // so it is still available after this call.
            intent.putExtra("source", uri?.getQueryParameter("source"))
            // Clearing the data stops a later call on the same intent from opening the link again.
            intent.data = null
        } else if (JumpDataManager.isJumpToTaskTab()) {
            // Switches only when the task tab is visible, and only for a user with no account or
            // one that has not visited the task tab yet.
            if (getTabCount() == 4) {
                val account = VideoApplication.getInstance().account
                if (account == null || !account.isTaskTabVisited()) {
                    //是否首次 只切换tab
                    mViewPager.currentItem = 2
                }
            }
        } else {
            val extras = intent.extras
            if (extras != null) {
                StatisticsReporter.setLaunchFromOuter(true)

                val feedsid = extras.getString(MAIN_FEEDS_ID)
                val feedstype = extras.getInt(MAIN_FEEDS_TYPE, 0)
                // An empty or missing feed id queues no jump event; a non-empty id is queued with
                // its type (default 0) and the home page is told to jump to the main feed.
                if (!feedsid.isNullOrEmpty()) {
                    Logger.info("JumpActivity", "jumpToMain feedsid = $feedsid, feedstype = $feedstype")
                    JumpDataManager.setJumpEvent(JumpDataManager.JumpEvent(feedstype, feedsid, intent?.extras?.getString("source")))
                    mHomeFragment.setJumpToMainFeed(true)
                }
                val video = extras.getSerializable("videoinfo") //接受视频详情

                // Only a Video object opens the detail page; a topic extra of any other type is
                // passed as null.
                if (video != null && video is Video) {
                    val topicObj = extras.getSerializable("topic_info") //topic 关联详情页
                    var topicInfo: TopicInfo? = null
                    if (topicObj is TopicInfo) {
                        topicInfo = topicObj
                    }

                    Logger.info("JumpActivity", "jumpToVideoDetailactivity video = $video, topicInfo=$topicInfo")
                    VideoJumpHelper.jumpToVideoDetail(7, this, video, null, topicInfo)
                }

                // A missing topic id reads as -1, so only positive ids open the topic page.
                val topicid = extras.getInt("topicid", -1)
                //跳转到话题控制器
                if (topicid > 0) {
                    Logger.info("JumpActivity", "jumpToTopicDetailActivity topicid = $topicid")
                    TopicDetailActivity.start(this, topicid, 9)
                }

                Logger.info("JumpActivity", "jumpToMain feedsid = $feedsid, feedstype = $feedstype, video = $video, uid = ${VideoApplication.getInstance().getAccountUid()}, topicid = $topicid")

            } else {
                handleSchemaJump()
            }
        }
    }

    /**
     * Handles only bonus messages of type 6 sent in the intent; their text comes from the
     * "Android" field of extInfo read as HTML, and malformed JSON falls back to the plain content.
     */
    private fun handleTaskBlackList() {
        val bonusMessage = intent.getParcelableExtra<BonusMessage>("BonusMessage")
        if (bonusMessage != null && bonusMessage.type == 6) {
            try {
                val spanned = Html.fromHtml(JSONObject(bonusMessage.extInfo).optString("Android"))
                handleBonusDialog(bonusMessage, spanned)
            } catch (e: JSONException) {
                Logger.error(TAG, e.toString())
                handleBonusDialog(bonusMessage, bonusMessage.content)
            }

        }
    }

    /**
     * Index is a RadioGroup child index; a child that is not a RadioButton makes the cast throw.
     */
    fun getTabName(index: Int): CharSequence {
        val radioButton = mRadioGroup.getChildAt(index) as RadioButton
        return radioButton.text
    }

    private fun initListener() {

        mRadioGroup.setOnCheckedChangeListener(RadioCheckedListener(this))

        mHomeTab.setOnClickListener(HomeTabClickListener(this))
        mFollowTab.setOnClickListener(FollowTabClickListener(this))
        mMineTab.setOnClickListener(MineTabClickListener(this))

        mViewPager.addOnPageChangeListener(PageChangeListener(this))
    }

    /**
     * Shows the task tab button and its badge layout and tells the task fragment it is visible.
     */
    internal fun showPointTaskFragment() {
        mRadioGroup.getChildAt(2).visibility = View.VISIBLE
        mPointTaskFragment.showTab()
        mRedPointTaskLayout.visibility = View.VISIBLE
    }

    /**
     * Hides the task tab; if the pager is on page 2, page 0 gets the selection callbacks and its
     * tab button is checked.
     */
    internal fun hidePointTaskFragment() {
        mRadioGroup.getChildAt(2).visibility = View.GONE
        mPointTaskFragment.hideTab()
        mRedPointTaskLayout.visibility = View.GONE
        //如果当前是选中状态
        if (mViewPager.currentItem == 2) {
            onPageSelected(0)//首页
        }
    }

    /**
     * Marks the bubble as shown only when one exists and is flagged visible; it does nothing
     * otherwise.
     */
    internal fun initPointTaskData() {
        val pointTaskManager = VideoApplication.getInstance().getManager(PointTaskManager::class.java)
        val bubble = pointTaskManager.bubbleInfo
        if (bubble != null && bubble.isShow) {
            pointTaskManager.markBubbleShown()
        }
    }

    /**
     * Copies each tab node's unread count into its badge and redraws it; a node RedPointManager
     * does not return leaves its badge unchanged.
     */
    private fun updateRedPoint() {
        val redPointManager = VideoApplication.getInstance().getManager(RedPointManager::class.java)
        redPointManager.getNode("NODE_ID_LEV1_HOME_TAB")?.let {
            mRedPointHome.count = it.unreadCount
            mRedPointHome.refresh()
        }
        redPointManager.getNode("NODE_ID_LEV1_FOLLOW_TAB")?.let {
            mRedPointFollow.count = it.unreadCount
            mRedPointFollow.refresh()
        }
        redPointManager.getNode("NODE_ID_LEV1_MY_TAB")?.let {
            // When PushSettings asks for the mine badge, its count is forced to 1 regardless of
            // the node's unread count.
            if (PushSettings.shouldShowMineRedPoint()) {
                mRedPointMine.count = 1
            } else {
                mRedPointMine.count = it.unreadCount
            }
            mRedPointMine.refresh()
        }
    }

    /**
     * Allows the mine badge when the activity is not resumed, or when the current page, unwrapped
     * from MainTabFragment, is neither the mine nor the subscribe page.
     */
    override fun canShowRedPointView(): Boolean {
        Logger.info(TAG, "mIsResumed: $mIsResumed, currentItem: ${mViewPager.currentItem}")
        // getItem builds new wrappers on every call, so the wrapped fragment is compared by type
        // after unwrapping rather than by the page instance.
        var fragment = mMainPagerAdapter.getItem(mViewPager.currentItem)
        if (fragment is MainTabFragment) {
            fragment = fragment.getFragment()
        }
        return !mIsResumed || (fragment !is MineFragment && fragment !is SubscribeFragment)
    }

    /**
     * Swaps 3 and 4 and passes every other value through: 3 gives 4, 4 gives 3, 2 gives 2.
     */
    internal fun getReportNum(index: Int): Int {
        return when (index) {
            3 -> 4
            4 -> 3
            else -> index
        }
    }

    /**
     * Always has four pages in fixed order; the task page stays in the adapter even while its tab
     * button is hidden.
     */
    inner class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return 4
        }

        /**
         * Builds all four entries on each call and returns the one at the position; each wrapper's
         * second argument is true unless that page is currently selected.
         */
        override fun getItem(position: Int): Fragment {
            val fragmentList = listOf<BaseFragment>(
                    mHomeFragment, //首页
                    MainTabFragment(mSubScribeFragment, mViewPager.currentItem != 1, mIsDelayLoadFragment),
                    //订阅
                    MainTabFragment(mPointTaskFragment, mViewPager.currentItem != 2, mIsDelayLoadFragment),
                    //看点赚赚
                    MainTabFragment(mMineFragment, mViewPager.currentItem != 3, mIsDelayLoadFragment)) //我的
            return fragmentList[position] as Fragment
        }

        /**
         * Using the position as id keeps the fragment tags stable, which initViews relies on to
         * find restored fragments.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    /**
     * Reports event "KS000047" with both tab indices mapped through getReportNum, purpose 2 for a
     * refresh click or 1 otherwise, the home page's report info only while page 0 is current, and
     * the follow badge count.
     */
    private fun reportClickRefresh(currentTab: Int, clickTab: Int, isRefresh: Boolean, fragment: PointTaskFragment?) {
        val reportTask = ReportTask.getInstance()
        reportTask.begin("KS000047")
        if (mViewPager.currentItem == 0) {
            reportTask.putReportInfo(mHomeFragment.reportInfo)
        }
        reportTask.put("current_tab", getReportNum(currentTab))
        reportTask.put("click_tab", getReportNum(clickTab))
        reportTask.put("purpose", if (isRefresh) 2 else 1)
        if (fragment != null) {
            reportTask.put("tab_status", fragment.tabStatus)
        }
        reportTask.put("red_dot", mRedPointFollow.getCount())
        reportTask.report()
    }

    /**
     * Sends is_enable as 1 and as true only when it is true; null or false both give 0 and false.
     * The follow badge count is read here, on the calling thread.
     */
    private fun reportForTabExpose(tab_id: Int, is_enable: Boolean?, pointTaskFragment: PointTaskFragment?) {
        ThreadUtils.execute(ReportExposeTask(this,
                tab_id,
                if (is_enable == true) 1 else 0,
                is_enable == true,
                pointTaskFragment,
                mRedPointFollow.getCount()))
    }

    /**
     * 检测登录态
     */
    private fun checkLoginState() {
        val loginManager = VideoApplication.getInstance().getManager(LoginManager::class.java)
        // Login state 1 is treated as logged out; any other state counts as logged in and needs no
        // refresh.
        var hasLogin = loginManager.getState() != 1
        Logger.debug(TAG, "checkLoginState, hasLogin = $hasLogin, account = ${VideoApplication.getInstance().account}")
        if (!hasLogin) { // 未登录时去检查登录态
            // LoginStateCallback receives the activity and manager to handle the refresh result.
            loginManager.refreshLoginState(LoginStateCallback(this, loginManager))
        }
    }

}
