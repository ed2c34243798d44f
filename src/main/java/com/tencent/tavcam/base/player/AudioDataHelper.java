package com.tencent.tavcam.base.player;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AudioDataHelper {
    private final static ConcurrentLinkedQueue<byte[]> mMusicCacheBuffers = new ConcurrentLinkedQueue<>();
    private static String mMusicPath;


    public static String getMusicPath() {
        return mMusicPath;
    }

    /**
     * Null buffers are dropped, so the queue never holds null.
     */
    public static void queueBuffer(byte[] buffer){
        if(buffer != null){
            mMusicCacheBuffers.add(buffer);
        }
    }

    public static void reset() {
        mMusicCacheBuffers.clear();
        mMusicPath = null;
    }

    public static void setMusicPath(String mMusicPath) {
        AudioDataHelper.mMusicPath = mMusicPath;
    }

    /***
     * @param audioBuffer 数据读到这个bytes里面
     * @return 返回 -1 代表当前没有缓冲
     */
    public static int syncReadAudioBuffer(@NonNull byte[] audioBuffer) {
        // queueBuffer adds without this lock, so the lock only serializes concurrent readers;
        // poll returns null when the queue is empty.
        synchronized (mMusicCacheBuffers) {
            byte[] buffer = mMusicCacheBuffers.poll();
            if (buffer != null) {
                // audioBuffer must be at least as long as the queued buffer, or arraycopy throws;
                // each buffer is copied whole.
                System.arraycopy(buffer, 0, audioBuffer, 0, buffer.length);
                return buffer.length;
            } else {
                return -1;
            }
        }
    }
}
