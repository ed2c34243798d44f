package com.tencent.tavcam.uibusiness.common.download.protocal;

/**
 * 通用下载事件监听
 */
public interface DownloadListener {

    /**
     * 下载成功
     * @param name  文件名或资源名
     * @param path  文件路径
     */
    void onDownloadSucceed(String name, String path);

    /**
     * 下载失败
     * @param name 文件名或资源名
     */
    void onDownloadFailed(String name);

    /**
     * 下载进度
     * @param name  下载资源名或文件名
     * @param total 下载总数据量
     * @param progress 进度百分比
     */
    void onDownloadProgress(String name, long total, float progress);
}
