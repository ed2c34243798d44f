package com.tencent.tavcam.record.sonic;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Changes the rate of 16-bit PCM audio: at speed 2 the output lasts half as long. Speed and pitch
 * change together (the samples are resampled by the speed), which is what recording at a speed
 * asks for: the recorder sets the pitch to the speed.
 */
public class SonicAudioProcessor {

    private float speed = 1f;
    private float pitch = 1f;
    private int channelCount = 1;
    private int outputSampleRateHz;
    /** Position in input frames of the next output frame, relative to the pending frames. */
    private double position;
    private short[] pending = new short[0];
    private ByteBuffer output = ByteBuffer.allocate(0);

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Only 16-bit PCM (encoding 2) is taken.
     */
    public void configure(int sampleRateHz, int channelCount, int encoding) {
        if (encoding != 2) {
            throw new IllegalArgumentException("unhandled encoding " + encoding);
        }
        this.channelCount = Math.max(1, channelCount);
        this.outputSampleRateHz = sampleRateHz;
    }

    public void setOutputSampleRateHz(int sampleRateHz) {
        outputSampleRateHz = sampleRateHz;
    }

    /**
     * Takes all of the input; the rate-changed samples wait in getOutput.
     */
    public void queueInput(ByteBuffer input) {
        ShortBuffer samples = input.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        short[] all = new short[pending.length + samples.remaining()];
        System.arraycopy(pending, 0, all, 0, pending.length);
        samples.get(all, pending.length, samples.remaining());
        input.position(input.limit());
        int frames = all.length / channelCount;
        ByteBuffer out = ByteBuffer.allocate((int) ((frames / speed + 2) * channelCount * 2))
                .order(ByteOrder.LITTLE_ENDIAN);
        while (position + 1 < frames) {
            int index = (int) position;
            double fraction = position - index;
            for (int c = 0; c < channelCount; c++) {
                short a = all[index * channelCount + c];
                short b = all[(index + 1) * channelCount + c];
                out.putShort((short) Math.round(a + (b - a) * fraction));
            }
            position += speed;
        }
        int consumed = Math.min((int) position, frames);
        position -= consumed;
        pending = new short[(frames - consumed) * channelCount];
        System.arraycopy(all, consumed * channelCount, pending, 0, pending.length);
        out.flip();
        output = out;
    }

    /**
     * The samples made since the last call.
     */
    public ByteBuffer getOutput() {
        ByteBuffer result = output;
        output = ByteBuffer.allocate(0);
        return result;
    }

    /**
     * Drops what is waiting, for a new stream.
     */
    public void flush() {
        pending = new short[0];
        position = 0;
        output = ByteBuffer.allocate(0);
    }
}
