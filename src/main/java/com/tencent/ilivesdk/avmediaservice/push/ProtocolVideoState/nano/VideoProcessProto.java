/*
 * Encodes and decodes a protobuf-nano message that carries a sub-command number, an sdk type, and
 * twelve optional nested message slots on field numbers 2 through 13. A caller fills the public
 * fields. computeSerializedSize then predicts the byte count and writeTo emits the fields in
 * ascending field-number order. Parsing runs through parseFrom into mergeFrom, which dispatches on
 * each wire tag. Nothing here limits how many nested slots are set, so any combination can be
 * written or read back. The constructor relies on clear for its defaults.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoProcessProto extends MessageNano {

    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked lazy
     * initialisation publishes the finished array to other threads.
     */
    private static volatile VideoProcessProto[] _emptyArray;
    public SetVideoSwitchReq msgSetVideoSwitchReq;
    public SetVideoSwitchResp msgSetVideoSwitchResp;
    public GetRoomVideoInfoReq msgGetRoomVideoInfoReq;
    public GetRoomVideoInfoRes msgGetRoomVideoInfoRes;
    public NotifyVideoArriveByVideoSvrReq msgNotifyVideoArriveByVideoSvrReq;
    public NotifyVideoArriveByVideoSvrResp msgNotifyVideoArriveByVideoSvrResp;
    public NotifyRemoveVideoByVideoSvrReq msgNotifyRemoveVideoByVideoSvrReq;
    public NotifyRemoveVideoByVideoSvrResp msgNotifyRemoveVideoByVideoSvrResp;
    public NotifyVideoSvrRemoveVideoReq msgNotifyVideoSvrRemoveVideoReq;
    public NotifyVideoSvrRemoveVideoResp msgNotifyVideoSvrRemoveVideoResp;
    public PushOnVideoReq msgPushOnVideoReq;
    public PushOnVideoRes msgPushOnVideoRes;
    public int subCmd;
    public int sdkType;

    public VideoProcessProto() {
        clear();
    }

    /**
     * Returns one shared zero-length array, creating it at most once; the second null check inside
     * the lock stops two racing threads from each allocating one.
     */
    public static VideoProcessProto[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoProcessProto[0];
                }
            }
        }

        return _emptyArray;
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static VideoProcessProto parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoProcessProto(), data);
    }

    public static VideoProcessProto parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new VideoProcessProto().mergeFrom(input);
    }

    /**
     * Resets every integer to 0 and every nested slot to null, so each slot is left off the wire
     * until a caller sets it.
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
        // -1 marks the cached serialized size as stale, so the next size query recomputes it after
        // the fields have changed.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class contribution, then adds each field exactly as writeTo will
        // emit it; both methods must test the same conditions, or a length prefix written for this
        // message when it is nested would not match its bytes.
        int i = super.computeSerializedSize();

        // subCmd is counted even when 0, unlike sdkType; at 0 it costs two bytes, one for tag 8
        // and one for the value.
        i += CodedOutputByteBufferNano.computeUInt32Size(1, subCmd);

        // Each nested message costs its tag, a length varint and its own serialized size, and is
        // counted only when non-null.
        if (msgPushOnVideoReq != null)
            i += CodedOutputByteBufferNano.computeMessageSize(2, msgPushOnVideoReq);

        if (msgPushOnVideoRes != null)
            i += CodedOutputByteBufferNano.computeMessageSize(3, msgPushOnVideoRes);

        if (msgGetRoomVideoInfoReq != null)
            i += CodedOutputByteBufferNano.computeMessageSize(4, msgGetRoomVideoInfoReq);

        if (msgGetRoomVideoInfoRes != null)
            i += CodedOutputByteBufferNano.computeMessageSize(5, msgGetRoomVideoInfoRes);

        if (msgSetVideoSwitchReq != null)
            i += CodedOutputByteBufferNano.computeMessageSize(6, msgSetVideoSwitchReq);

        if (msgSetVideoSwitchResp != null)
            i += CodedOutputByteBufferNano.computeMessageSize(7, msgSetVideoSwitchResp);

        if (msgNotifyVideoArriveByVideoSvrReq != null)
            i += CodedOutputByteBufferNano.computeMessageSize(8, msgNotifyVideoArriveByVideoSvrReq);

        if (msgNotifyVideoArriveByVideoSvrResp != null)
            i += CodedOutputByteBufferNano.computeMessageSize(9, msgNotifyVideoArriveByVideoSvrResp);

        if (msgNotifyRemoveVideoByVideoSvrReq != null)
            i += CodedOutputByteBufferNano.computeMessageSize(10, msgNotifyRemoveVideoByVideoSvrReq);

        if (msgNotifyRemoveVideoByVideoSvrResp != null)
            i += CodedOutputByteBufferNano.computeMessageSize(11, msgNotifyRemoveVideoByVideoSvrResp);

        if (msgNotifyVideoSvrRemoveVideoReq != null)
            i += CodedOutputByteBufferNano.computeMessageSize(12, msgNotifyVideoSvrRemoveVideoReq);

        if (msgNotifyVideoSvrRemoveVideoResp != null)
            i += CodedOutputByteBufferNano.computeMessageSize(13, msgNotifyVideoSvrRemoveVideoResp);

        // sdkType is skipped at its default of 0, so a zero value never appears on the wire and
        // reads back as 0 through clear.
        if (sdkType != 0)
            i += CodedOutputByteBufferNano.computeUInt32Size(14, sdkType);

        return i;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields go out in ascending field-number order, which differs from the order the members
        // are declared in.
        output.writeUInt32(1, subCmd);

        if (msgPushOnVideoReq != null) {
            output.writeMessage(2, msgPushOnVideoReq);
        }

        if (msgPushOnVideoRes != null) {
            output.writeMessage(3, msgPushOnVideoRes);
        }

        if (msgGetRoomVideoInfoReq != null) {
            output.writeMessage(4, msgGetRoomVideoInfoReq);
        }

        if (msgGetRoomVideoInfoRes != null) {
            output.writeMessage(5, msgGetRoomVideoInfoRes);
        }

        if (msgSetVideoSwitchReq != null) {
            output.writeMessage(6, msgSetVideoSwitchReq);
        }

        if (msgSetVideoSwitchResp != null) {
            output.writeMessage(7, msgSetVideoSwitchResp);
        }

        if (msgNotifyVideoArriveByVideoSvrReq != null) {
            output.writeMessage(8, msgNotifyVideoArriveByVideoSvrReq);
        }

        if (msgNotifyVideoArriveByVideoSvrResp != null) {
            output.writeMessage(9, msgNotifyVideoArriveByVideoSvrResp);
        }

        if (msgNotifyRemoveVideoByVideoSvrReq != null) {
            output.writeMessage(10, msgNotifyRemoveVideoByVideoSvrReq);
        }

        if (msgNotifyRemoveVideoByVideoSvrResp != null) {
            output.writeMessage(11, msgNotifyRemoveVideoByVideoSvrResp);
        }

        if (msgNotifyVideoSvrRemoveVideoReq != null) {
            output.writeMessage(12, msgNotifyVideoSvrRemoveVideoReq);
        }

        if (msgNotifyVideoSvrRemoveVideoResp != null) {
            output.writeMessage(13, msgNotifyVideoSvrRemoveVideoResp);
        }

        if (sdkType != 0) {
            output.writeUInt32(14, sdkType);
        }

        super.writeTo(output);
    }

    /**
     * Each tag is the field number shifted left three bits plus the wire type; for example 18 is
     * field 2 with type 2 (length-delimited) and 112 is field 14 with type 0 (varint).
     */
    public VideoProcessProto mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int i = input.readTag();
            switch (i) {
                default:
                    // Unrecognised tags are handed to the library to skip; when it returns false,
                    // parsing ends and the message filled so far is returned.
                    if (WireFormatNano.parseUnknownField(input, i))
                        continue;
                    return this;

                // readTag yields 0 at the end of input, which ends the parse normally.
                case 0:
                    return this;

                case 8:
                    // Unsigned 32-bit values land in a signed int, so values above 2147483647 read
                    // back negative in Java.
                    subCmd = input.readUInt32();
                    break;

                case 18:
                    // An existing nested object is reused rather than replaced, so a repeated
                    // field 2, or a merge into a message already holding one, merges into the same
                    // instance.
                    if (msgPushOnVideoReq == null) {
                        msgPushOnVideoReq = new PushOnVideoReq();
                    }
                    input.readMessage(this.msgPushOnVideoReq);
                    break;

                case 26:
                    if (msgPushOnVideoRes == null) {
                        msgPushOnVideoRes = new PushOnVideoRes();
                    }
                    input.readMessage(this.msgPushOnVideoRes);
                    break;

                case 34:
                    if (msgGetRoomVideoInfoReq == null) {
                        msgGetRoomVideoInfoReq = new GetRoomVideoInfoReq();
                    }
                    input.readMessage(this.msgGetRoomVideoInfoReq);
                    break;

                case 42:
                    if (msgGetRoomVideoInfoRes == null) {
                        msgGetRoomVideoInfoRes = new GetRoomVideoInfoRes();
                    }
                    input.readMessage(this.msgGetRoomVideoInfoRes);
                    break;

                case 50:
                    if (msgSetVideoSwitchReq == null) {
                        msgSetVideoSwitchReq = new SetVideoSwitchReq();
                    }
                    input.readMessage(this.msgSetVideoSwitchReq);
                    break;

                case 58:
                    if (msgSetVideoSwitchResp == null) {
                        msgSetVideoSwitchResp = new SetVideoSwitchResp();
                    }
                    input.readMessage(this.msgSetVideoSwitchResp);
                    break;

                case 66:
                    if (msgNotifyVideoArriveByVideoSvrReq == null) {
                        msgNotifyVideoArriveByVideoSvrReq = new NotifyVideoArriveByVideoSvrReq();
                    }
                    input.readMessage(msgNotifyVideoArriveByVideoSvrReq);
                    break;

                case 74:
                    if (msgNotifyVideoArriveByVideoSvrResp == null) {
                        msgNotifyVideoArriveByVideoSvrResp = new NotifyVideoArriveByVideoSvrResp();
                    }
                    input.readMessage(msgNotifyVideoArriveByVideoSvrResp);
                    break;

                case 82:
                    if (msgNotifyRemoveVideoByVideoSvrReq == null) {
                        msgNotifyRemoveVideoByVideoSvrReq = new NotifyRemoveVideoByVideoSvrReq();
                    }
                    input.readMessage(msgNotifyRemoveVideoByVideoSvrReq);
                    break;

                case 90:
                    if (msgNotifyRemoveVideoByVideoSvrResp == null) {
                        msgNotifyRemoveVideoByVideoSvrResp = new NotifyRemoveVideoByVideoSvrResp();
                    }
                    input.readMessage(msgNotifyRemoveVideoByVideoSvrResp);
                    break;

                case 98:
                    if (msgNotifyVideoSvrRemoveVideoReq == null) {
                        msgNotifyVideoSvrRemoveVideoReq = new NotifyVideoSvrRemoveVideoReq();
                    }
                    input.readMessage(msgNotifyVideoSvrRemoveVideoReq);
                    break;

                case 106:
                    if (msgNotifyVideoSvrRemoveVideoResp == null) {
                        msgNotifyVideoSvrRemoveVideoResp = new NotifyVideoSvrRemoveVideoResp();
                    }
                    input.readMessage(msgNotifyVideoSvrRemoveVideoResp);
                    break;

                case 112:
                    // This last case has no break; leaving the switch returns control to the loop
                    // for the next tag, just as a break would.
                    sdkType = input.readUInt32();
            }
        }
    }
}
