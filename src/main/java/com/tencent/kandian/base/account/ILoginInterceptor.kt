/*
 * Runs an action once the user is logged in, through callbacks or a suspending Boolean result.
 */
package com.tencent.kandian.base.account

interface ILoginInterceptor {

    fun doAfterLogin(from: Int, actionAfterLoginSucceed: () -> Unit, actionAfterLoginFailed: (() -> Unit)?)

    suspend fun doAfterLoginSuspend(from: Int): Boolean

    fun doAfterLogin(from: Int, actionAfterLoginSucceed: () -> Unit)

}
