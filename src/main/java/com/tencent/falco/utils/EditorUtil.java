package com.tencent.falco.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters of the SDK's text boxes.
 */
public class EditorUtil {

    /**
     * Keeps a text box on one line (line breaks are dropped) and within a length where a Chinese (non-ASCII)
     * character counts 2 and an English (ASCII) one 1; what does not fit is cut off.
     */
    public static class DisableEnterEditLengthFilterChEn implements InputFilter {
        private final int max;

        public DisableEnterEditLengthFilterChEn(int max) {
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int used = length(dest, 0, dstart) + length(dest, dend, dest.length());
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c == '\n' || c == '\r') {
                    continue;
                }
                used += weight(c);
                if (used > max) {
                    break;
                }
                kept.append(c);
            }
            return kept.length() == end - start ? null : kept;
        }

        private static int length(CharSequence text, int from, int to) {
            int length = 0;
            for (int i = from; i < to; i++) {
                length += weight(text.charAt(i));
            }
            return length;
        }

        private static int weight(char c) {
            return c < 0x80 ? 1 : 2;
        }
    }
}
