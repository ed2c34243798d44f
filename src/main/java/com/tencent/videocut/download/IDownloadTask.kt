package com.tencent.videocut.download

/**
 * Handle returned by IDownloader.createTask. Per IDownloader, it starts downloading only once it
 * is passed to addTask.
 */
interface IDownloadTask {
    /**
     * Acts on this task only, unlike IDownloader.resumeAllTasks and pauseAllTasks.
     */
    fun resume()

    fun pause()

    /**
     * 关闭流量状态时是否暂停任务（false:继续下载，true:暂停下载）
     * @param pause 暂停
     */
    fun setPauseTaskOnMobile(pause: Boolean)

    /**
     * 下载任务的优先级
     */
    var priority: DownloadPriority

    /**
     * 获取下载任务的唯一标记
     */
    val uniqueKey: String
    /**
     *  设置下载速率（单位KB/s）
     */
    fun setSpeedLimitKbs(speed: Int)

    val speed: Int
    /**
     *  获取下载的url
     */
    val url: String
    /**
     * 保存的文件路径
     */
    val savePath: String
    /**
     * 获取下载的总大小 byte
     */
    val totalLength: Long
    /**
     * 获取当前已经下载的大小 byte
     */
    val receivedLength: Long
    /**
     * 获取当前下载总进度  0-100
     */
    val percentage: Int
    /**
     * 获取当前的保存的文件类型 apk png zip so
     */
    val contentType: String
    /**
     * 添加监听器
     * @param listener 监听器
     */
    fun addListener(listener: IDownloadListener)

    /**
     * 删除监听器
     * @param listener 监听器
     */
    fun removeListener(listener: IDownloadListener)

    /**
     * 设置任务的种类
     */
    fun setCategory(category: DownloadTaskCategory)

    /**
     * 不预占用空间
     */
    fun setNotPreOccupySpace()

    /**
     * 不使用临时文件
     */
    fun setNotUseTempFil()

    /**
     * 设置多线程下载开启状态
     */
    fun setMultiSectionOn(isOn: Boolean)
}
