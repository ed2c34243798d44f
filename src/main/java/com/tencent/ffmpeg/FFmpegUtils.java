/*
 * Runs media jobs through an FFmpeg executor by building ffmpeg argument arrays. Most public job
 * methods first check the input with hasVideoTrack or hasAudioTrack, then pass the arguments to
 * runCommand. runCommand installs a fresh executor, routes its start, progress and finish
 * callbacks to one static listener, and returns the executor's boolean. The cropAudio methods only
 * return their arrays for a caller to run. The executor and listener are static fields shared by
 * every call, and buildTime2ms turns millisecond offsets into the time strings the commands need.
 */
package com.tencent.ffmpeg;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FFmpegUtils {
    private static final String TAG = "FFmpegUtils";

    /**
     * Single listener shared by all runs; each runCommand callback reads it when it fires, so
     * replacing it mid-run redirects the remaining callbacks.
     */
    private static OnFFMpegProccessListener sOnFFMpegProccessListener;

    public interface OnFFMpegProccessListener {
        void onHandlerStart();

        void onHandlerProgress(int msec);

        /**
         * Receives the executor's finish result code passed through notifyHandlerSuccess, despite
         * the parameter name.
         */
        void onHandlerSuccess(int msec);
    }

    /**
     * Replaced on every runCommand and checkFFmpegExists call; cancel destroys it but keeps the
     * reference, while destroy clears it.
     */
    private static FFmpegExecutor sFFmpegExecutor;

    /**
     * Only Exception is caught, and the assignment happens only after the constructor returns, so
     * a failed construction leaves the previous executor (or null) in place.
     */
    private static void tryInstall() {
        try {
            sFFmpegExecutor = new FFmpegExecutor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频转码：libx264 high profile，指定码率与关键帧间隔
     */
    public static boolean transcode(String src, String des, int videoMaxStreamBitrate, int sampleRate) {
        // The same bitrate string, for example 2000 giving "2000k", is used for both the target
        // and the maximum rate, and sampleRate is passed as the -g keyframe interval.
        String strV = String.format(Locale.getDefault(), "%dk", videoMaxStreamBitrate);
        //fffmpeg -i src.mp4 -vcodec libx264 -profile:v high -b:v 2000k -maxrate 2000k -g sampleRate des.mp4
        String[] command = new String[]{
            "ffmpeg",
            "-i",
            src,
            "-vcodec",
            "libx264",
            "-profile:v",
            "high",
            "-b:v",
            strV + "",
            "-maxrate",
            strV + "",
            "-g",
            sampleRate + "",
            des,
        };
        return runCommand(command);
    }

    /**
     * 视频转码：libx264 ultrafast，指定码率与关键帧间隔，帧率 30
     */
    public static boolean wechatTranscode(String src, String des, int videoBitrate, int gop) {
        // Audio is stream-copied while video is re-encoded at a fixed 30 fps; the large muxing
        // queue lets the muxer buffer more packets while streams start at different times.
        String[] command = new String[]{
            "ffmpeg",
            "-i", src,
            "-b:v", String.format(Locale.getDefault(), "%dk", videoBitrate),
            "-preset", "ultrafast",
            "-c:v", "libx264",
            "-c:a", "copy",
            "-g", "" + gop,
            "-r", "30",
            "-max_muxing_queue_size", "9999",
            des,
        };
        return runCommand(command);
    }

    /**
     * Extracts audio only (-vn) as 96k stereo AAC at 44100 Hz; returns false without running
     * ffmpeg when the source has no audio.
     */
    public static boolean transcodeAudioToDouble(String src, String dest) {
        if (!hasAudioTrack(src)) {
            return false;
        }

        //ffmpeg -i video.mp4 -ab 96k -ar 44100 -ac 2 -vn -acodec aac aac.m4a
        String[] command = new String[]{
            "ffmpeg",
            "-i",
            src,
            "-ab", "96k",
            "-ar", 44100 + "",
            "-ac", "2",
            "-vn",
            "-acodec", "aac",
            dest,
        };
        return runCommand(command);
    }

    /**
     * <b>转码音频</b>
     * <pre>
     *     1.设定声道为单声道
     *     2.不影响视频，仅转码音频
     * </pre>
     *
     * @param src      输入的视频文件
     * @param cutStart 裁剪起始位置，ms级
     * @param cutEnd   裁剪结束位置，ms级
     * @param des      输出的音频文件
     */
    public static boolean transcodeAudio(String src, long cutStart, long cutEnd, String des) {
        if (!hasAudioTrack(src)) {
            return false;
        }
        // A cutEnd of 0 means no cut, so the whole audio track is transcoded.
        if (cutEnd == 0) {
            //ffmpeg -i video.mp4 -ab 96k -ar 44100 -ac 1 -vn -acodec aac ss.m4a
            String[] command = new String[]{
                "ffmpeg",
                "-i",
                src,
                "-ab", "96k",
                "-ar", 44100 + "",
                "-ac", 1 + "",
                "-vn",
                "-acodec", "aac",
                des,
            };
            return runCommand(command);
        } else {
            //ffmpeg -i video.mp4 -ab 96k -ar 44100 -ac 1 -vn -acodec aac -ss start -t quantity ss.m4a
            String start = buildTime2ms(cutStart);
            String quantity = buildTime2ms(cutEnd - cutStart);
            String[] command = new String[]{
                "ffmpeg",
                "-i",
                src,
                "-ab", "96k",
                "-ar", 44100 + "",
                "-ac", 1 + "",
                "-vn",
                "-acodec", "aac",
                "-ss", start,
                "-t", quantity,
                des,
            };
            return runCommand(command);
        }
    }

    /**
     * 获取视频音轨
     */
    public static boolean getAudioFromMp4(String vIn, String aOut) {
        // Empty paths are logged as "null" so the log line shows which argument was missing.
        if (TextUtils.isEmpty(vIn) || TextUtils.isEmpty(aOut)) {
            Logger.e(
                TAG,
                String.format("getAudioFromMp4: vIn %s, vOut %s",
                    TextUtils.isEmpty(vIn) ?
                        "null" : vIn, TextUtils.isEmpty(aOut) ? "null" : aOut));

            return false;
        }

        if (!hasAudioTrack(vIn)) {
            return false;
        }

        // Copies the audio stream unchanged, so the output path's container must accept the source
        // codec.
        String[] commands = {
            "ffmpeg", "-i", vIn, "-vn", "-acodec", "copy", aOut,
        };
        return runCommand(commands);
    }

    /**
     * 获取视频音轨
     */
    public static boolean getAudioReginFromMp4(String vIn, String aOut, int start, int end) {
        if (TextUtils.isEmpty(vIn) || TextUtils.isEmpty(aOut)) {
            Logger.e(
                TAG,
                String.format("getAudioFromMp4: vIn %s, vOut %s",
                    TextUtils.isEmpty(vIn) ?
                        "null" : vIn, TextUtils.isEmpty(aOut) ? "null" : aOut));

            return false;
        }

        if (!hasAudioTrack(vIn)) {
            return false;
        }

        // Unlike transcodeAudio, this uses -to, so end is an absolute position in the source
        // rather than a length.
        String[] commands = {
            "ffmpeg", "-i", vIn, "-ss", buildTime2ms(start), "-to", buildTime2ms(end), "-vn", "-acodec", "copy", aOut,
        };
        return runCommand(commands);
    }

    /**
     * 得到MP4的视轨
     */
    public static boolean getVideoFromMp4(String vIn, String vOut) {
        if (TextUtils.isEmpty(vIn) || TextUtils.isEmpty(vOut)) {
            Logger.e(
                TAG,
                String.format("getVideoFromMp4: vIn %s, vOut %s",
                    TextUtils.isEmpty(vIn) ?
                        "null" : vIn, TextUtils.isEmpty(vOut) ? "null" : vOut));
            return false;
        }
        if (!hasVideoTrack(vIn)) {
            return false;
        }
        // -an drops audio and the video stream is copied without re-encoding.
        String[] commands = new String[]{
            "ffmpeg", "-i", vIn, "-an", "-vcodec", "copy", vOut,
        };

        return runCommand(commands);
    }

    /**
     * 合并视频+音频
     */
    public static boolean mergeVideoAndAudio(String vIn, String aIn, String vOut) {
        // Both streams are copied; with no -map, ffmpeg's default stream selection decides which
        // audio ends up in the output.
        if (!hasVideoTrack(vIn) || !hasAudioTrack(aIn)) {
            return false;
        }
        String[] commands = new String[]{
            "ffmpeg", "-i", vIn, "-i", aIn, "-acodec", "copy", "-vcodec", "copy", vOut,
        };

        return runCommand(commands);
    }

    /**
     * Skips the track checks; the maps keep only the first video stream of the first input and the
     * first audio stream of the second, so any audio already in vIn is dropped.
     */
    public static boolean mergeVideoAndAudioForce(String vIn, String aIn, String vOut) {
        String[] commands = new String[]{
            "ffmpeg", "-i", vIn, "-i", aIn, "-acodec", "copy", "-vcodec", "copy", "-map", "0:v:0", "-map", "1:a:0", vOut,
        };

        return runCommand(commands);
    }

    /**
     * M4A音频裁剪，输入输出均为M4A
     */
    public static String[] cropAudioCommand(String in, String out, long start, long end) {
        // The length is end minus start; with start 2000 and end 5000 the arguments become "-ss
        // 00:00:02.000 -t 00:00:03.000".
        String quantity = buildTime2ms(end - start);
        // Here -ss comes before -i, so it seeks the input, and -y lets ffmpeg overwrite an
        // existing output.
        String[] command = new String[]{
            "ffmpeg",
            "-ss", buildTime2ms(start), "-i", in,
            "-t", quantity,
            "-vn", "-acodec", "aac",
            "-y", out,
        };
        return command;
    }

    /**
     * Same cut as cropAudioCommand, but the audio is copied instead of re-encoded to AAC.
     */
    public static String[] cropAudioCommandOnlyCopy(String in, String out, long start, long end) {
        String quantity = buildTime2ms(end - start);
        String[] command = new String[]{
            "ffmpeg",
            "-ss", buildTime2ms(start), "-i", in,
            "-t", quantity,
            "-vn", "-acodec", "copy",
            "-y", out,
        };
        return command;
    }

    /**
     * 视频裁剪，音视频流直接复制
     */
    public static boolean cropVideoCommand(String in, String out, long start, long end) {
        // Both streams are copied, so the cut follows the input-side seek without re-encoding.
        String quantity = buildTime2ms(end - start);
        String[] command = new String[]{
            "ffmpeg",
            "-ss", buildTime2ms(start), "-i", in,
            "-t", quantity,
            "-acodec", "copy",
            "-vcodec", "copy", out,
        };
        return runCommand(command);
    }

    /**
     * 裁剪视频某一帧输出图片<br/>
     * ffmpeg -ss time -i inputFile -vframes 1 pic0.png
     */
    public static boolean snapFromVAtTime(String in, long time, String out) {
        if (!hasVideoTrack(in)) {
            return false;
        }
        // -f image2 with -vframes 1 writes a single frame at the given millisecond position.
        String[] command = new String[]{
            "ffmpeg",
            "-ss",
            buildTime2ms(time),
            "-i",
            in,
            "-f",
            "image2",
            "-vframes",
            "1",
            out,
        };
        return runCommand(command);
    }

    /**
     * <b>音频延迟：在开头插入指定毫秒的静音</b>
     */
    public static boolean delayAtTimeM4a(String in, long time, String out) {
        if (!hasAudioTrack(in)) {
            return false;
        }
        // The same delay is given for two channels; for example 500 builds "adelay=500|500".
        String[] command = new String[]{
            "ffmpeg",
            "-i", in,
            "-filter_complex", "adelay=" + time + "|" + time,
            "-strict", "-2",
            out,
        };
        return runCommand(command);
    }

    /**
     * <b>视频倒放</b>
     */
    public static boolean reverse(String in, String out) {
        if (!hasVideoTrack(in)) {
            return false;
        }
        // The reverse filter runs before re-encoding with libx264 at 20M bitrate and a keyframe
        // every 25 frames, while audio is copied unchanged.
        String[] command = new String[]{
            "ffmpeg", "-i", in, "-vf", "reverse", "-b:v", "20M", "-preset", "ultrafast", "-c:v", "libx264", "-c:a", "copy", "-g",
            "25", out,
        };
        return runCommand(command);
    }

    /**
     * M4A音频混音合成器<br/>
     * 默认倍数：获取视频音轨，根据实际情况调整
     */
    public static boolean mixTwoM4a(String am0, String multiple0, String am1, String multiple1, String mixM4A) {
        // Both inputs must have audio; the multiple strings are inserted verbatim as volume
        // factors.
        if (!hasAudioTrack(am0) || !hasAudioTrack(am1)) {
            return false;
        }
        /*
         * 核心命令：[0:a]volume=0.5[a0];[1:a]volume=0.5[a1];[a0][a1]amix=inputs=2
         * 翻译：调整a的倍音 amix音频合成：输入2个
         *
         * 注意中间元素：不能用逗号分隔，只能用分号
         */
        String[] commands = new String[]{
            "ffmpeg", "-i", am0, "-i", am1, "-filter_complex",
            "[0:a]volume=" + multiple0 + "[a0];[1:a]volume=" + multiple1
                + "[a1];[a0][a1]amix=inputs=2:duration=longest:dropout_transition=3",
            "-strict", "-2", "-y", mixM4A,
        };
        return runCommand(commands);
    }

    /**
     * M4A音频调整音量
     */
    public static boolean controlVolumnScaleOfAudio(String am, float volumn, String aOut) {
        if (!hasAudioTrack(am)) {
            return false;
        }
        // The float is concatenated directly, so 0.5f builds "volume=0.5".
        String[] commands = new String[]{
            "ffmpeg", "-i", am, "-af", "volume=" + volumn, "-strict", "-2", "-y", aOut,
        };

        return runCommand(commands);
    }

    public static boolean adjustAudioSpeed(String am, String aOut, float multiple) {
        if (!hasAudioTrack(am)) {
            return false;
        }
        //atempo 0.5~2之间，速度倍增命令
        String command = "atempo=" + multiple;
        // Chains atempo steps so each factor stays within 0.5 to 2; for example 3.0 builds
        // "atempo=2.0,atempo=1.5" and 0.125 builds "atempo=0.5,atempo=0.5,atempo=0.5". The split
        // keeps every factor in range only for multiples from 0.125 to 8.
        if (multiple * 1.0 > 4.0) {
            command = "atempo=2.0,atempo=2.0,atempo=" + multiple / 4.0 + "";
        } else if (multiple * 1.0 > 2.0) {
            command = "atempo=2.0,atempo=" + multiple / 2.0 + "";
        } else if (multiple * 1.0 < 0.25) {
            command = "atempo=0.5,atempo=0.5,atempo=" + multiple / 0.25 + "";
        } else if (multiple * 1.0 < 0.5) {
            command = "atempo=0.5,atempo=" + multiple / 0.5 + "";
        }
        return runCommand(new String[]{
            "ffmpeg",
            "-i", am,
            "-filter:a", command,
            "-preset", "ultrafast",
            "-vn",
            "-y",
            aOut,
        });
    }

    /**
     * 视频拼接：filename 插入视频，需要绝对路径（相对路径可能会出错）
     */
    public static boolean concatVideo(Context context, @NonNull List<String> mediaItems, @NonNull String des) {
        // An empty list fails, and every item must exist before anything runs.
        if (mediaItems.isEmpty()) {
            Logger.e(TAG, "concatVideo file is null.");
            return false;
        }

        for (String item : mediaItems) {
            if (!FileUtils.exists(item)) {
                Logger.e(TAG, "concatVideo file is not exists! :" + item);
                return false;
            }
        }

        // A single file needs no joining, so it is copied straight to des without running ffmpeg.
        if (mediaItems.size() == 1) {
            Logger.i(TAG, "[camera performance]files.size() == 1, files.get(0):" + mediaItems.get(0) + ",des:" + des);
            return FileUtils.copyFile(mediaItems.get(0), des);
        }

        // Builds the concat demuxer list, one "file <path>" line per item, in list order.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mediaItems.size(); i++) {
            sb.append("file").append(" ").append(mediaItems.get(i)).append("\n");
        }

        // The list file is named from the current time in hex under the cache dir's tmp folder;
        // mkdirs runs first so the write has a directory.
        String fileName = Long.toHexString(System.currentTimeMillis());
        File textFileDir = new File(context.getCacheDir(), "tmp");
        File file = new File(textFileDir, "concat_" + fileName + ".tmp");
        textFileDir.mkdirs();
        Logger.i(TAG, "start writeFile");
        FileUtils.writeFile(file.getPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        Logger.i(TAG, "end writeFile");

        // -safe 0 lets the concat demuxer accept absolute paths from the list, and -c copy joins
        // the streams without re-encoding.
        String[] command = new String[]{
            "ffmpeg",
            "-f",
            "concat",
            "-safe", "0",
            "-i", file.getPath(),
            "-c",
            "copy",
            des,
        };
        boolean result = runCommand(command);
        // The temporary list is deleted whatever the result, after ffmpeg has finished with it.
        file.delete();
        return result;
    }

    /**
     * Probes by constructing an executor, which also replaces any existing one.
     */
    public static boolean checkFFmpegExists() {
        tryInstall();
        if (sFFmpegExecutor == null) {
            Logger.e(TAG, "runCommand: executor is null");
            return false;
        }

        return true;
    }

    /**
     * 执行命令
     */
    public static boolean runCommand(final String[] cmd) {
        if (cmd == null) {
            return false;
        }
        Logger.i(TAG, "[runCommand] command = " + Arrays.toString(cmd));

        // A new executor is built for every command, so listeners from earlier runs are not
        // carried over.
        tryInstall();
        if (sFFmpegExecutor == null) {
            Logger.e(TAG, "runCommand: executor is null");
            return false;
        }

        try {
            // Each callback logs with this command's arguments and then forwards to the static
            // listener, so progress reaches whichever listener is set at that moment.
            sFFmpegExecutor.setOnExecuteListener(new FFmpegExecutor.OnExecuteListener() {
                @Override
                public void onStartExecute() {
                    Logger.d(TAG, "onStartExecute command = " + Arrays.toString(cmd));
                    notifyHandlerStart();
                }

                @Override
                public void onFinishExecute(int result) {
                    Logger.d(TAG, "onFinishExecute end command = " + Arrays.toString(cmd) + ", execute result: " + result);
                    notifyHandlerSuccess(result);
                }

                @Override
                public void onExecuting(int msec) {
                    Logger.i(TAG, "onExecuting(秒): " + msec);
                    notifyHandlerProgress(msec);
                }
            });

            // An empty array is rejected here, after the listener is attached but before
            // executing.
            if (cmd.length == 0) {
                Logger.e(TAG, "runCommand: empty command");
                return false;
            }

            return sFFmpegExecutor.executeCommand(cmd);
        } catch (UnsatisfiedLinkError | Exception e) {
            Logger.e(TAG, "runCommand: error: ", e);
            return false;
        }
    }

    private static void notifyHandlerStart() {
        if (sOnFFMpegProccessListener != null) {
            sOnFFMpegProccessListener.onHandlerStart();
        }
    }

    private static void notifyHandlerProgress(int msec) {
        if (sOnFFMpegProccessListener != null) {
            sOnFFMpegProccessListener.onHandlerProgress(msec);
        }
    }

    private static void notifyHandlerSuccess(int result) {
        if (sOnFFMpegProccessListener != null) {
            sOnFFMpegProccessListener.onHandlerSuccess(result);
        }
    }

    public static void setOnFFMpegProccessListener(OnFFMpegProccessListener l) {
        sOnFFMpegProccessListener = l;
    }

    public static void cancel() {
        Logger.i(TAG, "cancel().");
        // Destroys the running executor but does not clear the field; the next runCommand replaces
        // it anyway.
        if (sFFmpegExecutor == null) {
            Logger.i(TAG, "cancel(), sFFmpegExecutor == null.");
            return;
        }
        sFFmpegExecutor.destroy();
    }

    public static void destroy() {
        Logger.i(TAG, "destroy()");
        // Destroys and clears the executor so later cancel calls see null.
        if (sFFmpegExecutor != null) {
            sFFmpegExecutor.destroy();
            sFFmpegExecutor = null;
        }
    }

    /**
     * 毫秒转为 HH:mm:ss.SSS 格式
     */
    public static String buildTime2ms(long total) {
        // Hours come from the whole hours in total, minutes from what is left after them, and
        // seconds and milliseconds from remainders; 3723456 gives hh 1, mi 2, ss 3, ms 456,
        // formatted "01:02:03.456".
        long hh = total / (60 * 60 * 1000);
        long mi = (total - hh * 60 * 60 * 1000) / (60 * 1000);
        long ss = total / 1000 % 60;
        long ms = total % 1000;

        return String.format(Locale.getDefault(), "%02d", hh)
            + ":"
            + String.format(Locale.getDefault(), "%02d", mi)
            + ":"
            + String.format(Locale.getDefault(), "%02d", ss)
            + "."
            + String.format(Locale.getDefault(), "%03d", ms);
    }

    /**
     * 判断文件是否是视频
     *
     * @param path 文件路径
     * @return true 为视频类型
     */
    public static boolean hasVideoTrack(String path) {
        // Missing or zero-length files are rejected before MediaExtractor is opened.
        if (!FileUtils.exists(path)) {
            return false;
        }

        if (new File(path).length() <= 0) {
            Logger.e(TAG, "has video track: false, no data!");
            return false;
        }

        // 获取编解码配置
        MediaExtractor extractor = null;
        boolean isVideo = false;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(path);

            // The mime from parseVideoMime must be a trailing part of one of the four listed video
            // mime strings, so an exact match such as "video/avc" passes. An audio-only file
            // returns an audio mime and fails.
            String videoMime = parseVideoMime(extractor);
            if (!TextUtils.isEmpty(videoMime)) {
                if ("video/avc".endsWith(videoMime) || "video/hevc".endsWith(videoMime) || "video/mp4v-es".endsWith(videoMime) || "video/3gpp".endsWith(videoMime)) {
                    isVideo = true;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "error", e);
        } finally {
            // 回收Extractor
            if (null != extractor) {
                extractor.release();
            }
        }

        return isVideo;
    }

    private static final String MIME_VIDEO = "video/";

    /**
     * mime:audio/mp4a-latm <br/>
     * mime:video/avc
     */
    private static String parseVideoMime(@NonNull MediaExtractor mediaExtractor) {
        // Returns the first mime starting with "video/". If there is none, it returns the last
        // mime seen on any track, or null when no track has one.
        String mime = null;

        for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
            MediaFormat format = mediaExtractor.getTrackFormat(i);
            if (format.containsKey(MediaFormat.KEY_MIME)) {
                mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith(MIME_VIDEO)) {
                    return mime;
                }
            }
        }

        return mime;
    }

    public static boolean hasAudioTrack(String path) {
        if (!FileUtils.exists(path)) {
            return false;
        }

        if (new File(path).length() <= 0) {
            Logger.e(TAG, "has audio track: false, no data!");
            return false;
        }

        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String hasAudioStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            Logger.d(TAG, "hasAudioStr: " + hasAudioStr);
            // Any non-empty has-audio metadata value counts as audio; a missing key gives null and
            // therefore false.
            return !TextUtils.isEmpty(hasAudioStr);
        } catch (Exception e) {
            Logger.e(TAG, "hasAudioTrack: ", e);
            return false;
        } finally {
            if (retriever != null) {
                try {
                    // A failure while releasing is ignored so it cannot replace the result already
                    // chosen in try or catch.
                    retriever.release();
                } catch (java.io.IOException ignored) {
                }
            }
        }
    }
}
