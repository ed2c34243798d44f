/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls.
 */
package org.light;

/** A sound a template places: its key, music, file, timing, volume and loops (negative: endless). */
public class AudioPlaceHolder {
    public String key;
    public String musicID;
    public String path;
    public long fadeInDuration;
    public long fadeOutDuration;
    public float volume;
    public long duration;
    public long startOffset;
    public int loopCount;
}
