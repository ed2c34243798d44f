/*
 * A base activity for FlutterBoost pages that runs its own ActivityResultRegistry, so the
 * permission, login and bind-phone launchers work inside this container. registerForActivityResult
 * registers callbacks under generated keys. A launch goes through the registry's onLaunch, which
 * either posts an immediate answer or starts a permission request, intent sender or activity under
 * the request code. The answers come back through onActivityResult and onRequestPermissionsResult,
 * which hand them to the registry and pass unclaimed ones to super. onCreate must finish its
 * Flutter load check before the launcher delegate exists, and subclasses pick the status bar icon
 * colour.
 */
package com.tencent.kandian.biz.flutter.baseactivity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.app.ui.delegate.ActivityResultLauncherDelegate
import com.tencent.kandian.base.view.widgets.immersive.ImmersiveUtils
import com.tencent.kandian.biz.account.IBindPhoneRequester
import com.tencent.kandian.biz.flutter.FlutterInitializer
import com.tencent.kandian.log.QLog
import com.tencent.kandian.permission.IPermissionRequester
import java.util.concurrent.atomic.AtomicInteger

abstract class FlutterBaseActivity : FlutterBoostActivity(),
    IPermissionRequester, ILoginRequester, IBindPhoneRequester, ActivityResultCaller, ActivityResultRegistryOwner {
    /**
     * This is assigned only in onCreate after the Flutter load check, so the launcher getters must
     * not be called before then or on an activity that finished early.
     */
    private lateinit var activityResultLauncherDelegate: ActivityResultLauncherDelegate
    /**
     * Each registration gets a distinct key such as "activity_rq#0", then "activity_rq#1";
     * getAndIncrement keeps two registrations from sharing a number.
     */
    private val mNextLocalRequestCode = AtomicInteger()
    /**
     * This registry turns each launch into a platform call tagged with its request code; the
     * answer comes back through onActivityResult or onRequestPermissionsResult with that same
     * code.
     */
    private val mActivityResultRegistry: ActivityResultRegistry =
        object : ActivityResultRegistry() {

            override fun <I, O> onLaunch(
                requestCode: Int,
                contract: ActivityResultContract<I, O>,
                input: I,
                options: ActivityOptionsCompat?
            ) {
                // Immediate result path
                val activity = this@FlutterBaseActivity
                // Some contracts can answer without starting anything, for example a permission
                // request whose permissions are all already granted. That value is posted to the
                // main looper, so the callback runs after launch returns, not inside it.
                val synchronousResult: ActivityResultContract.SynchronousResult<O>? =
                    contract.getSynchronousResult(activity, input)
                if (synchronousResult != null) {
                    Handler(Looper.getMainLooper()).post {
                        dispatchResult(requestCode, synchronousResult.value)
                    }
                    return
                }

                // Start activity path
                val intent = contract.createIntent(activity, input)
                var optionsBundle: Bundle? = null
                var extras = intent.extras
                // If there are any extras, we should defensively set the classLoader
                if (extras != null && extras.classLoader == null) {
                    intent.setExtrasClassLoader(activity.classLoader)
                }

                // An options bundle carried inside the intent wins over the options argument, and
                // it is removed so the started activity does not receive it.
                if (intent.hasExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE)) {
                    optionsBundle =
                        intent.getBundleExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE)
                    intent.removeExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE)
                } else if (options != null) {
                    optionsBundle = options.toBundle()
                }

                // The permission result arrives in onRequestPermissionsResult under the same
                // requestCode.
                if (ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS == intent.action) {
                    // requestPermissions path
                    var permissions =
                        intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)
                    // A missing permissions extra becomes an empty array, so requestPermissions
                    // never gets null.
                    if (permissions == null) {
                        permissions = arrayOf<String>()
                    }
                    ActivityCompat.requestPermissions(activity, permissions, requestCode)
                } else if (ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST == intent.action) {
                    val request: IntentSenderRequest? =
                        intent.getParcelableExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST)
                    // With no request, the launch ends here and no result is dispatched for this
                    // request code.
                    if (request == null) {
                        return
                    }

                    try {
                        // startIntentSenderForResult path
                        ActivityCompat.startIntentSenderForResult(
                            activity, request.getIntentSender(),
                            requestCode, request.getFillInIntent(),
                            request.getFlagsMask(), request.getFlagsValues(), 0,
                            optionsBundle
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // A send failure is reported as RESULT_CANCELED with the exception in an
                        // extra, and it is posted so the callback runs after launch returns.
                        Handler(Looper.getMainLooper()).post {
                            dispatchResult(
                                requestCode, Activity.RESULT_CANCELED,
                                Intent()
                                    .setAction(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                                    .putExtra(
                                        ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION,
                                        e
                                    )
                            )
                        }
                    }
                } else {
                    // startActivityForResult path
                    ActivityCompat.startActivityForResult(
                        activity,
                        intent, requestCode, optionsBundle
                    )
                }
            }
        }

    /**
     * API 29 only. When this page is not the top container, FlutterBoost's private isAppInBackground is
     * forced to false through reflection. If the field is absent, the error is logged and start
     * continues.
     */
    private fun fixStuckOn29() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
            && !FlutterContainerManager.instance().isTopContainer(getUniqueId())) {
            try {
                val field = FlutterBoost::class.java.getDeclaredField("isAppInBackground")
                field.isAccessible = true
                field.set(FlutterBoost.instance(), false)
            } catch (e: Exception) {
                QLog.eWithReport(
                    TAG, e.message, e,
                    "com/tencent/kandian/biz/flutter/baseactivity/FlutterBaseActivity", "fixStuckOn29", "232"
                )
            }
        }
    }

    /**
     * Returning true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on API 23 and later for dark status bar
     * icons; this is read at creation and again on each gain of window focus.
     */
    abstract fun isLightStatusBarColor(): Boolean

    /**
     * This works only when isSupportImmersive returns 1. It lays content out under a transparent
     * status bar, then adds the light flag.
     */
    private fun setStatusBarTrans() {
        if (ImmersiveUtils.isSupportImmersive() != 1) {
            return
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // This assignment replaces every earlier visibility flag, so the light flag has to be ORed
        // in after it, as setupLightStatusBarColor does next.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        setupLightStatusBarColor()
    }

    /**
     * This is not gated on immersive support, so the focus callback can add the light flag even
     * when setStatusBarTrans returned early.
     */
    private fun setupLightStatusBarColor() {
        if (!isLightStatusBarColor()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置白底黑字状态栏
            // ORed in so the fullscreen layout flags set earlier are kept.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * This gives anyone asking the activity for its registry the one that onActivityResult and
     * onRequestPermissionsResult feed.
     */
    override fun getActivityResultRegistry(): ActivityResultRegistry {
        return mActivityResultRegistry
    }

    /**
     * This getter and the two below forward to the delegate, so they need onCreate to have got
     * past the Flutter load check.
     */
    override fun getBindPhoneLauncher(
        callback: ActivityResultCallback<Boolean>
    ): ActivityResultLauncher<Intent> {
        return activityResultLauncherDelegate.getBindPhoneLauncher(callback)
    }

    override fun getLoginLauncher(
        callback: ActivityResultCallback<Int>
    ): ActivityResultLauncher<Int> {
        return activityResultLauncherDelegate.getLoginLauncher(callback)
    }

    override fun getPermissionLauncher(
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        return activityResultLauncherDelegate.getPermissionLauncher(callback)
    }

    /**
     * dispatchResult returns false when no registered launcher owns requestCode; only those
     * results reach the FlutterBoost handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!mActivityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FlutterBoost is initialised before super.onCreate runs the container's own setup.
        FlutterInitializer.initFlutterBoost()

        // An IllegalStateException from the container's setup is logged and swallowed, so creation
        // goes on to the load check.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: IllegalStateException) {
            QLog.eWithReport(
                TAG, "[onCreate] e = $e",
                "com/tencent/kandian/biz/flutter/baseactivity/FlutterBaseActivity", "onCreate", "123"
            )
        }

        // If Flutter has not finished loading, the activity closes itself, and the status bar,
        // delegate and registry state are never set up.
        if (!FlutterInitializer.flutterLoadFinished) {
            QLog.eWithReport(
                TAG, "[onCreate] flutter load not finished yet.",
                "com/tencent/kandian/biz/flutter/baseactivity/FlutterBaseActivity", "onCreate", "127"
            )
            finish()
            return
        }

        QLog.d(TAG, "#onCreate")
        // 设置 statusX
        setStatusBarTrans()
        activityResultLauncherDelegate = ActivityResultLauncherDelegate(this)
        // This pairs with onSaveInstanceState, so launches still pending survive recreation of the
        // activity.
        mActivityResultRegistry.onRestoreInstanceState(savedInstanceState)

        // This holds the concrete class name; a FlutterLightBaseActivity instance, for example,
        // gets "com.tencent.kandian.biz.flutter.baseactivity.FlutterLightBaseActivity".
        window.decorView.contentDescription = this::class.qualifiedName
    }

    override fun onDestroy() {
        // A NullPointerException from the container's teardown is logged and swallowed.
        try {
            super.onDestroy()
        } catch (e: NullPointerException) {
            QLog.eWithReport(
                TAG, "[onDestroy] e = $e",
                "com/tencent/kandian/biz/flutter/baseactivity/FlutterBaseActivity", "onDestroy", "154"
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The grant arrays are wrapped in a RESULT_OK intent under the extras
        // RequestMultiplePermissions reads back. Unclaimed results go to super only on API 23 and
        // later.
        if (!mActivityResultRegistry.dispatchResult(
                requestCode, Activity.RESULT_OK,
                Intent()
                    .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                    .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
            )
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The registry's keys are saved after super, next to the container's own state.
        mActivityResultRegistry.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, after super.onStart.
        fixStuckOn29()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Gaining focus re-applies only the light flag; the transparency setup from onCreate
            // is not repeated.
            setupLightStatusBarColor()
        }
    }

    override fun <I : Any?, O : Any?> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        // The one-argument form always routes through this activity's own registry.
        return registerForActivityResult(contract, mActivityResultRegistry, callback)
    }

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry, callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        // Each call makes a new key from the counter and uses this activity as the lifecycle
        // owner. The registry throws an IllegalStateException if the activity is already STARTED,
        // so callers must register early.
        return registry.register(
            "activity_rq#" + mNextLocalRequestCode.getAndIncrement(),
            this, contract, callback
        )
    }

    companion object {
        const val TAG = "FlutterBaseActivity"
    }
}
