/*
 * Carries a followed-anchor flag as varint field 1 and a repeated list of PersonalLiveAnchorInfo
 * sub-messages as field 2, converting both to and from the nano wire format. parseFrom creates an
 * instance and runs mergeFrom on it. computeSerializedSize and writeTo visit the flag first and
 * then each non-null list entry, so the reported size matches what is written. A zero flag and an
 * empty list are both left out of the output.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorTipsPersonalLiveLoginRsp extends MessageNano
{
    /**
     * Shared zero-length array, set up lazily under InternalNano.LAZY_INIT_LOCK. It is volatile so
     * every thread sees the single published instance.
     */
    private static volatile AnchorTipsPersonalLiveLoginRsp[] _emptyArray;
    public PersonalLiveAnchorInfo[] anchorAliveInfos;
    public int ifFollowedAnchor;
    
    public AnchorTipsPersonalLiveLoginRsp() {
        this.clear();
    }
    
    public static AnchorTipsPersonalLiveLoginRsp[] emptyArray() {
        if (AnchorTipsPersonalLiveLoginRsp._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (AnchorTipsPersonalLiveLoginRsp._emptyArray == null) {
                    AnchorTipsPersonalLiveLoginRsp._emptyArray = new AnchorTipsPersonalLiveLoginRsp[0];
                }
            }
        }
        return AnchorTipsPersonalLiveLoginRsp._emptyArray;
    }
    
    public static AnchorTipsPersonalLiveLoginRsp parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        return MessageNano.<AnchorTipsPersonalLiveLoginRsp>mergeFrom(new AnchorTipsPersonalLiveLoginRsp(), array);
    }
    
    public AnchorTipsPersonalLiveLoginRsp clear() {
        this.ifFollowedAnchor = 0;
        // The list starts as the shared empty array, so callers can read its length without a null
        // check.
        this.anchorAliveInfos = PersonalLiveAnchorInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public int computeSerializedSize() {
        // The running totals n and n2 simply add the flag's size, when the flag is nonzero, to the
        // sizes of the non-null entries.
        final int computeSerializedSize = super.computeSerializedSize();
        int n = computeSerializedSize;
        if (this.ifFollowedAnchor != 0) {
            n = computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(1, this.ifFollowedAnchor);
        }
        int n2 = n;
        if (this.anchorAliveInfos != null) {
            n2 = n;
            if (this.anchorAliveInfos.length > 0) {
                for (int i = 0; i < this.anchorAliveInfos.length; ++i) {
                    final PersonalLiveAnchorInfo personalLiveAnchorInfo = this.anchorAliveInfos[i];
                    n2 = n;
                    if (personalLiveAnchorInfo != null) {
                        // Each entry adds its tag byte, a varint length prefix and its body. Two
                        // entries of 4 and 130 bytes add 1 + 1 + 4 and 1 + 2 + 130, which is 139
                        // in all.
                        n += CodedOutputByteBufferNano.computeMessageSize(2, personalLiveAnchorInfo);
                        n2 = n;
                    }
                    n = n2;
                }
                n2 = n;
            }
        }
        return n2;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.ifFollowedAnchor != 0) {
            codedOutputByteBufferNano.writeUInt32(1, this.ifFollowedAnchor);
        }
        if (this.anchorAliveInfos != null && this.anchorAliveInfos.length > 0) {
            for (int i = 0; i < this.anchorAliveInfos.length; ++i) {
                final PersonalLiveAnchorInfo personalLiveAnchorInfo = this.anchorAliveInfos[i];
                if (personalLiveAnchorInfo != null) {
                    codedOutputByteBufferNano.writeMessage(2, personalLiveAnchorInfo);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    public static AnchorTipsPersonalLiveLoginRsp parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new AnchorTipsPersonalLiveLoginRsp().mergeFrom(codedInputByteBufferNano);
    }
    
    @Override
    public AnchorTipsPersonalLiveLoginRsp mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 8 is field 1 as a varint, and tag 18 is field 2 with wire type 2 (2 << 3 | 2).
            if (tag != 8) {
                if (tag != 18) {
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        continue;
                    }
                    break;
                }
                else {
                    // Counts the run of consecutive tag-18 entries, starting with the one just
                    // read, so the array is resized once for the whole run.
                    final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                    int length;
                    if (this.anchorAliveInfos == null) {
                        length = 0;
                    }
                    else {
                        length = this.anchorAliveInfos.length;
                    }
                    // Appends after any entries already held. Merging a run of 1 into an empty
                    // list gives a length of 1, so the loop below does nothing and only the final
                    // read runs.
                    final PersonalLiveAnchorInfo[] anchorAliveInfos = new PersonalLiveAnchorInfo[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.anchorAliveInfos, 0, anchorAliveInfos, 0, length);
                    }
                    int i = length;
                    // Entries before the last consume the next tag, which is already known to be
                    // 18. The last entry leaves the following tag for the outer loop to read.
                    while (i < anchorAliveInfos.length - 1) {
                        anchorAliveInfos[i] = new PersonalLiveAnchorInfo();
                        codedInputByteBufferNano.readMessage(anchorAliveInfos[i]);
                        codedInputByteBufferNano.readTag();
                        ++i;
                    }
                    anchorAliveInfos[i] = new PersonalLiveAnchorInfo();
                    codedInputByteBufferNano.readMessage(anchorAliveInfos[i]);
                    this.anchorAliveInfos = anchorAliveInfos;
                    continue;
                }
            }
            else {
                // A later occurrence of field 1 overwrites an earlier one.
                this.ifFollowedAnchor = codedInputByteBufferNano.readUInt32();
            }
        }
        return this;
    }
}
