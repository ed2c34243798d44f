/*
 * Fills the given debug menu group with the title "Comment" and two entries. Each entry's click
 * handler is built on the same group and opens a comment list debug screen.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.view.widgets.MenuGroup

internal class CommentGroupMenu : (MenuGroup) -> Unit{
    override fun invoke(debugMenuGroup: MenuGroup) {
        debugMenuGroup.title = "Comment"
        debugMenuGroup.menuItem("OpenCommentPage", OpenCommentPageClick(debugMenuGroup))
        debugMenuGroup.menuItem("OpenTuWenCommentPage", OpenTuWenCommentPageClick(debugMenuGroup))
    }
}
