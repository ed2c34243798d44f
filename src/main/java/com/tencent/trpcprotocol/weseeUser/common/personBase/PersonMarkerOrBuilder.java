/*
 * Read-only view of the five fields, shared by the built message and its Builder so that callers
 * can read from either one.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PersonMarkerOrBuilder extends MessageOrBuilder {
    String getBlockReason();

    ByteString getBlockReasonBytes();

    String getBlocktime();

    ByteString getBlocktimeBytes();

    long getPmtMark();

    long getRichFlag();

    long getTmpMark();
}
