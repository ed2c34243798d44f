package com.tencent.tavcam.record.listener;

/**
 * Receives the output file path and an error code when recording ends.
 */
public interface OnMediaRecordListener {
    /**
     * 录制完成回调
     *
     * @param path 文件路径
     */
    void onRecordFinish(String path, int error);
}
