/*
 * Supplies the topic SDK with storage paths: a base directory and a temp directory inside the
 * app's files dir, plus a folder on external storage. Each returned directory path ends with a
 * slash.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.os.Environment
import com.tencent.tkd.topicsdk.framework.AppContext
import com.tencent.tkd.topicsdk.interfaces.IStorageConfig

class StorageConfigImpl : IStorageConfig {
    override fun getBaseDir(): String {
        return AppContext.getInstance().filesDir.absolutePath + "/"
    }

    override fun getBaseSDCardDir(): String {
        return Environment.getExternalStorageDirectory().absolutePath + "/TKPublisher/"
    }

    override fun getPublishTempDir(): String {
        // This sits under the same files dir as getBaseDir, so the temp directory is a subfolder
        // of the base directory.
        return AppContext.getInstance().filesDir.absolutePath + "/file/temp/"
    }

    override fun getFileProviderAuthority(): String {
        return ""
    }

}
