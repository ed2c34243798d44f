/*
 * Checks FFmpegUtils on small byte files in the app's cache dir. A single clip is copied byte for
 * byte, and a list naming a nonexistent file is refused. Two clips with the ffmpeg.path property
 * pointing at a file that does not exist fail, and onHandlerSuccess is told -1. buildTime2ms
 * formats milliseconds, and hasVideoTrack finds an HEVC track registered with
 * ShadowMediaExtractor.
 */
package com.tencent.ffmpeg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FFmpegUtilsTest {

    @Test
    public void concatCopiesOneClipAndRefusesMissingOrFailedInput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File clip = new File(app.getCacheDir(), "seg0.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        File out = new File(app.getCacheDir(), "merged.mp4");

        assertTrue(FFmpegUtils.concatVideo(app, Collections.singletonList(clip.getPath()), out.getPath()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(out.toPath()));

        assertFalse(FFmpegUtils.concatVideo(app, Arrays.asList(clip.getPath(), "/no/such/clip.mp4"), out.getPath()));

        // Two clips go to the FFmpeg program; without one the command fails and says so.
        System.setProperty("ffmpeg.path", new File(app.getCacheDir(), "no-ffmpeg").getPath());
        // MIN_VALUE marks "never called", which keeps it distinct from the -1 the failure reports.
        final int[] finished = {Integer.MIN_VALUE};
        FFmpegUtils.setOnFFMpegProccessListener(new FFmpegUtils.OnFFMpegProccessListener() {
            @Override
            public void onHandlerStart() {
            }

            @Override
            public void onHandlerProgress(int msec) {
            }

            @Override
            public void onHandlerSuccess(int msec) {
                finished[0] = msec;
            }
        });
        // The finally block clears the system property and the static listener, so later tests in
        // the same JVM do not see them.
        try {
            assertFalse(FFmpegUtils.concatVideo(app, Arrays.asList(clip.getPath(), clip.getPath()), out.getPath()));
            assertEquals(-1, finished[0]);
        } finally {
            System.clearProperty("ffmpeg.path");
            FFmpegUtils.setOnFFMpegProccessListener(null);
        }
        // 3723456 ms = 1 h (3600000) + 2 min (120000) + 3 s (3000) + 456 ms, giving
        // "01:02:03.456".
        assertEquals("01:02:03.456", FFmpegUtils.buildTime2ms(3723456));
    }

    @Test
    public void anHevcClipHasAVideoTrack() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hevc.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // The track is registered for this path's data source with empty sample data. The three
        // bytes only make the file exist, since the shadowed extractor answers from the
        // registration.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()),
                MediaFormat.createVideoFormat("video/hevc", 1280, 720), new byte[0]);

        assertTrue(FFmpegUtils.hasVideoTrack(clip.getPath()));
    }
}
