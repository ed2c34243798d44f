/*
 * Read accessors for lyric data: format, lyric text, matched lyric and song mid strings, each also
 * as UTF-8 bytes, plus a long song id.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface stLyricInfoOrBuilder extends MessageOrBuilder {
    String getStrFormat();

    ByteString getStrFormatBytes();

    String getStrLyric();

    ByteString getStrLyricBytes();

    String getStrMatchLyric();

    ByteString getStrMatchLyricBytes();

    String getStrSongMid();

    ByteString getStrSongMidBytes();

    long getUiSongId();
}
