package com.tencent.raftlog.sdk

import com.tencent.raftlog.sdk.http.HttpClient
import com.tencent.raftlog.sdk.report.TransferChannel
import java.io.File

/**
 * This is the contract shared by the public singleton RFLEngine and by RFLEngineImpl. Through
 * RFLEngine, calls made before initConfig do nothing, or return false or null. The exceptions are
 * getConfig, getRuntime and getTransferChannel, which throw instead. RFLHelper passes level values
 * from 0 (v) up to 5 (f).
 */
interface IRFLEngine {

    /**
     * 初始化raftlog配置
     *
     * @param runtime     运行时
     * @param config      SDK配置
     */
    fun initConfig(runtime: RFLRuntime, config: RFLConfig)

    /**
     * 获取日志
     * @param day        日期
     * @param beginHour  开始时间:小时
     * @param endHour    结束时间:小时
     * @return  日志压缩包File
     */
    fun getLog(day: String, beginHour: Int, endHour: Int): File?

    /**
     * 上传日志
     * @param day        日期
     * @param startHour  开始时间:小时
     * @param endHour    结束时间:小时
     * @return  是否成功
     */
    fun uploadLog(day: String, startHour: Int, endHour: Int): Boolean

    /**
     * 上传日志
     * @param day        日期
     * @param startHour  开始时间:小时
     * @param endHour    结束时间:小时
     * @param content    反馈评论
     * @return  是否成功
     */
    fun uploadLog(day: String, startHour: Int, endHour: Int, content: String?): Boolean

    /**
     * 获取内部的httpClient
     */
    fun getHttpClient(): HttpClient?

    /**
     * 获取当前的config
     */
    fun getConfig(): RFLConfig

    /**
     * 获取raftlog运行时
     */
    fun getRuntime(): RFLRuntime

    /**
     * 设置外部自定义的传输通道
     */
    fun setTransferChannel(channel: TransferChannel)

    /**
     * 获取当前的传输通道
     */
    fun getTransferChannel(): TransferChannel

    /**
     * 设置uid
     */
    fun setUid(uid: String?)

    /**
     * 判断是否属于内测用户
     */
    fun isColorUser(): Boolean

    /**
     * 输出日志
     * @param tag TAG标签
     * @param level 日志等级
     * @param message 要输出的消息
     */
    fun log(tag: String, level: Int, message: String?)

    /**
     * 输出日志
     * @param tag TAG标签
     * @param level 日志等级
     * @param message 要输出的消息
     * @param throwable 异常
     */
    fun log(tag: String, level: Int, message: String?, throwable: Throwable?)
}
