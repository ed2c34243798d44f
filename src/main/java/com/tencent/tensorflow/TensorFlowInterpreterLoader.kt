package com.tencent.tensorflow

import com.tencent.videocut.base.core.DynamicResManager
import com.tencent.videocut.download.DownloadStatus
import org.tensorflow.lite.Interpreter
import java.io.File

/**
 * Makes interpreters for models that are downloaded as dynamic resources.
 */
object TensorFlowInterpreterLoader {

    /**
     * Downloads (or finds already downloaded) the model of the dynamic resource key and opens it.
     * Throws when the download fails or the file can't be opened.
     */
    suspend fun loadFormNetWork(key: String): Interpreter {
        val info = DynamicResManager.downloadRes(key)
        check(info.status == DownloadStatus.COMPLETE) { "model $key download failed: ${info.status}" }
        return Interpreter(File(info.savePath))
    }
}
