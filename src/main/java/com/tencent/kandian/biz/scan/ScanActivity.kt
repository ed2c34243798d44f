/*
 * Runs a code-scanning screen that decodes codes either from the live camera preview in
 * ScanCodeView or from a picture picked in the gallery, then opens what it finds. Camera results
 * arrive through the ScanResultCallback methods, while gallery results come back through
 * openGalleryLauncher and are decoded off the main thread by fileDecoder. Both paths meet in
 * onScanResult, which picks a reaction by how many codes were found and may reach showResult, the
 * only place the screen finishes. Live analysis is paused before the gallery opens and resumed on
 * cancel or rescan, so the analyzer and the scanning line stay in step.
 */
package com.tencent.kandian.biz.scan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Size
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.ktx.vibrate
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.common.utils.PermissionUtils
import com.tencent.kandian.biz.main.JumpHandler
import com.tencent.kandian.log.QLog
import com.tencent.scanlib.decoder.IDecoder
import com.tencent.scanlib.decoder.QBarAIDecoder
import com.tencent.scanlib.ktx.decodeBitmap
import com.tencent.scanlib.model.DecodeResult
import com.tencent.scanlib.model.ScanResult
import com.tencent.scanlib.ui.ScanCodeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is the ScanCodeView callback target, so onScanResult, onScanFailed and
 * onScanTimeout are driven by live camera scanning.
 */
class ScanActivity: BaseActivity(), ScanCodeView.ScanResultCallback {

    private lateinit var scanCodeView: ScanCodeView

    /**
     * Shows the scanning line, tips and the layer of detected code points; its measured size also
     * sets the size of the gallery preview bitmap.
     */
    internal lateinit var detectResultView: DetectResultView

    /**
     * Built on the first gallery decode only, so live-only sessions never create it.
     */
    internal val fileDecoder: IDecoder by lazy {
        QBarAIDecoder(QBarAIDecoder.ScanSource.FILE, this)
    }

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity is started.
     */
    private val openGalleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        // A cancelled pick undoes the stopAnalyze and hideScanningLine done in onClickOpenGallery.
        if (it.resultCode != RESULT_OK) {
            // restore to video scan state
            scanCodeView.startAnalyze()
            detectResultView.showScanningLine()
            return@registerForActivityResult
        }

        // parse scan code results
        lifecycleScope.launch {
            // Runs in lifecycleScope, so decoding is cancelled if the activity is destroyed.
            val (scanResult, errorMsg) = parseScanResult(it)
            if (scanResult == null) {
                // parseScanResult always pairs a null result with a message, so the empty fallback
                // only satisfies the type.
                onScanFailed(errorMsg ?: "")
            } else {
                // handle file scan result
                onScanResult(scanResult, QBarAIDecoder.ScanSource.FILE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_camera)

        ScanReporter.reportScanPageExpo()

        scanCodeView = findViewById(R.id.camera_preview)

        detectResultView = findViewById(R.id.detect_code_position_view)
        // The camera starts only once permission is granted; on denial a toast is shown and the
        // preview stays idle.
        startCameraAfterPermissionGranted()

        detectResultView.setResultViewClickListener(object: DetectResultView.ResultViewClickListener {
            override fun onClickCode(decodeResult: DecodeResult, bitmap: Bitmap?) {
                ScanReporter.reportScanPageClick(2)
                // Tapping one of several marked codes opens it with the current preview as
                // background.
                showResult(decodeResult, bitmap)
            }

            override fun onClickOpenGallery(view: View) {
                ScanReporter.reportScanPageClick(1)
                // Analysis pauses here; the gallery launcher callback restarts it if the pick is
                // cancelled.
                scanCodeView.stopAnalyze()
                detectResultView.hideScanningLine()
                openGalleryAfterPermissionGranted()
            }

            override fun onClickRescan() {
                scanCodeView.startAnalyze()
                detectResultView.showScanningLine()
            }
        })

        findViewById<View>(R.id.navigation_back_btn).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Live results take the same path as gallery results, tagged with the VIDEO source.
     */
    override fun onScanResult(scanResult: ScanResult) {
        onScanResult(scanResult, QBarAIDecoder.ScanSource.VIDEO)
    }

    /**
     * Failures are logged with a report, and the invalid-code tip is shown without a background
     * image.
     */
    override fun onScanFailed(errorMsg: String) {
        QLog.eWithReport(TAG, errorMsg)
        detectResultView.showTips(R.string.invalid_qrcode, null)
    }

    /**
     * A timeout shows the same tip as a failure but is not logged.
     */
    override fun onScanTimeout() {
        detectResultView.showTips(R.string.invalid_qrcode, null)
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return true
    }

    private fun openGalleryAfterPermissionGranted() {
        val permissions = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        val explainText = resources.getString(R.string.request_permission_for_scan_storage)
        PermissionUtils.checkAndTryRequestPermissionsWithTipsDialog(this, this, permissions, explainText, {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            openGalleryLauncher.launch(intent)
        }, {
            showToast(R.string.gallery_permission_deny_tips)
        })
    }

    private fun startCameraAfterPermissionGranted() {
        val permissions = listOf(Manifest.permission.CAMERA)
        val explainText = resources.getString(R.string.request_permission_for_scan_camera)
        PermissionUtils.checkAndTryRequestPermissionsWithTipsDialog(this, this, permissions, explainText, {
            scanCodeView.startCamera(this)
            detectResultView.showScanningLine()
        }, {
            showToast(R.string.scan_permission_deny_tips)
        })
    }

    private fun showResult(decodeResult: DecodeResult, background: Bitmap?) {
        // Data rejected by ScanUtil.canJump only shows a tip, and the screen stays open.
        if (!ScanUtil.canJump(decodeResult.data)) {
            detectResultView.showTips(R.string.illegal_url, background)
            return
        }

        ScanReporter.reportScanResultExpo(decodeResult.data)

        // Data that may be opened but is not a valid URL goes to ScanResultActivity; valid URLs go
        // to JumpHandler. Either way the screen then finishes.
        if (!ScanUtil.isValidUrl(decodeResult.data)) {
           ScanResultActivity.start(this, decodeResult.data)
        } else {
            JumpHandler.processUri(Uri.parse(decodeResult.data))
        }

        finish()
    }

    /**
     * Reads the DATA column of the first row for the URI; when the query gives no cursor or no
     * rows, it falls back to the URI's own path, returning null for an empty one. The cursor is
     * closed in both branches.
     */
    private fun parseFilePath(uri: Uri): String? {
        val columns = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = contentResolver.query(uri, columns, null, null, null)
        var path: String? = null
        if (cursor != null && cursor.count > 0) {
            try {
                cursor.moveToFirst()
                path = cursor.getString(cursor.getColumnIndex(columns[0]))
            } finally {
                cursor.close()
            }
        } else {
            cursor?.close()
            path = uri.path
            if (path.isNullOrEmpty()) {
                path = null
            }
        }
        return path
    }

    /**
     * Returns either a result with a null message or a null result with the reason, checked in
     * order: missing URI, unresolved path, then failed bitmaps.
     */
    suspend fun parseScanResult(activityResult: ActivityResult?): Pair<ScanResult?, String?> {

        val uri: Uri? = activityResult?.data?.data
        if (uri == null) {
            return Pair(null, "data in uri is null")
        }

        val path: String? = parseFilePath(uri)
        if (path.isNullOrEmpty()) {
            return Pair(null, "select picture not found! uri=$uri")
        }

        var analyzeBitmap: Bitmap? = null
        var previewBitmap: Bitmap? = null
        // Decodes on IO a full-size bitmap for the decoder and a second one sized to the result
        // view for display; a null full-size bitmap gives an empty result list.
        val decodeResults = withContext(Dispatchers.IO) {
            analyzeBitmap = path.decodeBitmap()
            previewBitmap = path.decodeBitmap(detectResultView.measuredWidth, detectResultView.measuredHeight)
            analyzeBitmap?.let {
                fileDecoder.decodeBitmap(it)
            } ?: emptyList()
        }

        // The preview is checked first, so if both bitmaps fail the preview message is returned.
        val preview = previewBitmap ?: return Pair(null, "file to previewBitmap null")
        val analyze = analyzeBitmap ?: return Pair(null, "file to analyzeBitmap null")

        // Stores the dimensions of the bitmap that was actually decoded, next to the preview and
        // the codes found.
        val scanResult = ScanResult(
            preview,
            decodeResults,
            Size(analyze.width, analyze.height)
        )

        return Pair(scanResult, null)
    }

    /**
     * Chooses by code count: 0 shows the invalid tip over the preview; 1 marks it and opens it at
     * once through showResult; 2 or more only marks them, and the user's tap reaches showResult
     * via onClickCode.
     */
    internal fun onScanResult(scanResult: ScanResult, scanSource: QBarAIDecoder.ScanSource) {
        // Vibrates for every result, including an empty one.
        vibrate()

        if (scanResult.decodeResults.isEmpty()) {
            detectResultView.showTips(R.string.invalid_qrcode, scanResult.previewBitmap)
        } else if (scanResult.decodeResults.size == 1) {
            detectResultView.showPointLayer(scanResult, scanSource)
            showResult(scanResult.decodeResults.first(), scanResult.previewBitmap)
        } else {
            detectResultView.showPointLayer(scanResult, scanSource)
        }
    }

    companion object {
        private const val TAG = "ScanActivity"

        fun start(context: Context) {
            val intent = Intent(context, ScanActivity::class.java)
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.setClass(context, ScanActivity::class.java)
            context.startActivity(intent)
        }

    }

}
