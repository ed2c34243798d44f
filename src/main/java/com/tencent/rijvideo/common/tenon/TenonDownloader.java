/*
 * A Downloader that TenonManager passes to Tenon.install. Both download methods have empty bodies,
 * cancel reports false for every session, deferred downloading is limited to Wi-Fi, and the
 * mobile-data size threshold is 10 MiB.
 */
package com.tencent.rijvideo.common.tenon;

import com.tencent.android.tenon.core.splitdownload.DownloadCallback;
import com.tencent.android.tenon.core.splitdownload.DownloadRequest;
import com.tencent.android.tenon.core.splitdownload.Downloader;

import java.util.List;

public class TenonDownloader implements Downloader {
  @Override
  public boolean cancelDownloadSync(int sessionId) {
    // False for every session id, since neither download method keeps any state to cancel.
    return false;
  }

  @Override
  public void deferredDownload(int sessionId, List<DownloadRequest> requests, DownloadCallback downloadCallback, boolean allowInstall) {

  }

  @Override
  public boolean isDeferredDownloadOnlyWhenUsingWifiData() {
    return true;
  }

  /**
   * @return 10M
   */
  @Override
  public long getDownloadSizeThresholdWhenUsingMobileData() {
    // 1024 * 1024 * 10 = 10,485,760 bytes.
    return 1024 * 1024 * 10;
  }

  @Override
  public void startDownload(int sessionId, List<DownloadRequest> requests, DownloadCallback downloadCallback) {

  }
}
