package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo

/**
 * 创作任务发布时的阶段监听
 */
interface IPublishStageListener {
    /**
     * 阶段成功监听
     * @param currentStage 当前阶段
     * @param config 任务配置
     * @param articleInfo 历史任务信息
     * @param serverPublishData 当前阶段的服务返回结果
     */
    fun onStageSuccess(currentStage: PublishStage, config: GlobalPublisherConfig, 
        articleInfo: PublishArticleInfo, serverPublishData: String){}

    /**
     * 阶段失败监听
     * @param currentStage 当前阶段
     * @param config 任务配置
     * @param articleInfo 历史任务信息
     */
    fun onStageFailed(currentStage: PublishStage, config: GlobalPublisherConfig,
        articleInfo: PublishArticleInfo){}

    /**
     * 阶段开始监听
     * @param publishId 任务id
     * @param currentStage 当前阶段
     * @param coverPath 封面路径
     */
    fun onStageStart(publishId: String, currentStage: PublishStage, coverPath: String = ""){}

    /**
     * 发布进度监听
     * @param publishId 任务id
     * @param currentStage 当前阶段
     * @param totalProgress 总的进度
     * @param videoInfo 视频信息，可为空
     */
    fun onProgress(publishId: String, currentStage: PublishStage, totalProgress: Int, videoInfo: VideoInfo? = null){}

    /**
     * 任务暂停成功
     * @param publishId 任务id
     * @param currentStage 当前阶段
     */
    fun onPauseSuccess(publishId: String, currentStage: PublishStage){}

    /**
     * 任务暂停失败
     * @param publishId 任务id
     * @param currentStage 当前阶段
     */
    fun onPauseFailed(publishId: String, currentStage: PublishStage){}

    /**
     * 任务因网络变化而暂停
     * @param publishId 任务id
     * @param currentStage 当前阶段
     */
    fun onPauseByNet(publishId: String, currentStage: PublishStage){}
}
