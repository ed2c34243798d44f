/*
 * Shows a splash fragment chosen from the SplashData that SplashViewModel emits, keeping at most
 * one under a fixed tag. The companion's startNextActivityAndFinish then leaves the splash: to
 * JumpHandler when the launching intent has a URI, otherwise to MainActivity or LoginActivity
 * depending on login status.
 */
package com.tencent.kandian.biz.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.MeasureTime
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.main.JumpHandler
import com.tencent.kandian.biz.main.MainActivity

class SplashActivity : BaseActivity() {

    private val splashViewModel: SplashViewModel by viewModels()

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the early exit below, so it is true even when this instance finishes at once.
        hasOpenSplash = true
        MeasureTime.get("app_code_start_measure_key")
            .addStop("splash_onCreate")
        // A non-root instance that was brought to the front closes at once, leaving the existing
        // task as it is instead of running a second splash.
        if (!isTaskRoot && intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        JumpHandler.updateLaunchSourceByUri(intent?.data)
        supportActionBar?.hide()
        // Each emission builds a new fragment. The when must cover the sealed SplashData, and a
        // business splash is passed as a Parcelable argument under business_splash_data.
        splashViewModel.splashData.observe(this) { data ->
            val fragment = when (data) {
                is BusinessSplashData -> {
                    Bundle().apply {
                        putParcelable("business_splash_data", data)
                    }.let {
                        BusinessSplashFragment().apply {
                            arguments = it
                        }
                    }
                }
                is AgreementSplashData -> AgreementFragment()
                is EmptySplashData -> EmptySplashFragment()
            }
            setSplashFragment(fragment)
        }
        splashViewModel.resetBusinessSplashShowCountIfNeed()
        splashViewModel.splashData
    }

    /**
     * Any fragment already under the tag is removed in the same transaction, so only the newest
     * splash stays. It is added without a container id, and commitAllowingStateLoss lets the swap
     * run even after state is saved.
     */
    private fun setSplashFragment(fragment: BaseSplashFragment) {
        val existed = supportFragmentManager.findFragmentByTag(SPLASH_FRAGMENT_TAG)
        val transaction = supportFragmentManager.beginTransaction()
        if (existed != null) {
            transaction.remove(existed)
        }
        transaction.add(fragment, SPLASH_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }


    companion object {
        const val TAG = "SplashActivity"
        const val SPLASH_FRAGMENT_TAG = "splashFragment"

        // 记录本次进程是否有过开屏页
        var hasOpenSplash = false
        /**
         * A URI on the launching intent takes priority, and login status is checked only when
         * there is none. The activity finishes in every branch.
         */
        fun startNextActivityAndFinish(activity: Activity) {
            // start next activity
            val uri = activity.intent.data
            if (uri != null) {
                JumpHandler.processUri(uri)
            } else {
                val status = accountRepository.queryLoginStatus()
                // Only LoginValidate counts as logged in. MainActivity then gets
                // key_app_start_from set to 1, and any other status opens LoginActivity marked as
                // coming from the splash.
                if (status == LoginValidate) {
                    activity.startActivity(Intent().apply {
                        putExtra("key_app_start_from", 1)
                        setClass(activity, MainActivity::class.java)
                    })
                } else {
                    LoginActivity.start(
                        activity,
                        isFromSplash = true,
                        from = ILoginRequester.From.APP_STARTUP.id
                    )
                }
            }
            activity.finish()
        }
    }


}
