package com.tencent.kandian.biz.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * A screen that can open the bind-phone page and hear whether the phone was bound.
 */
interface IBindPhoneRequester {

    /** The launcher takes the bind-phone page's intent; the callback gets true when it was bound. */
    fun getBindPhoneLauncher(callback: ActivityResultCallback<Boolean>): ActivityResultLauncher<Intent>

    /**
     * Starts the given intent (BindPhoneActivity.getLaunchIntent); BindPhoneActivity finishes with
     * RESULT_OK only after a successful bind.
     */
    class BindPhoneResultContract : ActivityResultContract<Intent, Boolean>() {
        override fun createIntent(context: Context, input: Intent): Intent = input

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }
}
