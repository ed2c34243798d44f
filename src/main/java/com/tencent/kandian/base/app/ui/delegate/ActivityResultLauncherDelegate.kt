/*
 * Registers three activity-result launchers with the given caller when the object is built: one
 * for multiple permissions, one for the login dialog and one for binding a phone. Each getter
 * stores the caller's callback in a field and returns the shared launcher. When a result arrives,
 * the registered lambda passes it to whichever callback was stored last.
 */
package com.tencent.kandian.base.app.ui.delegate

import android.content.Intent

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.biz.account.IBindPhoneRequester
import com.tencent.kandian.permission.IPermissionRequester

class ActivityResultLauncherDelegate(
    activityResultCaller: ActivityResultCaller
) : ILoginRequester, IPermissionRequester, IBindPhoneRequester {

    /**
     * Registration runs during property initialization, and androidx requires it before the host
     * reaches STARTED, so this delegate must be created early in the host's lifecycle.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        activityResultCaller.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { requestPermissionCallback?.onActivityResult(it) }

    private var requestPermissionCallback: ActivityResultCallback<Map<String, Boolean>>? = null

    override fun getPermissionLauncher(
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        // This replaces any earlier callback, so only the latest requester gets the result, and a
        // result that arrives while the field is null is dropped by the safe call.
        requestPermissionCallback = callback
        return requestPermissionLauncher
    }

    private val requestLoginLauncher: ActivityResultLauncher<Int> = activityResultCaller
        .registerForActivityResult(ILoginRequester.LoginDialogResultContract()) {
            requestLoginCallback?.onActivityResult(it)
        }

    private var requestLoginCallback: ActivityResultCallback<Int>? = null

    override fun getLoginLauncher(
        callback: ActivityResultCallback<Int>
    ): ActivityResultLauncher<Int> {
        requestLoginCallback = callback
        return requestLoginLauncher
    }

    /**
     * The contract takes an Intent as input but delivers a Boolean result.
     */
    private val requestBindPhoneLauncher: ActivityResultLauncher<Intent> =
        activityResultCaller
            .registerForActivityResult(IBindPhoneRequester.BindPhoneResultContract()) {
                requestBindPhoneCallback?.onActivityResult(it)
            }

    private var requestBindPhoneCallback: ActivityResultCallback<Boolean>? = null

    override fun getBindPhoneLauncher(
        callback: ActivityResultCallback<Boolean>
    ): ActivityResultLauncher<Intent> {
        requestBindPhoneCallback = callback
        return requestBindPhoneLauncher
    }
}
