/*
 * No-op implementation of every DownloadListener callback, so anonymous subclasses override only
 * the events they handle, such as success and failure.
 */
package com.tencent.tavcam.uibusiness.common.download.protocal;

public class DownloadListenerImpl implements DownloadListener {
    @Override
    public void onDownloadSucceed(String downloadedFile, String path) {

    }

    @Override
    public void onDownloadFailed(String downloadedFile) {

    }

    @Override
    public void onDownloadProgress(String downloadedFile, long total, float progress) {

    }
}
