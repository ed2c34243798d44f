/*
 * Decodes music to PCM in one of three modes that open picks from which paths are non-empty. Both
 * paths give musicType 1, with separate original and dub M4aDecoders. The file alone gives 2,
 * using an FfmpegPlayer. The dub file alone gives 3, using only the dub decoder. The accessors,
 * seekTo and getTimestamp switch on musicType and fall back to 0 or no action when that mode's
 * info is missing. The M4a modes stage decoded bytes in PCMBuffer objects through getPCMData,
 * while mode 2 converts decoded shorts into bytes directly.
 */
package com.tencent.karaoke.common.media;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.karaoke.common.media.codec.M4aDecoder;
import com.tencent.mediaplayer.AudioInformation;
import com.tencent.mediaplayer.BaseDecoder;
import com.tencent.mediaplayer.ffmpeg.FfmpegPlayer;

public class MusicDecoderEx {
    /**
     * Mode codes held in musicType; the methods compare the literals 1, 2 and 3 that match these.
     */
    private static final int MUSIC_ALL = 1;
    private static final int MUSIC_DUB = 3;
    private static final int MUSIC_ORIG = 2;
    private static final String TAG = "MusicDubService";
    public static final int SIZE = 4096;
    private int musicType;
    private M4aDecoder decoder = new M4aDecoder();
    private M4aDecoder dubDecoder = new M4aDecoder();
    private PCMBuffer origBuffer;
    private PCMBuffer dubBuffer;
    private M4AInformation musicInfo = null;
    private M4AInformation musicDubInfo = null;
    private AudioInformation baseInfo = null;
    private BaseDecoder baseDecoder = new FfmpegPlayer();
    private int origFrameLen = 0;
    private int dubFrameLen = 0;
    private short[] pOrigData;

    /**
     * Staging window for one M4a stream: decodeTotalDataLen counts the valid decoded bytes and
     * readedLen how many have been handed out. Its invariant is readedLen <= decodeTotalDataLen <=
     * capacity.
     */
    public class PCMBuffer {
        public byte[] decodeTotalData;
        public int decodeTotalDataLen;
        public int readedLen;

        public PCMBuffer(int aDecodeTotalDataLen) {
            this.decodeTotalData = new byte[aDecodeTotalDataLen];
            this.decodeTotalDataLen = 0;
            this.readedLen = 0;
        }
    }

    /**
     * Returns 0 on success and 1 on failure. When both paths are empty it fails before touching
     * any decoder.
     */
    public int open(String file, String dubFile) {
        Log.w(TAG, "MusicDecoder open call");
        if (TextUtils.isEmpty(file) && TextUtils.isEmpty(dubFile)) {
            Log.e(TAG, "MusicDecoder file is null ");
            return 1;
        }
        if (!(TextUtils.isEmpty(file) || TextUtils.isEmpty(dubFile))) {
            this.decoder.init(file);
            this.musicInfo = this.decoder.getAudioInformation();
            this.dubDecoder.init(dubFile);
            this.musicDubInfo = this.dubDecoder.getAudioInformation();
            if (!(this.musicInfo == null || this.musicDubInfo == null)) {
                // Frame length is the byte count of one fiftieth of the stream, at two bytes per
                // sample and channel. Example: 44100 Hz stereo gives 44100 * 2 * 2 / 50 = 3528
                // bytes.
                this.origFrameLen = (((int) this.musicInfo.getSampleRate()) * this.musicInfo.getChannels()) * 2;
                this.origFrameLen /= 50;
                Log.w(TAG, "  nOrgInfo=" + this.musicInfo + " mOrigFrameLen=" + this.origFrameLen);
                this.dubFrameLen = (((int) this.musicDubInfo.getSampleRate()) * this.musicDubInfo.getChannels()) * 2;
                this.dubFrameLen /= 50;
                this.origBuffer = new PCMBuffer(16384);
                this.dubBuffer = new PCMBuffer(16384);
                Log.w(TAG, "  DubInfo=" + this.musicDubInfo + " mDubFrameLen=" + this.dubFrameLen);
                this.musicType = 1;
                // Durations are compared after integer division by 1000. A mismatch is only logged
                // and does not fail open.
                if (this.musicInfo.getDuration() / 1000 != this.musicDubInfo.getDuration() / 1000) {
                    Log.w(TAG, "  getDuration is not same org=" + (this.musicInfo.getDuration() / 1000) + " dub=" + (this.musicDubInfo.getDuration() / 1000));
                }
                if (this.musicInfo != null) {
                    return 0;
                }
            }
            // Reached when either decoder yielded no audio information.
            return 1;
        } else if (!TextUtils.isEmpty(file)) {
            // Base mode keeps dubFrameLen equal to origFrameLen and sizes pOrigData to one frame
            // of shorts, which is half the byte length.
            this.baseDecoder.init(file, false);
            this.musicType = 2;
            this.baseInfo = this.baseDecoder.getAudioInformation();
            if (this.baseInfo == null) {
                return 1;
            }
            this.origFrameLen = (((int) this.baseInfo.getSampleRate()) * this.baseInfo.getChannels()) * 2;
            this.origFrameLen /= 50;
            this.dubFrameLen = this.origFrameLen;
            this.pOrigData = new short[(this.origFrameLen / 2)];
            Log.w(TAG, "  m_baseInfo=" + this.baseInfo + " mOrigFrameLen=" + this.origFrameLen);
            if (this.baseInfo != null) {
                return 0;
            }
            return 1;
        } else if (TextUtils.isEmpty(dubFile)) {
            return 1;
        } else {
            // Dub-only mode: origBuffer stays unset, and get in this mode reads only the dub
            // stream.
            this.dubDecoder.init(dubFile);
            this.musicDubInfo = this.dubDecoder.getAudioInformation();
            if (this.musicDubInfo == null) {
                return 1;
            }
            this.dubFrameLen = (((int) this.musicDubInfo.getSampleRate()) * this.musicDubInfo.getChannels()) * 2;
            this.dubFrameLen /= 50;
            this.dubBuffer = new PCMBuffer(16384);
            Log.w(TAG, "mDubFrameLen=" + this.dubFrameLen);
            this.musicType = 3;
            Log.w(TAG, "  getDuration  dub=" + (this.musicDubInfo.getDuration() / 1000));
            if (this.musicDubInfo != null) {
                return 0;
            }
            return 1;
        }
    }

    /**
     * Every accessor follows the same mode order and returns 0 when no mode has usable info, for
     * example before open succeeds.
     */
    public long getSampleRate() {
        if (1 == this.musicType && this.musicInfo != null) {
            return this.musicInfo.getSampleRate();
        }
        if (2 == this.musicType && this.baseInfo != null) {
            return this.baseInfo.getSampleRate();
        }
        if (3 != this.musicType || this.musicDubInfo == null) {
            return 0;
        }
        return this.musicDubInfo.getSampleRate();
    }

    public int getChannels() {
        if (1 == this.musicType && this.musicInfo != null) {
            return this.musicInfo.getChannels();
        }
        if (2 == this.musicType && this.baseInfo != null) {
            return this.baseInfo.getChannels();
        }
        if (3 != this.musicType || this.musicDubInfo == null) {
            return 0;
        }
        return this.musicDubInfo.getChannels();
    }

    public int getDubFrameLen() {
        return this.dubFrameLen;
    }

    public int getOrgFrameLen() {
        return this.origFrameLen;
    }

    public int getLength() {
        if (1 == this.musicType && this.musicInfo != null) {
            return this.musicInfo.getDuration();
        }
        if (2 == this.musicType && this.baseInfo != null) {
            return (int) this.baseInfo.getDuration();
        }
        if (3 != this.musicType || this.musicDubInfo == null) {
            return 0;
        }
        return this.musicDubInfo.getDuration();
    }

    /**
     * Does nothing when no mode has usable info.
     */
    public void seekTo(int value) {
        if (1 == this.musicType && this.musicInfo != null) {
            this.decoder.seekTo(value);
        } else if (2 == this.musicType && this.baseInfo != null) {
            this.baseDecoder.seekTo(value);
        } else if (3 == this.musicType && this.musicDubInfo != null) {
            this.dubDecoder.seekTo(value);
        }
    }

    public int getTimestamp() {
        if (1 == this.musicType && this.musicInfo != null) {
            return this.decoder.getCurrentTime();
        }
        if (2 == this.musicType && this.baseInfo != null) {
            return (int) this.baseDecoder.getCurrentTime();
        }
        if (3 != this.musicType || this.musicDubInfo == null) {
            return 0;
        }
        return this.dubDecoder.getCurrentTime();
    }

    /**
     * In mode 1 both streams advance together. The original's count is returned if it fell short,
     * otherwise the dub count. A null dubByte in mode 1, or an unset mode, falls through to the
     * final branch and returns 1.
     */
    public int get(byte[] origByte, byte[] dubByte, int aOrigPCMBytes, int aDubPCMBytes) {
        if (1 == this.musicType && dubByte != null) {
            int decodeOrgBytes = getPCMData(this.decoder, this.origBuffer, origByte, aOrigPCMBytes);
            int decodeDubBytes = getPCMData(this.dubDecoder, this.dubBuffer, dubByte, aDubPCMBytes);
            if (decodeOrgBytes != aOrigPCMBytes) {
                return decodeOrgBytes;
            }
            return decodeDubBytes;
        } else if (2 == this.musicType) {
            // Grows the short scratch array when a request is larger than one frame.
            if (this.pOrigData == null || this.pOrigData.length < aOrigPCMBytes / 2) {
                this.pOrigData = new short[(aOrigPCMBytes / 2)];
            }
            int decodeBytes = this.baseDecoder.decodeData(aOrigPCMBytes, this.pOrigData);
            int readedShort = decodeBytes / 2;
            // Splits each decoded short into a low byte then a high byte (mask 0xFF00 shifted
            // down), giving little-endian output.
            for (int i = 0; i < readedShort; i++) {
                origByte[(i * 2) + 0] = (byte) (this.pOrigData[i] & 255);
                origByte[(i * 2) + 1] = (byte) ((this.pOrigData[i] & 65280) >> 8);
            }
            return decodeBytes;
        } else if (3 == this.musicType) {
            return getPCMData(this.dubDecoder, this.dubBuffer, dubByte, aDubPCMBytes);
        } else {
            return 1;
        }
    }

    /**
     * Returns how many bytes were written to aPCMByte. Example: 1000 buffered bytes remain and
     * 3528 are requested. The code copies those 1000, decodes a new block, copies min(new length,
     * 2528), sets readedLen to that amount and returns the total.
     */
    public int getPCMData(M4aDecoder adecoder, PCMBuffer aPCMBuffer, byte[] aPCMByte, int aPCMBytes) {
        int length;
        if (aPCMBuffer.decodeTotalDataLen - aPCMBuffer.readedLen >= aPCMBytes) {
            System.arraycopy(aPCMBuffer.decodeTotalData, aPCMBuffer.readedLen, aPCMByte, 0, aPCMBytes);
            aPCMBuffer.readedLen += aPCMBytes;
            return aPCMBytes;
        }
        int remal_lenth = aPCMBuffer.decodeTotalDataLen - aPCMBuffer.readedLen;
        if (remal_lenth > 0) {
            System.arraycopy(aPCMBuffer.decodeTotalData, aPCMBuffer.readedLen, aPCMByte, 0, remal_lenth);
        }
        // Decoding overwrites the buffer from offset 0, which is safe only because the leftover
        // was copied out first. Each decode asks for 4096 bytes even though the buffer holds
        // 16384.
        aPCMBuffer.decodeTotalDataLen = adecoder.decode(4096, aPCMBuffer.decodeTotalData);
        length = Math.min(aPCMBuffer.decodeTotalDataLen, aPCMBytes - remal_lenth);
        System.arraycopy(aPCMBuffer.decodeTotalData, 0, aPCMByte, remal_lenth, length);
        aPCMBuffer.readedLen = length;
        return remal_lenth + length;
    }

    /**
     * Null unless open reached the dub decoder and it reported audio information.
     */
    public M4AInformation getDubInfo() {
        return this.musicDubInfo;
    }
}
