/*
 * Uploads a cropped avatar and returns the server's url to the calling activity. uploadImage keeps
 * a weak reference to the activity and the crop param, and shows a cancelable progress dialog. On
 * the network thread, it reads the file at savedPath, Base64-encodes it and posts it as a form
 * with a bkn derived from the login dKey. The HTTP callbacks parse the JSON reply and end in
 * postUpload, which on the UI thread dismisses the dialog and, on success, finishes the activity
 * with RESULT_OK and the param. A volatile cancelled flag, set when the dialog is cancelled, makes
 * each later stage do nothing.
 */
package com.tencent.kandian.biz.album.uploadstrategy

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.util.Base64
import com.tencent.kandian.R
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.HardCodeUtil
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.album.data.PhotoCropParam
import com.tencent.kandian.biz.album.data.PhotoCropResult
import com.tencent.kandian.biz.album.util.AlbumUtil
import com.tencent.kandian.http.HttpCallback
import com.tencent.kandian.http.HttpTask
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.networkThread
import com.tencent.kandian.thread.uiThreadIfNeed
import okhttp3.FormBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 上传裁剪后的头像，并把服务器返回的url写回裁剪参数
 */
class UploadAvatarStrategy : IUploadStrategy {

    /**
     * Names of the form fields sent, the JSON keys read from the reply, and the retcode that means
     * success.
     */
    companion object {
        private const val TAG = "UploadAvatarStrategy"
        private const val BASE64 = "base64"
        private const val BKN = "bkn"
        private const val DATA = "data"
        private const val DATA_TYPE = "dataType"
        private const val URL = "url"
        private const val RESULT = "result"
        private const val RESULT_CODE = "retcode"
        private const val RESULT_CODE_SUCCESS = 0
        private const val TYPE = "type"

        /** The upload server is a setting: the system property "kandian.upload.server" replaces it. */
        private val uploadUrl get() = System.getProperty("kandian.upload.server", "https://upload.example") + "/cgi-bin/settings/upload_img"
    }

    /**
     * Both are set by uploadImage, through preUpload for the dialog, before the network work
     * starts, so the callbacks and postUpload can rely on them.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var cropParam: PhotoCropParam

    /**
     * Written by the dialog's cancel listener and read on the network thread and in the HTTP
     * callbacks; nothing in this class sets it back to false.
     */
    @Volatile
    private var cancelled = false

    /**
     * 持有activity的弱引用，上传结束后activity可能已经销毁
     */
    private lateinit var activityWeakRef: WeakReference<BaseActivity>


    /**
     * Every branch ends in postUpload, which gets true only when retcode is success and a
     * non-empty url came back.
     */
    private fun doOnUploadSuccess(resultStr: String?) {
        QLog.i(TAG, "#doOnUploadSuccess: resultStr=$resultStr")

        if (resultStr.isNullOrEmpty()) {
            HardCodeUtil.qqStr(R.string.server_error).showToast()
            postUpload(false)
            return
        }

        val jsonObject = try {
            JSONObject(resultStr)
        } catch (e: JSONException) {
            QLog.i(TAG, resultStr)
            HardCodeUtil.qqStr(R.string.data_error).showToast()
            postUpload(false)
            return
        }
        // optInt yields 0 when retcode is absent, so {"result":{"url":"u"}} counts as success; a
        // missing result leaves url null and fails.
        val resultCode = jsonObject.optInt(RESULT_CODE)
        val result = jsonObject.optJSONObject(RESULT)
        val url = result?.optString(URL)

        if (resultCode == RESULT_CODE_SUCCESS && !url.isNullOrEmpty()) {
            val resultObjNew = PhotoCropResult()
            resultObjNew.url = url
            // The url is stored on the shared cropParam, which postUpload then places in the
            // result intent.
            cropParam.cropResult = resultObjNew
            postUpload(true)
        } else {
            QLog.i(TAG, resultStr)
            HardCodeUtil.qqStr(R.string.data_error).showToast()
            postUpload(false)
        }
    }

    private fun postUpload(uploadSuccess: Boolean) {
        uiThreadIfNeed {
            if (cancelled) return@uiThreadIfNeed
            // 如果已经终止，直接返回
            val activity = activityWeakRef.get()
            // The null-safe compare is true when the activity is gone or finishing, so a dead
            // activity is never touched.
            if (activity?.isFinishing != false) return@uiThreadIfNeed

            if (progressDialog.isShowing) {
                // An exception from dismiss is logged and reported instead of thrown, so a
                // successful upload still sets the result.
                try {
                    progressDialog.dismiss()
                } catch (e: Exception) {
                    QLog.eWithReport(TAG, e.message, e)
                }
            }

            if (uploadSuccess) {
                val intent = Intent()
                intent.putExtra(DATA, cropParam)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    private fun preUpload(activity: BaseActivity) {
        progressDialog = ProgressDialog(activity).apply {
            setCancelable(true)
            setMessage(HardCodeUtil.qqStr(R.string.uploading))
        }

        // Cancelling does not abort a request already sent; it only sets the flag that the
        // callbacks and postUpload check.
        progressDialog.setOnCancelListener {
            HardCodeUtil.qqStr(R.string.album_cancel_uploading).showToast()

            cancelled = true
        }
        progressDialog.show()
    }

    private fun uploadToServer() {
        val dKey = accountRepository.queryHttpLoginInfo().dKey
        val bkn = AlbumUtil.getBknByDkey(dKey)

        val data = Base64.encodeToString(
                AlbumUtil.readFile(cropParam.savedPath), Base64.DEFAULT)
        val requestBody: FormBody = FormBody.Builder()
                .add(BKN, bkn.toString())
                .add(TYPE, 1.toString())
                .add(DATA_TYPE, BASE64)
                .add(DATA, data)
                .build()

        // Checked after the file is read and encoded, so a cancel during that work sends no
        // request.
        if (cancelled) return

        val callback: HttpCallback = object : HttpCallback {
            override fun onSuccess(body: ResponseBody?) {
                if (!cancelled) {
                    this@UploadAvatarStrategy.doOnUploadSuccess(body?.string())
                }
            }

            override fun onFailed(code: Int, errorMsg: String) {
                if (!cancelled) {
                    QLog.i(TAG, errorMsg)
                    HardCodeUtil.qqStr(R.string.upload_failed).showToast()
                    postUpload(false)
                }
            }
        }

        HttpTask()
                .url(uploadUrl)
                .callback(callback)
                .post(requestBody)
    }

    override fun uploadImage(activity: BaseActivity, cropParam: PhotoCropParam) {
        this.activityWeakRef = WeakReference(activity)
        this.cropParam = cropParam
        preUpload(activity)

        networkThread {
            uploadToServer()
        }
    }
}
