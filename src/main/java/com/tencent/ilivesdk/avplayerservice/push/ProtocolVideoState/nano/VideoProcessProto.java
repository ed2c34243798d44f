/*
 * Holds one protobuf nano message and converts it to and from the wire format. The message carries
 * a numeric command at field 1, an optional sdk type at field 14, and up to twelve nested request
 * or response messages at fields 2 to 13. writeTo and computeSerializedSize walk the fields in the
 * same order and apply the same null and zero tests, so the size the library reserves matches the
 * bytes actually written. mergeFrom reads tag after tag until the input ends, filling or merging
 * into the matching field and skipping tags it does not know. The parseFrom helpers start from a
 * freshly cleared instance and hand the work to mergeFrom.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoProcessProto extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; it is volatile so that a thread
     * seeing it non-null also sees the finished array.
     */
    private static volatile VideoProcessProto[] _emptyArray;
    /**
     * Field 1 is written on every serialization, even when zero, so a zero command still takes two
     * bytes on the wire: one tag byte and one value byte.
     */
    public int subCmd;
    /**
     * Fields 2 to 13 hold the nested messages; null means absent, writeTo skips it, and mergeFrom
     * creates an instance only when the matching tag arrives.
     */
    public PushOnVideoReq msgPushOnVideoReq;
    public PushOnVideoRes msgPushOnVideoRes;
    public GetRoomVideoInfoReq msgGetRoomVideoInfoReq;
    public GetRoomVideoInfoRes msgGetRoomVideoInfoRes;
    public SetVideoSwitchReq msgSetVideoSwitchReq;
    public SetVideoSwitchResp msgSetVideoSwitchResp;
    public NotifyVideoArriveByVideoSvrReq msgNotifyVideoArriveByVideoSvrReq;
    public NotifyVideoArriveByVideoSvrResp msgNotifyVideoArriveByVideoSvrResp;
    public NotifyRemoveVideoByVideoSvrReq msgNotifyRemoveVideoByVideoSvrReq;
    public NotifyRemoveVideoByVideoSvrResp msgNotifyRemoveVideoByVideoSvrResp;
    public NotifyVideoSvrRemoveVideoReq msgNotifyVideoSvrRemoveVideoReq;
    public NotifyVideoSvrRemoveVideoResp msgNotifyVideoSvrRemoveVideoResp;
    /**
     * Field 14 is left out of the output while zero, so a reader of those bytes keeps whatever
     * sdkType it already had, which is zero after clear.
     */
    public int sdkType;

    /**
     * Returns one cached empty array for callers that need a non-null array of this type; the
     * second null check inside the lock stops two threads that both passed the first check from
     * each creating their own.
     */
    public static VideoProcessProto[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoProcessProto[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Runs clear so that a new instance starts with every field at its default and the size cache
     * marked unknown.
     */
    public VideoProcessProto() {
        clear();
    }

    /**
     * Resets every field in place and returns the same object, so a reused instance can be filled
     * again by mergeFrom without values left over from an earlier parse.
     */
    public VideoProcessProto clear() {
        subCmd = 0;
        msgPushOnVideoReq = null;
        msgPushOnVideoRes = null;
        msgGetRoomVideoInfoReq = null;
        msgGetRoomVideoInfoRes = null;
        msgSetVideoSwitchReq = null;
        msgSetVideoSwitchResp = null;
        msgNotifyVideoArriveByVideoSvrReq = null;
        msgNotifyVideoArriveByVideoSvrResp = null;
        msgNotifyRemoveVideoByVideoSvrReq = null;
        msgNotifyRemoveVideoByVideoSvrResp = null;
        msgNotifyVideoSvrRemoveVideoReq = null;
        msgNotifyVideoSvrRemoveVideoResp = null;
        sdkType = 0;
        // The value -1 marks the cached serialized size as not yet computed, so the library
        // recomputes it instead of reusing a size that belonged to the old contents.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending field-number order; each nested message gets a length prefix,
     * which the library takes from that message's own size computation.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Each tag is the field number shifted left three bits, with the wire type in the low
        // bits; field 1 as a varint gives 1<<3|0 = 8, the value mergeFrom matches.
        output.writeUInt32(1, this.subCmd);
        if (this.msgPushOnVideoReq != null) {
            output.writeMessage(2, this.msgPushOnVideoReq);
        }
        if (this.msgPushOnVideoRes != null) {
            output.writeMessage(3, this.msgPushOnVideoRes);
        }
        if (this.msgGetRoomVideoInfoReq != null) {
            output.writeMessage(4, this.msgGetRoomVideoInfoReq);
        }
        if (this.msgGetRoomVideoInfoRes != null) {
            output.writeMessage(5, this.msgGetRoomVideoInfoRes);
        }
        if (this.msgSetVideoSwitchReq != null) {
            output.writeMessage(6, this.msgSetVideoSwitchReq);
        }
        if (this.msgSetVideoSwitchResp != null) {
            output.writeMessage(7, this.msgSetVideoSwitchResp);
        }
        if (this.msgNotifyVideoArriveByVideoSvrReq != null) {
            output.writeMessage(8, this.msgNotifyVideoArriveByVideoSvrReq);
        }
        if (this.msgNotifyVideoArriveByVideoSvrResp != null) {
            output.writeMessage(9, this.msgNotifyVideoArriveByVideoSvrResp);
        }
        if (this.msgNotifyRemoveVideoByVideoSvrReq != null) {
            output.writeMessage(10, this.msgNotifyRemoveVideoByVideoSvrReq);
        }
        if (this.msgNotifyRemoveVideoByVideoSvrResp != null) {
            output.writeMessage(11, this.msgNotifyRemoveVideoByVideoSvrResp);
        }
        if (this.msgNotifyVideoSvrRemoveVideoReq != null) {
            output.writeMessage(12, this.msgNotifyVideoSvrRemoveVideoReq);
        }
        if (this.msgNotifyVideoSvrRemoveVideoResp != null) {
            output.writeMessage(13, this.msgNotifyVideoSvrRemoveVideoResp);
        }
        if (this.sdkType != 0) {
            output.writeUInt32(14, this.sdkType);
        }
        // Appends whatever the base class contributes after the known fields;
        // computeSerializedSize starts from the base size so the two stay in step.
        super.writeTo(output);
    }

    /**
     * Must count exactly the fields writeTo emits, under the same conditions, or the reserved
     * buffer would not match the bytes written. For example, subCmd 3 with nothing else set costs
     * computeUInt32Size(1, 3) = 1 tag byte + 1 value byte = 2.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.subCmd);
        if (this.msgPushOnVideoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.msgPushOnVideoReq);
        }
        if (this.msgPushOnVideoRes != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.msgPushOnVideoRes);
        }
        if (this.msgGetRoomVideoInfoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.msgGetRoomVideoInfoReq);
        }
        if (this.msgGetRoomVideoInfoRes != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.msgGetRoomVideoInfoRes);
        }
        if (this.msgSetVideoSwitchReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.msgSetVideoSwitchReq);
        }
        if (this.msgSetVideoSwitchResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.msgSetVideoSwitchResp);
        }
        if (this.msgNotifyVideoArriveByVideoSvrReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.msgNotifyVideoArriveByVideoSvrReq);
        }
        if (this.msgNotifyVideoArriveByVideoSvrResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.msgNotifyVideoArriveByVideoSvrResp);
        }
        if (this.msgNotifyRemoveVideoByVideoSvrReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.msgNotifyRemoveVideoByVideoSvrReq);
        }
        if (this.msgNotifyRemoveVideoByVideoSvrResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.msgNotifyRemoveVideoByVideoSvrResp);
        }
        if (this.msgNotifyVideoSvrRemoveVideoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.msgNotifyVideoSvrRemoveVideoReq);
        }
        if (this.msgNotifyVideoSvrRemoveVideoResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, this.msgNotifyVideoSvrRemoveVideoResp);
        }
        if (this.sdkType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(14, this.sdkType);
        }
        return size;
    }

    /**
     * Reads tags until the end of input without resetting fields first. Fields missing from the
     * input keep their earlier contents, and a scalar field that appears twice ends with the last
     * value read.
     */
    @Override
    public VideoProcessProto mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input has no more data, which ends the message.
                case 0:
                    return this;
                case 8:
                    this.subCmd = input.readUInt32();
                    break;
                // Nested messages use wire type 2 (length-delimited), so field 2 gives 2<<3|2 =
                // 18; the same rule yields 26 through 106 for fields 3 to 13.
                case 18:
                    // Reuses an existing instance, so a second occurrence of field 2 merges into
                    // the first rather than replacing it; the cases below follow the same rule.
                    if (this.msgPushOnVideoReq == null) {
                        this.msgPushOnVideoReq = new PushOnVideoReq();
                    }
                    input.readMessage(this.msgPushOnVideoReq);
                    break;
                case 26:
                    if (this.msgPushOnVideoRes == null) {
                        this.msgPushOnVideoRes = new PushOnVideoRes();
                    }
                    input.readMessage(this.msgPushOnVideoRes);
                    break;
                case 34:
                    if (this.msgGetRoomVideoInfoReq == null) {
                        this.msgGetRoomVideoInfoReq = new GetRoomVideoInfoReq();
                    }
                    input.readMessage(this.msgGetRoomVideoInfoReq);
                    break;
                case 42:
                    if (this.msgGetRoomVideoInfoRes == null) {
                        this.msgGetRoomVideoInfoRes = new GetRoomVideoInfoRes();
                    }
                    input.readMessage(this.msgGetRoomVideoInfoRes);
                    break;
                case 50:
                    if (this.msgSetVideoSwitchReq == null) {
                        this.msgSetVideoSwitchReq = new SetVideoSwitchReq();
                    }
                    input.readMessage(this.msgSetVideoSwitchReq);
                    break;
                case 58:
                    if (this.msgSetVideoSwitchResp == null) {
                        this.msgSetVideoSwitchResp = new SetVideoSwitchResp();
                    }
                    input.readMessage(this.msgSetVideoSwitchResp);
                    break;
                case 66:
                    if (this.msgNotifyVideoArriveByVideoSvrReq == null) {
                        this.msgNotifyVideoArriveByVideoSvrReq = new NotifyVideoArriveByVideoSvrReq();
                    }
                    input.readMessage(this.msgNotifyVideoArriveByVideoSvrReq);
                    break;
                case 74:
                    if (this.msgNotifyVideoArriveByVideoSvrResp == null) {
                        this.msgNotifyVideoArriveByVideoSvrResp = new NotifyVideoArriveByVideoSvrResp();
                    }
                    input.readMessage(this.msgNotifyVideoArriveByVideoSvrResp);
                    break;
                case 82:
                    if (this.msgNotifyRemoveVideoByVideoSvrReq == null) {
                        this.msgNotifyRemoveVideoByVideoSvrReq = new NotifyRemoveVideoByVideoSvrReq();
                    }
                    input.readMessage(this.msgNotifyRemoveVideoByVideoSvrReq);
                    break;
                case 90:
                    if (this.msgNotifyRemoveVideoByVideoSvrResp == null) {
                        this.msgNotifyRemoveVideoByVideoSvrResp = new NotifyRemoveVideoByVideoSvrResp();
                    }
                    input.readMessage(this.msgNotifyRemoveVideoByVideoSvrResp);
                    break;
                case 98:
                    if (this.msgNotifyVideoSvrRemoveVideoReq == null) {
                        this.msgNotifyVideoSvrRemoveVideoReq = new NotifyVideoSvrRemoveVideoReq();
                    }
                    input.readMessage(this.msgNotifyVideoSvrRemoveVideoReq);
                    break;
                case 106:
                    if (this.msgNotifyVideoSvrRemoveVideoResp == null) {
                        this.msgNotifyVideoSvrRemoveVideoResp = new NotifyVideoSvrRemoveVideoResp();
                    }
                    input.readMessage(this.msgNotifyVideoSvrRemoveVideoResp);
                    break;
                // Field 14 as a varint gives 14<<3|0 = 112.
                case 112:
                    this.sdkType = input.readUInt32();
                    break;
                // Unrecognised tags are skipped by the library, so they are dropped and will not
                // reappear when this object is written again; a false return signals an end-group
                // tag, which ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static VideoProcessProto parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoProcessProto(), data);
    }

    /**
     * Reads from an existing stream into a new instance, stopping at end of input or at an
     * end-group tag, and lets IOException propagate to the caller.
     */
    public static VideoProcessProto parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new VideoProcessProto().mergeFrom(input);
    }
}
