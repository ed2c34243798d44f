package com.tencent.lyric.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the lyric library's lyric (the music app's lyric widget, outside code): the timed lines of a song,
 * in order of their start time (ms).
 */
public class Lyric {
    /** One timed line. */
    public static class Sentence {
        public final long mStartTime;
        public final String mText;

        public Sentence(long startTime, String text) {
            mStartTime = startTime;
            mText = text;
        }
    }

    public final List<Sentence> mSentences = new ArrayList<>();

    /** The line shown at time ms: the last one started, null before the first. */
    public Sentence getSentenceAt(long ms) {
        Sentence current = null;
        for (Sentence sentence : mSentences) {
            if (sentence.mStartTime > ms) {
                break;
            }
            current = sentence;
        }
        return current;
    }
}
