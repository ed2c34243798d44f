/*
 * Sets the contract for a base fragment, merging permission, login, phone-binding, content
 * description, immersive status bar and intent interfaces.
 */
package com.tencent.kandian.base.app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.router.IIntentProcessor
import com.tencent.kandian.biz.account.IBindPhoneRequester
import com.tencent.kandian.permission.IPermissionRequester

interface IBaseFragment : IPermissionRequester, ILoginRequester, IBindPhoneRequester, IContentDescProvider, IFragmentImmersiveStatusBar, IIntentProcessor{

    fun getBusinessDescription(): String
    override fun handleIntent(intent: Intent?): Boolean {
        return false
    }

    /**
     * Gives access to the Fragment behind this interface.
     */
    fun realFragment(): Fragment

}
