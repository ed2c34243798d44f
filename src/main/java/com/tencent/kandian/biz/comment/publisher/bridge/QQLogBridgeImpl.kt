/*
 * Passes the publisher's log calls to QLog, one method per level. Only errors go through the
 * reporting variant, which is given a fixed source location.
 */
package com.tencent.kandian.biz.comment.publisher.bridge

import com.tencent.kandian.log.QLog
import com.tencent.tkd.comment.publisher.qq.bridge.QQLogBridge

class QQLogBridgeImpl: QQLogBridge {

    override fun d(tag: String, msg: String) {
        QLog.d(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        QLog.i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        QLog.w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        QLog.eWithReport(tag, msg, "com/tencent/kandian/biz/comment/publisher/bridge/QQLogBridgeImpl", "e", "25")
    }

}
