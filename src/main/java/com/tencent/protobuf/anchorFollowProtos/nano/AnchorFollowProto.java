/*
 * Holds one envelope message with a command number, a result code, an opaque byte buffer and up to
 * ten optional nested request or response messages, and converts it to and from protocol buffer
 * wire format through the nano runtime. A caller fills the public fields, then serializes with
 * computeSerializedSize and writeTo, which must agree on which fields are present. Parsing goes
 * through parseFrom, which builds a fresh instance and runs mergeFrom until the input ends.
 * Default values (zero, a zero-length byte array, null) mark a field as absent and are not
 * written, so clear both resets an instance and defines what "unset" means.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class AnchorFollowProto extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked
     * initialization there publishes the finished array to other threads.
     */
    private static volatile AnchorFollowProto[] _emptyArray;
    public AnchorTipsLQTLoginReq anchorTipsLqtLoginReq;
    public AnchorTipsLQTLoginRsp anchorTipsLqtLoginRsp;
    public AnchorTipsPersonalLiveLoginReq anchorTipsPersonalLiveLoginReq;
    public AnchorTipsPersonalLiveLoginRsp anchorTipsPersonalLiveLoginRsp;
    /**
     * Opaque bytes in field 3; a zero-length array counts as absent, so an explicitly empty buffer
     * is not sent.
     */
    public byte[] echoBuf;
    /**
     * Field 2, encoded as sint32 (zigzag), so small negative codes stay short: -1 is written as
     * the one-byte varint 1.
     */
    public int result;
    public ShowMyFollowManagerReq showMyFollowManagerReq;
    public ShowMyFollowManagerRsp showMyFollowManagerRsp;
    public SpeedAnchorFollowRankReq speedAnchorFollowRankReq;
    public SpeedAnchorFollowRankRsp speedAnchorFollowRankRsp;
    public FollowAnchorConRankReq speedFollowAnchorConRankReq;
    public FollowAnchorConRankRsp speedFollowAnchorConRankRsp;
    /**
     * Field 1, written as an unsigned varint; zero means absent.
     */
    public int subcmd;

    /**
     * Returns one shared zero-length array and creates it at most once; the second null check
     * inside the lock stops two racing threads from each creating one.
     */
    public static AnchorFollowProto[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorFollowProto[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts from the defaults set by clear, so a new instance already counts as empty.
     */
    public AnchorFollowProto() {
        clear();
    }

    /**
     * Parses a complete byte array into a new instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static AnchorFollowProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorFollowProto(), data);
    }

    /**
     * Resets every field to its default and sets the cached size to -1, so a reused instance
     * recomputes its length before the next write; returns this for chaining.
     */
    public AnchorFollowProto clear() {
        this.subcmd = 0;
        this.result = 0;
        this.echoBuf = WireFormatNano.EMPTY_BYTES;
        this.showMyFollowManagerReq = null;
        this.showMyFollowManagerRsp = null;
        this.anchorTipsLqtLoginReq = null;
        this.anchorTipsLqtLoginRsp = null;
        this.anchorTipsPersonalLiveLoginReq = null;
        this.anchorTipsPersonalLiveLoginRsp = null;
        this.speedAnchorFollowRankReq = null;
        this.speedAnchorFollowRankRsp = null;
        this.speedFollowAnchorConRankReq = null;
        this.speedFollowAnchorConRankRsp = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Begins with the base class's size, then adds each present field using the same presence
        // tests as writeTo; if the two disagree, the length prefix written for this message inside
        // a parent would not match its bytes.
        int size = super.computeSerializedSize();
        int i = this.subcmd;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, i);
        }
        i = this.result;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(2, i);
        }
        // Compares contents, not identity, so any zero-length array is treated as absent.
        if (!Arrays.equals(this.echoBuf, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.echoBuf);
        }
        // Each nested message adds its tag, length prefix and body; the tags of fields 10 to 15
        // fit in one byte, while those of fields 16 to 19 need two.
        ShowMyFollowManagerReq showMyFollowManagerReq = this.showMyFollowManagerReq;
        if (showMyFollowManagerReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, showMyFollowManagerReq);
        }
        ShowMyFollowManagerRsp showMyFollowManagerRsp = this.showMyFollowManagerRsp;
        if (showMyFollowManagerRsp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, showMyFollowManagerRsp);
        }
        AnchorTipsLQTLoginReq anchorTipsLQTLoginReq = this.anchorTipsLqtLoginReq;
        if (anchorTipsLQTLoginReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, anchorTipsLQTLoginReq);
        }
        AnchorTipsLQTLoginRsp anchorTipsLQTLoginRsp = this.anchorTipsLqtLoginRsp;
        if (anchorTipsLQTLoginRsp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, anchorTipsLQTLoginRsp);
        }
        AnchorTipsPersonalLiveLoginReq anchorTipsPersonalLiveLoginReq = this.anchorTipsPersonalLiveLoginReq;
        if (anchorTipsPersonalLiveLoginReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, anchorTipsPersonalLiveLoginReq);
        }
        AnchorTipsPersonalLiveLoginRsp anchorTipsPersonalLiveLoginRsp = this.anchorTipsPersonalLiveLoginRsp;
        if (anchorTipsPersonalLiveLoginRsp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, anchorTipsPersonalLiveLoginRsp);
        }
        SpeedAnchorFollowRankReq speedAnchorFollowRankReq = this.speedAnchorFollowRankReq;
        if (speedAnchorFollowRankReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, speedAnchorFollowRankReq);
        }
        SpeedAnchorFollowRankRsp speedAnchorFollowRankRsp = this.speedAnchorFollowRankRsp;
        if (speedAnchorFollowRankRsp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, speedAnchorFollowRankRsp);
        }
        FollowAnchorConRankReq followAnchorConRankReq = this.speedFollowAnchorConRankReq;
        if (followAnchorConRankReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, followAnchorConRankReq);
        }
        FollowAnchorConRankRsp followAnchorConRankRsp = this.speedFollowAnchorConRankRsp;
        // The last field folds into the return; for example subcmd=5 on its own adds 1 tag byte
        // plus 1 value byte, 2 bytes in all.
        return followAnchorConRankRsp != null ? size + CodedOutputByteBufferNano.computeMessageSize(19, followAnchorConRankRsp) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in ascending field-number order, skipping defaults and nulls exactly as
        // computeSerializedSize does.
        int i = this.subcmd;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        i = this.result;
        if (i != 0) {
            output.writeSInt32(2, i);
        }
        if (!Arrays.equals(this.echoBuf, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.echoBuf);
        }
        ShowMyFollowManagerReq showMyFollowManagerReq = this.showMyFollowManagerReq;
        if (showMyFollowManagerReq != null) {
            output.writeMessage(10, showMyFollowManagerReq);
        }
        ShowMyFollowManagerRsp showMyFollowManagerRsp = this.showMyFollowManagerRsp;
        if (showMyFollowManagerRsp != null) {
            output.writeMessage(11, showMyFollowManagerRsp);
        }
        AnchorTipsLQTLoginReq anchorTipsLQTLoginReq = this.anchorTipsLqtLoginReq;
        if (anchorTipsLQTLoginReq != null) {
            output.writeMessage(12, anchorTipsLQTLoginReq);
        }
        AnchorTipsLQTLoginRsp anchorTipsLQTLoginRsp = this.anchorTipsLqtLoginRsp;
        if (anchorTipsLQTLoginRsp != null) {
            output.writeMessage(13, anchorTipsLQTLoginRsp);
        }
        AnchorTipsPersonalLiveLoginReq anchorTipsPersonalLiveLoginReq = this.anchorTipsPersonalLiveLoginReq;
        if (anchorTipsPersonalLiveLoginReq != null) {
            output.writeMessage(14, anchorTipsPersonalLiveLoginReq);
        }
        AnchorTipsPersonalLiveLoginRsp anchorTipsPersonalLiveLoginRsp = this.anchorTipsPersonalLiveLoginRsp;
        if (anchorTipsPersonalLiveLoginRsp != null) {
            output.writeMessage(15, anchorTipsPersonalLiveLoginRsp);
        }
        SpeedAnchorFollowRankReq speedAnchorFollowRankReq = this.speedAnchorFollowRankReq;
        if (speedAnchorFollowRankReq != null) {
            output.writeMessage(16, speedAnchorFollowRankReq);
        }
        SpeedAnchorFollowRankRsp speedAnchorFollowRankRsp = this.speedAnchorFollowRankRsp;
        if (speedAnchorFollowRankRsp != null) {
            output.writeMessage(17, speedAnchorFollowRankRsp);
        }
        FollowAnchorConRankReq followAnchorConRankReq = this.speedFollowAnchorConRankReq;
        if (followAnchorConRankReq != null) {
            output.writeMessage(18, followAnchorConRankReq);
        }
        FollowAnchorConRankRsp followAnchorConRankRsp = this.speedFollowAnchorConRankRsp;
        if (followAnchorConRankRsp != null) {
            output.writeMessage(19, followAnchorConRankRsp);
        }
        // The base class's writeTo runs last, after all known fields.
        super.writeTo(output);
    }

    @Override
    public AnchorFollowProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tags until the input ends (tag 0); each tag is the field number shifted left three
        // bits plus the wire type.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 varint, 16 is field 2 varint, 26 is field 3 length-delimited (3<<3|2);
            // scalars overwrite any earlier value, so the last occurrence wins.
            if (tag == 8) {
                this.subcmd = input.readUInt32();
            } else if (tag == 16) {
                this.result = input.readSInt32();
            } else if (tag == 26) {
                this.echoBuf = input.readBytes();
            } else if (tag == 82) {
                if (this.showMyFollowManagerReq == null) {
                    this.showMyFollowManagerReq = new ShowMyFollowManagerReq();
                }
                input.readMessage(this.showMyFollowManagerReq);
            } else if (tag == 90) {
                if (this.showMyFollowManagerRsp == null) {
                    this.showMyFollowManagerRsp = new ShowMyFollowManagerRsp();
                }
                input.readMessage(this.showMyFollowManagerRsp);
            } else if (tag == 98) {
                if (this.anchorTipsLqtLoginReq == null) {
                    this.anchorTipsLqtLoginReq = new AnchorTipsLQTLoginReq();
                }
                input.readMessage(this.anchorTipsLqtLoginReq);
            } else if (tag == 106) {
                if (this.anchorTipsLqtLoginRsp == null) {
                    this.anchorTipsLqtLoginRsp = new AnchorTipsLQTLoginRsp();
                }
                input.readMessage(this.anchorTipsLqtLoginRsp);
            } else if (tag == 114) {
                if (this.anchorTipsPersonalLiveLoginReq == null) {
                    this.anchorTipsPersonalLiveLoginReq = new AnchorTipsPersonalLiveLoginReq();
                }
                input.readMessage(this.anchorTipsPersonalLiveLoginReq);
            } else if (tag == 122) {
                if (this.anchorTipsPersonalLiveLoginRsp == null) {
                    this.anchorTipsPersonalLiveLoginRsp = new AnchorTipsPersonalLiveLoginRsp();
                }
                input.readMessage(this.anchorTipsPersonalLiveLoginRsp);
            } else if (tag == 130) {
                if (this.speedAnchorFollowRankReq == null) {
                    this.speedAnchorFollowRankReq = new SpeedAnchorFollowRankReq();
                }
                input.readMessage(this.speedAnchorFollowRankReq);
            } else if (tag == 138) {
                if (this.speedAnchorFollowRankRsp == null) {
                    this.speedAnchorFollowRankRsp = new SpeedAnchorFollowRankRsp();
                }
                input.readMessage(this.speedAnchorFollowRankRsp);
            } else if (tag == 146) {
                if (this.speedFollowAnchorConRankReq == null) {
                    this.speedFollowAnchorConRankReq = new FollowAnchorConRankReq();
                }
                input.readMessage(this.speedFollowAnchorConRankReq);
            } else if (tag == 154) {
                if (this.speedFollowAnchorConRankRsp == null) {
                    this.speedFollowAnchorConRankRsp = new FollowAnchorConRankRsp();
                }
                input.readMessage(this.speedFollowAnchorConRankRsp);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses from an already open stream into a new instance, reading until that stream's limit or
     * end.
     */
    public static AnchorFollowProto parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorFollowProto().mergeFrom(input);
    }
}
