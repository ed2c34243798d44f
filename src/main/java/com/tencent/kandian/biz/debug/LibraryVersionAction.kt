/*
 * On click, reads the library versions held by HippyQQLibraryManager and shows them in a dialog.
 * The text is their toString form, neither formatted nor filtered.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.view.widgets.CommonDialogBuilder
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.hippy.update.HippyQQLibraryManager

class LibraryVersionAction(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        val libraryVersions = HippyQQLibraryManager.get().libraryVersions
        CommonDialogBuilder(debugMenuGroup.context)
            .setTitle("当前的SO信息")
            .setMessage(libraryVersions.toString())
            .create()
            .show()
    }
}
