/*
 * Tracks one material download: its status code, progress and the resulting disk path.
 */
package com.tencent.tavcam.uibusiness.camera.data;

public class MaterialDownloadInfo {

    /**
     * Status codes run from 1 to 4. A new instance starts at STATUS_START.
     */
    public static final int STATUS_START = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_FAILED = 4;

    public int status = STATUS_START;
    /**
     * Defaults to 0; this class neither bounds nor updates it.
     */
    public int progress;
    // 下载磁盘路径，如果该路径不存在,或者状态还在下载中，说明资源不可用
    public String path;

}
