/*
 * Checks that a processor set to speed 2 and pitch 2 turns 4000 stereo frames of 16-bit samples
 * into 2000 frames. It also checks that the second output frame is input frame 2, with its left
 * and right samples still apart.
 */
package com.tencent.tavcam.record;

import static org.junit.Assert.assertEquals;

import com.tencent.tavcam.record.sonic.SonicAudioProcessor;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SonicAudioProcessorTest {

    @Test
    public void doubleSpeedHalvesTheRecordedSamples() {
        SonicAudioProcessor processor = new SonicAudioProcessor();
        processor.setSpeed(2f);
        processor.setPitch(2f);
        processor.configure(44100, 2, 2);
        // Each frame is 4 bytes: left i, then right -i. This makes each output sample traceable to
        // its input frame and channel.
        ByteBuffer input = ByteBuffer.allocate(4000 * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 4000; i++) {
            input.putShort((short) i).putShort((short) -i);
        }
        // flip sets the limit to the 16000 bytes written and the position to 0, so queueInput
        // reads the whole buffer.
        input.flip();
        processor.queueInput(input);
        ByteBuffer output = processor.getOutput().order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(2000 * 4, output.remaining());
        // Every second frame, channels kept apart.
        assertEquals(2, output.getShort(4));
        // Byte offset 4 is the second output frame. Left 2 and right -2 come only from input frame
        // 2.
        assertEquals(-2, output.getShort(6));
    }
}
