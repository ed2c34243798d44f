/*
 * On login, after the base class's handling, this asks RIJUserLevelModule to pre-request the user
 * level.
 */
package com.tencent.kandian.biz.account

import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.startup.annotation.AppInitializer

@AppInitializer
class UserLevelInitializer : BaseInitializer() {

    companion object {
        private const val TAG = "UserLevelInitializer"
    }

    override fun onLogin() {
        super.onLogin()
        RIJUserLevelModule.get().preRequestUserLevel()
    }
}
