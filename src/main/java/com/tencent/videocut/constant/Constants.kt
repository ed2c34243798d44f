package com.tencent.videocut.constant

import com.tencent.videocut.base.core.GlobalContext
import java.io.File

/**
 * Places the edit SDK keeps its files.
 */
object Constants {
    /**
     * Downloaded materials, each in a folder named after its address.
     */
    val materialRootDir: String
        get() = File(GlobalContext.getContext().filesDir, "videocut_materials").path
}
