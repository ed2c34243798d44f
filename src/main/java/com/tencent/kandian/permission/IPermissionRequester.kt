/*
 * Supplies a launcher that requests several permissions and reports each one's grant result.
 */
package com.tencent.kandian.permission

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

interface IPermissionRequester {

    fun getPermissionLauncher(callback: ActivityResultCallback<Map<String, Boolean>>): ActivityResultLauncher<Array<String>>
}
