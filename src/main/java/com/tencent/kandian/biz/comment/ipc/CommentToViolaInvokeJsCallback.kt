package com.tencent.kandian.biz.comment.ipc

import org.json.JSONObject

/**
 * @ClassName CommentToViolaInvokeJsCallback
 * @Description 向JS回传当前评论事件的状态
 **/
interface CommentToViolaInvokeJsCallback {

    /**
     *
     * @param jsonObject
     * 通讯用JSON数据，key如下:
     * "rowKey"   行唯一标识符，对应视频的rowKey
     * "result"   结果，成功时为"success"
     * "type"     事件类型
     * "commentId"该评论的“唯一标识符”
     * @param needUnregister
     * 是否需要反注册监听器，关闭评论面板时为true
     */
    fun invokeJs(jsonObject: JSONObject, needUnregister: Boolean)
}
