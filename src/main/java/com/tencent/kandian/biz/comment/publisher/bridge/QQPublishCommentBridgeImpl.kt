/*
 * Gives the comment publisher host services: connectivity from NetworkManager, toasts, and the
 * argument held by the CommentArgumentModel passed in at construction.
 */
package com.tencent.kandian.biz.comment.publisher.bridge

import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.comment.publisher.data.CommentArgumentModel
import com.tencent.tkd.comment.publisher.qq.bridge.QQPublishCommentBridge
import com.tencent.tkd.comment.publisher.qq.model.TkdQQArgument

class QQPublishCommentBridgeImpl(
    private val commentArgumentModel: CommentArgumentModel,
) : QQPublishCommentBridge {

    companion object {
        private const val TAG = "QQPublishCommentBridgeImpl"
    }


    override fun isNetworkAvailable(): Boolean {
        // Reads connectivity from NetworkManager on each call, and nothing is cached here.
        return NetworkManager.get().isConnected()
    }

    override fun showToast(msg: String, length: Int, toastType: Int) {
      // Calls the top-level showToast helper, passing the message and the length as a named
      // argument.
      return  showToast(msg, length = length)
    }

    override fun getArgument(): TkdQQArgument {
        return commentArgumentModel.qqArgument
    }
}
