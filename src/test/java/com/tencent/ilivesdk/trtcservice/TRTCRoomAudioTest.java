/*
 * Checks the room's music and accompaniment audio on Robolectric. Each room is built through
 * TRTCRoomServiceTest's shared helpers as either an anchor or an audience room, and it is released
 * after each test. The music tests play generated silent WAV tracks and move time forward by
 * idling the main looper, reading the play position and the notified events. The accompaniment
 * tests install a TRTCCloud audio frame listener before they feed hand-built 16-bit frames, so
 * each frame mixed for local playback can be compared byte for byte.
 */
package com.tencent.ilivesdk.trtcservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.falco.base.libapi.music.MusicDubNotify;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCAccompanyAuxiliaryServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCAudioFrameBuffer;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The anchor room's TRTC audio: the music service the accompaniment's music manager plays through (a song's original
 * and accompaniment tracks through the RTC engine's music accompaniment), and the accompany watch's mixing of the
 * film's audio frames into the anchor's local playback.
 */
@RunWith(RobolectricTestRunner.class)
public class TRTCRoomAudioTest {
    /**
     * JUnit deletes this folder after each test, so every track that track() writes is new to its
     * test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();
    /**
     * Events from the music service's notify, in the order they arrive; the list stays empty until
     * a track ends.
     */
    private final List<Integer> notified = new ArrayList<>();
    /**
     * The data of each mixed playback frame that TRTC hands to the listener installed by
     * accompany().
     */
    private final List<byte[]> played = new ArrayList<>();

    /**
     * Releases the TRTC media and stops the SDK, so the next test's anchorRoom starts a fresh SDK.
     */
    @After
    public void tearDown() {
        TRTCRoomServiceTest.release();
    }

    /** A track of ms milliseconds of silence (PCM WAV, 16 kHz mono). */
    private String track(String name, int ms) throws Exception {
        // At 16 kHz, mono and 16 bits there are 32000 bytes a second, which is 32 bytes per
        // millisecond: 1000 ms gives 32000 data bytes.
        int size = ms * 32;
        // The 44-byte header holds the RIFF, fmt and data chunk headers in little-endian order;
        // the data bytes are left zero, which is silence in 16-bit PCM.
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts what follows its own 8 bytes, so it is 36 header bytes plus the
        // data; the fmt fields are PCM, one channel, 16000 Hz, 32000 bytes a second, 2-byte frames
        // and 16 bits.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        File file = folder.newFile(name);
        Files.write(file.toPath(), wav.array());
        return file.getPath();
    }

    /** The room's music service after its room control started (anchor's or audience's), told of each track end. */
    private MusicServiceInterface musicService(boolean anchor) {
        RoomEngine room = TRTCRoomServiceTest.anchorRoom(wns);
        TRTCRoomServiceTest.roomCtrl(room, anchor);
        MusicServiceInterface music = room.getService(MusicServiceInterface.class);
        // The notify records each event and returns 0; the lyric-time callback does nothing.
        music.setNotify(new MusicDubNotify() {
            @Override
            public int musicDubNotify(int event) {
                notified.add(event);
                return 0;
            }

            @Override
            public void onPushMusicDubLrcTime(long currentPlayingPts, long offset) {
            }
        });
        return music;
    }

    @Test
    public void theAnchorsSongPlaysThroughTheMusicAccompanimentToItsEnd() throws Exception {
        MusicServiceInterface music = musicService(true);
        music.stop(1);
        assertTrue(music.open(track("s2_origin.wav", 1000), track("s2_accompany.wav", 1000)));
        assertTrue(music.play());
        music.enableLoop(0);
        music.switchMode(2);

        // The paused main looper only runs when it is idled, so 400 ms of virtual time moves the
        // play position to exactly 400.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(400, music.getTimestamp());
        music.pause();
        // While paused, 2000 ms of idling leaves the position at 400 and sends no event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(400, music.getTimestamp());
        assertTrue(notified.isEmpty());

        music.replay();
        // 400 ms plus 700 ms would be 1100, but the position stops at the track's 1000 ms length
        // and the end is notified once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1000, music.getTimestamp());
        assertEquals("[0]", notified.toString()); // the end of the song: the music manager plays the next one
    }

    @Test
    public void anAudiencesRoomHasNoAccompanimentToPlay() throws Exception {
        MusicServiceInterface music = musicService(false);
        music.open(track("s2_origin.wav", 1000), track("s2_accompany.wav", 1000));

        // For the audience role play() returns false, so 2000 ms of idling moves nothing and
        // notifies nothing.
        assertFalse(music.play());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, music.getTimestamp());
        assertTrue(notified.isEmpty());
    }

    /** The accompany watch's mixing service of the anchor's room; the frames the anchor hears go to played. */
    private TRTCAccompanyAuxiliaryServiceInterface accompany() {
        RoomEngine room = TRTCRoomServiceTest.anchorRoom(wns);
        TRTCRoomServiceTest.roomCtrl(room, true);
        // The listener is set on TRTCCloud's shared instance before any frame is fed; only
        // onMixedPlayAudioFrame records anything.
        TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).setAudioFrameListener(
                new TRTCCloudListener.TRTCAudioFrameListener() {
                    @Override
                    public void onRemoteUserAudioFrame(TRTCCloudDef.TRTCAudioFrame frame, String userId) {
                    }

                    @Override
                    public void onMixedPlayAudioFrame(TRTCCloudDef.TRTCAudioFrame frame) {
                        played.add(frame.data);
                    }
                });
        return room.getService(TRTCRoomServiceInterface.class).getTRTCAccompanyAuxiliaryService();
    }

    /** A frame of the film's player: two mono 16-bit samples of 1000 at 48 kHz. */
    private static TRTCAudioFrameBuffer filmFrame() {
        TRTCAudioFrameBuffer frame = new TRTCAudioFrameBuffer();
        // Little-endian 0x03e8 is 1000, written twice; size 4 is this one plane's byte count and
        // nbSamples 2 is its two samples.
        frame.data = new byte[][]{{(byte) 0xe8, 0x03, (byte) 0xe8, 0x03}};
        frame.size = new int[]{4};
        frame.nbSamples = 2;
        frame.sampleRate = 48000;
        frame.channels = 1;
        frame.channelLayout = TRTCAccompanyAuxiliaryService.TP_AUDIO_CH_LAYOUT_MONO;
        frame.format = TRTCAccompanyAuxiliaryService.TP_AUDIO_SAMPLE_FORMAT_S16;
        return frame;
    }

    @Test
    public void theFilmsAudioIsMixedIntoTheAnchorsPlaybackAtItsVolume() {
        TRTCAccompanyAuxiliaryServiceInterface accompany = accompany();

        // The mode is entered and the volume set before the frame is fed, so the single played
        // frame already carries the halved samples.
        accompany.enterAccompanyMode();
        accompany.setVolume(50);
        accompany.onExternalAudioFrame(filmFrame());

        assertEquals(1, played.size());
        assertArrayEquals(new byte[]{(byte) 0xf4, 0x01, (byte) 0xf4, 0x01}, played.get(0)); // 500: half of 1000
    }

    @Test
    public void framesOutsideTheAccompanyModeAreNotMixed() {
        TRTCAccompanyAuxiliaryServiceInterface accompany = accompany();

        // Both the frame fed before entering and the frame fed after exiting are dropped.
        accompany.onExternalAudioFrame(filmFrame());
        accompany.enterAccompanyMode();
        accompany.exitAccompanyMode();
        accompany.onExternalAudioFrame(filmFrame());

        assertTrue(played.isEmpty());
    }
}
