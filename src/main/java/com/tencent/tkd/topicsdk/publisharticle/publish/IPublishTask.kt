/*
 * Declares the task operations for restoring after an app restart by upload key and reacting to
 * network changes.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

interface IPublishTask {

    // 应用重启后，根据上传key恢复任务
    fun resumeFromAppRestart(uploadKey: String)

    // 网络切换到wifi时的处理
    fun handleChangeToWifiNet()

    // 网络切换到移动网络时的处理
    fun handleChangeToMobileNet()
}
