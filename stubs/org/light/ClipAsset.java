/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls. The SDK licence always refuses
 * (LightEngine.initAuth), so the app never builds an engine and these parts stay idle.
 */
package org.light;

/** A user photo or video placed into a material slot. */
public class ClipAsset {

    public final String path;
    public final long durationUs;

    public ClipAsset(String path, long durationUs) {
        this.path = path;
        this.durationUs = durationUs;
    }
}
