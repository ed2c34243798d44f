/*
 * Bridges web and Viola pages to native features: opening URLs as a bottom-sheet dialog or a
 * BrowserActivity, launching a WeChat mini program, forwarding SSO commands, and reading or
 * refreshing user info. An SSO call goes from sendRequest into processSendCmdRequest, which wraps
 * the page's command and body in a WebRequest protobuf, suspends on ssoRequest and folds the reply
 * into an SSORequestResult. sendRequest then reports the elapsed time before invoking the
 * callback. The helpers share no mutable state and read the top activity, account and user
 * repositories from application globals at call time.
 */
package com.tencent.kandian.biz.common.utils

import kotlinx.coroutines.GlobalScope
import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.nickName
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.ktx.appContext
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.wallet.BottomPopupDialogHelper
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.WebRequest
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mobileqq.pb.ByteStringMicro

import kotlinx.coroutines.launch

import org.json.JSONObject


object JSViolaCommonUtils {

    const val KEY_USER_NAME = "userName"
    const val KEY_PATH = "path"
    const val KEY_EXTRA_DATA = "extraData"
    const val KEY_PREVIEW = "preview"

    /**
     * retCode keeps its default of 0 only on a full success, where data holds the JSON payload;
     * any other outcome carries an empty data string.
     */
    data class SSORequestResult(
            val data: String,
            val retCode: Int = 0,
            val msg: String = ""
    )

    /**
     * Uses a swipeBack value of 1 for callers that do not choose one.
     */
    fun openUrl(url: String) {
        openUrl(url, 1)
    }

    fun openUrl(url: String, swipeBack: Int) {
        if (BottomPopupDialogHelper.isBottomSheetDialog(url)) {
            openBottomPopupDialog(url)
        } else {
            // With no foreground activity the application context starts the browser instead.
            val context = KanDianApplication.runtime.topActivity ?: appContext
            val intent = Intent()
            intent.putExtra("url", url)
            intent.putExtra("swipeBack", swipeBack)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.setClass(context, BrowserActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun openBottomPopupDialog(url: String) {
        val activity = KanDianApplication.runtime.topActivity
        // Nothing is shown, and no error is raised, when there is no top activity.
        activity?.let { BottomPopupDialogHelper.showWebPageDialog(it, url) }
    }

    fun openWxMiniProgram(context: Context, userName: String,
        path: String,
        extraData: String,
        usePreviewVersion: Boolean) {
        // A new WeChat API instance is created on every call, and the result of sendReq is not
        // checked.
        val wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        val launchReq = WXLaunchMiniProgram.Req()

        launchReq.userName = userName
        launchReq.path = path
        launchReq.extData = extraData
        // 0: release, 2: preview (体验版)
        launchReq.miniprogramType = if (usePreviewVersion) 2 else 0

        wxApi.sendReq(launchReq)
    }

    fun sendRequest(fragment: Fragment?, cmdCombined: String,
        requestData: String,
        requestHost: String,
        requestUrl: String,
        callback: (SSORequestResult) -> Unit) {

        // With a null fragment the callback is never invoked, so callers must not wait on it.
        fragment ?: return // Return when fragment is null
        // Work runs in the fragment's lifecycleScope, so if the fragment is destroyed mid-request
        // the coroutine is cancelled and neither the report nor the callback runs.
        fragment.lifecycleScope.launch {

            // The measured cost spans the whole suspended SSO round trip, not just local work.
            var timeStart = System.currentTimeMillis()

            var ssoRequestResult = processSendCmdRequest(
                cmdCombined, requestData, requestHost, requestUrl)

            // 计算耗时
            var requestCost = System.currentTimeMillis() - timeStart

            ReportTask("kd_tech_web_sso")
                .addParam("cmd", cmdCombined)
                .addParam("cost", requestCost)
                .report()

            callback(ssoRequestResult)
        }
    }

    suspend fun processSendCmdRequest(cmdCombined: String,
        requestData: String,
        requestHost: String,
        requestUrl: String): SSORequestResult {
        var request = WebRequest.Request()

        // 设置请求命令
        request.command.set(cmdCombined)

        // 设置请求体
        request.body.set(ByteStringMicro.copyFromUtf8(requestData))
        request.headers.set("")
        request.page_info.set(WebRequest.PageInfo().apply {
            origin.set(requestHost)
            referer.set(requestUrl)
        })

        // 使用协程发送 SSO 请求
        val requestByteArr = request.toByteArray()

        var ssoResponse =
            ssoRequest.sendCmdRequestAsync(
                "trpc://trpc.tkdcity" +
                        ".kandian_web_request.KandianWebRequest/DoRequest",
                requestByteArr)

        val responseData = ssoResponse.data
        val responseCode = ssoResponse.code
        val msg = ssoResponse.msg

        // Three outcomes: code 0 with a body gives retCode 0 and JSON such as
        // {"data":…,"retcode":…,"cret":0}; code 0 without a body gives retCode 2; any other code
        // is passed through with its msg.
        if (responseCode == 0) {
            var pair = responseData?.let {
                val response = WebRequest.Response().mergeFrom(it)
                Pair(response.body.get(), response.result.get())
            }

            if (pair != null) {
                val jsonObject = JSONObject().apply {
                    put("data", pair.first)
                    put("retcode", pair.second)
                    put("cret", 0)
                }
                return SSORequestResult(jsonObject.toString())
            } else {
                // retCode = 2 表示sso请求成功,但是 responseData为null
                return SSORequestResult("", 2, "")
            }
        }

        return SSORequestResult("", responseCode, msg)
    }

    // JS bridge 获取用户信息
    fun getUserInfo(): JSONObject {
        // Both "dkey" and "skey" are filled from the same dKey, and "uin" from kdId.
        val data = JSONObject()
        data.put("kdid", kdId)
        data.put("dkey", accountRepository.queryHttpLoginInfo().dKey)
        data.put("nick", nickName)
        data.put("uin", kdId)
        data.put("skey", accountRepository.queryHttpLoginInfo().dKey)
        // Reads only the cached user info, so headUrl is empty when the cache has no entry for
        // kdId.
        val userInfo = KanDianApplication.runtime.userInfoRepository.queryCacheUserInfo(kdId)
        val headUrl = userInfo?.faceUrl ?: ""
        data.put("headUrl", headUrl)
        // Size variants are made by appending the size to the URL, e.g. "abc/" gives "abc/40";
        // with an empty headUrl these keys are left out.
        if (headUrl.isNotEmpty()) {
            data.put("headUrl40", headUrl + "40")
            data.put("headUrl100", headUrl + "100")
            data.put("headUrl140", headUrl + "140")
            data.put("headUrl640", headUrl + "640")
        }
        return data
    }

    fun updateUserInfoInRepo(data: JSONObject) {
        val uinListJson = data.optJSONArray("uinList")
        val uinList = ArrayList<Long>()
        // A missing uinList returns early without logging, while an empty array still logs size 0
        // and launches a server query with an empty list.
        if (uinListJson != null) {
            val length = uinListJson.length()
            if (length > 0) {
                for (index in 0 until length) {
                    // optLong yields 0 for entries that are not numbers, so such entries are
                    // queried as uin 0.
                    uinList.add(uinListJson.optLong(index))
                }
            }
        } else {
            return
        }
        QLog.i("PublicAccountNewBridgeInvokeHandler", "updateUserInfo and uinList size is: ${uinList.size}")
        // GlobalScope ties the query to no lifecycle, and the caller gets no result or completion
        // signal.
        GlobalScope.launch {
            KanDianApplication.runtime.userInfoRepository.queryServerUserInfoList(uinList)
        }
    }
}
