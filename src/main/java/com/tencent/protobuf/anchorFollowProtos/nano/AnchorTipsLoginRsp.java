/*
 * Holds a repeated list of AnchorAliveInfo sub-messages as protocol buffer field 1 and converts it
 * to and from the nano wire format. parseFrom builds a fresh instance and passes it to mergeFrom.
 * computeSerializedSize and writeTo walk the array in the same order and skip null slots, so the
 * size they report matches the bytes written. clear resets the list to the shared empty array and
 * drops the cached size.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorTipsLoginRsp extends MessageNano
{
    /**
     * Shared zero-length array returned by emptyArray. It is volatile so the double-checked lazy
     * set-up under InternalNano.LAZY_INIT_LOCK publishes a single instance to every thread.
     */
    private static volatile AnchorTipsLoginRsp[] _emptyArray;
    public AnchorAliveInfo[] anchorAliveInfos;
    
    public AnchorTipsLoginRsp() {
        this.clear();
    }
    
    public static AnchorTipsLoginRsp[] emptyArray() {
        if (AnchorTipsLoginRsp._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (AnchorTipsLoginRsp._emptyArray == null) {
                    AnchorTipsLoginRsp._emptyArray = new AnchorTipsLoginRsp[0];
                }
            }
        }
        return AnchorTipsLoginRsp._emptyArray;
    }
    
    public static AnchorTipsLoginRsp parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        return MessageNano.<AnchorTipsLoginRsp>mergeFrom(new AnchorTipsLoginRsp(), array);
    }
    
    public AnchorTipsLoginRsp clear() {
        // Uses the shared empty array rather than null, so readers see a length of 0. A cachedSize
        // of -1 marks any earlier computed size as stale.
        this.anchorAliveInfos = AnchorAliveInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.anchorAliveInfos != null && this.anchorAliveInfos.length > 0) {
            for (int i = 0; i < this.anchorAliveInfos.length; ++i) {
                final AnchorAliveInfo anchorAliveInfo = this.anchorAliveInfos[i];
                if (anchorAliveInfo != null) {
                    // Each element costs its tag byte, a varint length prefix and its own body. An
                    // element whose body is 5 bytes adds 1 + 1 + 5 = 7.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, anchorAliveInfo);
                }
            }
        }
        return computeSerializedSize;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.anchorAliveInfos != null && this.anchorAliveInfos.length > 0) {
            for (int i = 0; i < this.anchorAliveInfos.length; ++i) {
                final AnchorAliveInfo anchorAliveInfo = this.anchorAliveInfos[i];
                if (anchorAliveInfo != null) {
                    codedOutputByteBufferNano.writeMessage(1, anchorAliveInfo);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    public static AnchorTipsLoginRsp parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new AnchorTipsLoginRsp().mergeFrom(codedInputByteBufferNano);
    }
    
    @Override
    public AnchorTipsLoginRsp mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Any other tag is skipped, and a
            // false result from parseUnknownField ends parsing.
            if (tag != 10) {
                if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    continue;
                }
                break;
            }
            else {
                // Counts how many tag-10 entries sit back to back from here, including the one
                // just read. The array then grows once for the whole run instead of once per
                // element.
                final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                int length;
                if (this.anchorAliveInfos == null) {
                    length = 0;
                }
                else {
                    length = this.anchorAliveInfos.length;
                }
                // New entries are appended after any already held, so merging into a filled
                // message keeps the earlier items. For example, 2 held entries plus a run of 3
                // gives a length of 5.
                final AnchorAliveInfo[] anchorAliveInfos = new AnchorAliveInfo[repeatedFieldArrayLength + length];
                if (length != 0) {
                    System.arraycopy(this.anchorAliveInfos, 0, anchorAliveInfos, 0, length);
                }
                int i = length;
                // Every entry but the last also consumes the following tag, which is known to be
                // another 10. The last entry leaves the next tag for the outer readTag. In the 2 +
                // 3 case the loop fills slots 2 and 3, and slot 4 is read below.
                while (i < anchorAliveInfos.length - 1) {
                    anchorAliveInfos[i] = new AnchorAliveInfo();
                    codedInputByteBufferNano.readMessage(anchorAliveInfos[i]);
                    codedInputByteBufferNano.readTag();
                    ++i;
                }
                anchorAliveInfos[i] = new AnchorAliveInfo();
                codedInputByteBufferNano.readMessage(anchorAliveInfos[i]);
                this.anchorAliveInfos = anchorAliveInfos;
                continue;
            }
        }
        return this;
    }
}
