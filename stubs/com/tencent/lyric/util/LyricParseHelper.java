package com.tencent.lyric.util;

import com.tencent.lyric.data.Lyric;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the lyric library's parser (the music app's lyric widget, outside code): reads LRC text, lines of
 * "[mm:ss.xx]text" (also "[mm:ss:xx]" and "[mm:ss]"); a line may carry several time tags; other lines are skipped.
 */
public class LyricParseHelper {
    private static final Pattern TAG = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    /** The lines of text in time order; QRC (isQrc) is read as LRC. Null text gives an empty lyric. */
    public static Lyric parseTextToLyric(String text, boolean isQrc) {
        Lyric lyric = new Lyric();
        if (text == null) {
            return lyric;
        }
        for (String line : text.split("\\r?\\n")) {
            Matcher matcher = TAG.matcher(line);
            int end = 0;
            java.util.List<Long> times = new java.util.ArrayList<>();
            while (matcher.find() && matcher.start() == end) {
                long ms = Long.parseLong(matcher.group(1)) * 60000 + Long.parseLong(matcher.group(2)) * 1000;
                String fraction = matcher.group(3);
                if (fraction != null) {
                    ms += Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
                }
                times.add(ms);
                end = matcher.end();
            }
            String words = line.substring(end).trim();
            for (long time : times) {
                lyric.mSentences.add(new Lyric.Sentence(time, words));
            }
        }
        Collections.sort(lyric.mSentences, (a, b) -> Long.compare(a.mStartTime, b.mStartTime));
        return lyric;
    }
}
