/*
 * Supplies PCM bytes either from an original-plus-dub pair decoded together by M4aDecoder or from
 * one file decoded by an FfmpegPlayer. Which one depends on whether open received a non-null
 * m4aFile. open must run first: it sets mHasdub and the info object that the rate, channel,
 * length, timestamp and seek methods consult when choosing a decoder. In dub mode, get serves
 * requests from two 4096-byte staging arrays, with index and dataSize bounding the unread window.
 */
package com.tencent.karaoke.common.media;

import com.tencent.karaoke.common.media.codec.M4aDecoder;
import com.tencent.mediaplayer.AudioInformation;
import com.tencent.mediaplayer.BaseDecoder;
import com.tencent.mediaplayer.ffmpeg.FfmpegPlayer;

public class MusicDecoder {
    private static final String TAG = "OpenSdk|MusicDecoder";
    private M4AInformation m4AInformation;
    private M4aDecoder m4aDecoder = new M4aDecoder();
    private boolean mHasdub = false;
    public final int mSize = 4096;
    public byte[] origByteTemp = new byte[4096];
    public byte[] dubByteTemp = new byte[4096];
    public int dataSize = 0;
    public int index = 0;
    private BaseDecoder mBaseDecoder = new FfmpegPlayer();
    private AudioInformation mBaseInfo = null;

    /**
     * Writes up to nBytes into each output array and returns how many were written.
     */
    public int get(byte[] origByte, byte[] dubByte, int nBytes) {
        if (this.mHasdub) {
            // Fast path: the staged window still covers the whole request.
            if (this.dataSize - this.index >= nBytes) {
                System.arraycopy(this.origByteTemp, this.index, origByte, 0, nBytes);
                System.arraycopy(this.dubByteTemp, this.index, dubByte, 0, nBytes);
                this.index += nBytes;
                return nBytes;
            }
            // Drain the leftover bytes first, then decode a fresh block into both staging arrays
            // from offset 0. Example: dataSize 4096, index 3000, nBytes 2048. The code copies 1096
            // bytes, decodes, takes min(dataSize, 952) bytes, leaves index at 952 and returns 2048
            // if the decoder filled the block.
            int remal_lenth = this.dataSize - this.index;
            if (remal_lenth > 0) {
                System.arraycopy(this.origByteTemp, this.index, origByte, 0, remal_lenth);
                System.arraycopy(this.dubByteTemp, this.index, dubByte, 0, remal_lenth);
            }
            this.dataSize = this.m4aDecoder.decode(4096, this.origByteTemp, 4096, this.dubByteTemp);
            int length = Math.min(this.dataSize, nBytes - remal_lenth);
            System.arraycopy(this.origByteTemp, 0, origByte, remal_lenth, length);
            System.arraycopy(this.dubByteTemp, 0, dubByte, remal_lenth, length);
            this.index = length;
            return remal_lenth + length;
        } else {
            // Single-file path: shorts are decoded and then split into little-endian bytes, four
            // bytes per pair of shorts. Only whole 4-byte groups of decodeBytes are converted, so
            // 4096 gives 1024 iterations.
            short[] tempOrigData = new short[(nBytes / 2)];
            int decodeBytes = this.mBaseDecoder.decodeData(nBytes, tempOrigData);
            for (int i = 0; i < decodeBytes / 4; i++) {
                origByte[(i * 4) + 0] = (byte) (tempOrigData[(i * 2) + 0] & 255);
                origByte[(i * 4) + 1] = (byte) ((tempOrigData[(i * 2) + 0] & 65280) >> 8);
                origByte[(i * 4) + 2] = (byte) (tempOrigData[(i * 2) + 1] & 255);
                origByte[(i * 4) + 3] = (byte) ((tempOrigData[(i * 2) + 1] & 65280) >> 8);
            }
            return decodeBytes;
        }
    }

    /**
     * Returns 0 on success, or 1 when the chosen decoder gives no audio information.
     */
    public int open(String mp4File, String m4aFile) {
        if (m4aFile != null) {
            this.m4aDecoder.init(mp4File, m4aFile);
            this.mHasdub = true;
            this.m4AInformation = this.m4aDecoder.getAudioInformation();
            if (this.m4AInformation == null) {
                return 1;
            }
            return 0;
        }
        this.mBaseDecoder.init(mp4File, false);
        this.mHasdub = false;
        this.mBaseInfo = this.mBaseDecoder.getAudioInformation();
        if (this.mBaseInfo == null) {
            return 1;
        }
        return 0;
    }

    /**
     * In dub mode with info available these read from M4AInformation; otherwise they read
     * mBaseInfo, which only open sets.
     */
    public long getSampleRate() {
        if (this.mHasdub && this.m4AInformation != null) {
            return this.m4AInformation.getSampleRate();
        }
        return this.mBaseInfo.getSampleRate();
    }

    public int getChannels() {
        if (this.mHasdub && this.m4AInformation != null) {
            return this.m4AInformation.getChannels();
        }
        return this.mBaseInfo.getChannels();
    }

    public int getLength() {
        if (this.mHasdub && this.m4AInformation != null) {
            return this.m4AInformation.getDuration();
        }
        return (int) this.mBaseInfo.getDuration();
    }

    public int getTimestamp() {
        // Same choice as the other accessors, written as the negated condition.
        if (!this.mHasdub || this.m4AInformation == null) {
            return (int) this.mBaseDecoder.getCurrentTime();
        }
        return this.m4aDecoder.getCurrentTime();
    }

    public void seekTo(int timestamp) {
        if (this.mHasdub && this.m4AInformation != null) {
            this.m4aDecoder.seekTo(timestamp);
        } else {
            this.mBaseDecoder.seekTo(timestamp);
        }
    }
}
