/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls. The SDK licence always refuses
 * (LightEngine.initAuth), so the app never builds an engine and these parts stay idle.
 */
package org.light;

public class AudioOutput {

    /** The effects audio of the given time as 16-bit PCM; silence here. */
    public byte[] readSample(long timestampUs) {
        return new byte[0];
    }

    public void release() {
    }
}
