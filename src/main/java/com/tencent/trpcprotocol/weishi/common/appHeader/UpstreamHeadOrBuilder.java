/*
 * Gives read access to an upstream header message with scalar fields such as request ID, client
 * and server timestamps and an anonymity flag. String fields each have a String getter and a
 * ByteString getter. Nested messages each come with a has method and an OrBuilder view. The
 * message also holds a map of SDKInfo values keyed by int.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface UpstreamHeadOrBuilder extends MessageOrBuilder {
    boolean containsSdks(int key);

    long getClientTimestamp();

    boolean getIsAnonymous();

    String getLocalZone();

    ByteString getLocalZoneBytes();

    String getLocation();

    ByteString getLocationBytes();

    Net getNet();

    NetOrBuilder getNetOrBuilder();

    String getPersonID();

    ByteString getPersonIDBytes();

    String getQimei();

    String getQimei36();

    ByteString getQimei36Bytes();

    ByteString getQimeiBytes();

    Qua getQua();

    QuaOrBuilder getQuaOrBuilder();

    int getRequestID();

    ClientScence getScence();

    ClientScenceOrBuilder getScenceOrBuilder();

    /**
     * Marked deprecated. getSdksMap returns the same declared type and is not deprecated.
     */
    @Deprecated
    Map<Integer, SDKInfo> getSdks();

    int getSdksCount();

    Map<Integer, SDKInfo> getSdksMap();

    /**
     * Looks up a single map entry by its int key. containsSdks tests whether a key is present.
     */
    SDKInfo getSdksOrDefault(int key, SDKInfo defaultValue);

    SDKInfo getSdksOrThrow(int key);

    long getServerTimestamp();

    Terminal getTerminal();

    TerminalExtra getTerminalExtra();

    TerminalExtraOrBuilder getTerminalExtraOrBuilder();

    TerminalOrBuilder getTerminalOrBuilder();

    Ticket getTicket();

    TicketOrBuilder getTicketOrBuilder();

    NewTuringSDKData getTuring();

    NewTuringSDKDataOrBuilder getTuringOrBuilder();

    boolean hasNet();

    boolean hasQua();

    boolean hasScence();

    boolean hasTerminal();

    boolean hasTerminalExtra();

    boolean hasTicket();

    boolean hasTuring();
}
