package com.tencent.tavcut.config

import java.io.File

/**
 * A native library that is downloaded at run time: the folder it was saved in and its file name.
 */
data class DynamicSoConfig(val soDir: String, val soName: String) {
    val soPath: String
        get() = File(soDir, soName).path
}
