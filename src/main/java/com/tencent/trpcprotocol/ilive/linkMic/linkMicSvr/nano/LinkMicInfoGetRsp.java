/*
 * Holds a link-mic status reply: a state number, anchor uid and id string as scalars (fields 1 to
 * 3), and nested LinkConfig, repeated UserPlaceInfo, MuteList, LiveStatusInfo and
 * LinkMicLocationInfo messages as fields 4 to 8. writeTo and computeSerializedSize walk the fields
 * in the same order under the same presence tests, so the size matches the output. mergeFrom
 * merges into any nested message already present and appends repeated entries rather than
 * replacing them.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they set or read; the tree gives neither their
 * numbers nor their exact types.
 */
public final class LinkMicInfoGetRsp extends MessageNano {
    /**
     * Created lazily, once, and shared; volatile so the unlocked check in emptyArray sees only a
     * complete array.
     */
    private static volatile LinkMicInfoGetRsp[] _emptyArray;
    public int micState;
    public long anchorUid;
    public String linkMicId;
    public LinkConfig linkConfig;
    public UserPlaceInfo[] placeInfos;
    public MuteList muteList;
    public LiveStatusInfo liveStatusIfo;
    public LinkMicLocationInfo locationInfo;

    public static LinkMicInfoGetRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicInfoGetRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public LinkMicInfoGetRsp() {
        clear();
    }

    public LinkMicInfoGetRsp clear() {
        this.micState = 0;
        this.anchorUid = 0L;
        this.linkMicId = "";
        // For nested messages, null means absent: absent messages are neither sized nor written,
        // and parsing creates them only when their tag appears.
        this.linkConfig = null;
        // The shared empty array rather than null, so callers can loop over placeInfos without a
        // null check.
        this.placeInfos = UserPlaceInfo.emptyArray();
        this.muteList = null;
        this.liveStatusIfo = null;
        this.locationInfo = null;
        // -1 forces the serialized size to be recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.micState != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.micState);
        }
        if (this.anchorUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.anchorUid);
        }
        // An empty id is the default and is not written; a reader that misses field 3 keeps ""
        // from clear().
        if (!this.linkMicId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.linkMicId);
        }
        // computeMessageSize counts the tag, the length prefix and the nested message's own size,
        // which is why each nested type's size must match its own writeTo.
        if (this.linkConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.linkConfig);
        }
        // Each non-null element becomes its own field-5 entry; null elements are skipped here and
        // in writeTo alike, so the size and the bytes stay in step.
        if (this.placeInfos != null) {
            for (UserPlaceInfo element : this.placeInfos) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.muteList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.muteList);
        }
        if (this.liveStatusIfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.liveStatusIfo);
        }
        if (this.locationInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.locationInfo);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.micState != 0) {
            output.writeUInt32(1, this.micState);
        }
        if (this.anchorUid != 0L) {
            output.writeUInt64(2, this.anchorUid);
        }
        if (!this.linkMicId.equals("")) {
            output.writeString(3, this.linkMicId);
        }
        if (this.linkConfig != null) {
            output.writeMessage(4, this.linkConfig);
        }
        if (this.placeInfos != null) {
            for (UserPlaceInfo element : this.placeInfos) {
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.muteList != null) {
            output.writeMessage(6, this.muteList);
        }
        if (this.liveStatusIfo != null) {
            output.writeMessage(7, this.liveStatusIfo);
        }
        if (this.locationInfo != null) {
            output.writeMessage(8, this.locationInfo);
        }
        super.writeTo(output);
    }

    @Override
    public LinkMicInfoGetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.micState = input.readUInt32();
            } else if (tag == 16) {
                this.anchorUid = input.readUInt64();
            } else if (tag == 26) {
                this.linkMicId = input.readString();
            } else if (tag == 34) {
                // A repeated field 4 is merged into the existing LinkConfig instead of replacing
                // it, so later occurrences overwrite only the fields they carry.
                if (this.linkConfig == null) {
                    this.linkConfig = new LinkConfig();
                }
                input.readMessage(this.linkConfig);
            } else if (tag == 42) {
                // Counts how many field-5 entries come next in a row without consuming them. Say
                // placeInfos has 2 entries and 3 arrive together: the new array has 5 slots, and 2
                // are copied in first.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                int i = this.placeInfos == null ? 0 : this.placeInfos.length;
                UserPlaceInfo[] newArray = new UserPlaceInfo[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.placeInfos, 0, newArray, 0, i);
                }
                // Every entry but the last is followed by reading the next tag, which is the
                // following field-5 tag. In the example, slots 2 and 3 are read this way.
                while (i < newArray.length - 1) {
                    newArray[i] = new UserPlaceInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The last slot (slot 4 in the example) is read without consuming a tag, so the
                // outer loop's readTag picks up whatever field comes next.
                newArray[i] = new UserPlaceInfo();
                input.readMessage(newArray[i]);
                this.placeInfos = newArray;
            } else if (tag == 50) {
                if (this.muteList == null) {
                    this.muteList = new MuteList();
                }
                input.readMessage(this.muteList);
            } else if (tag == 58) {
                if (this.liveStatusIfo == null) {
                    this.liveStatusIfo = new LiveStatusInfo();
                }
                input.readMessage(this.liveStatusIfo);
            } else if (tag == 66) {
                if (this.locationInfo == null) {
                    this.locationInfo = new LinkMicLocationInfo();
                }
                input.readMessage(this.locationInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException for malformed bytes.
     */
    public static LinkMicInfoGetRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (LinkMicInfoGetRsp) MessageNano.mergeFrom(new LinkMicInfoGetRsp(), data);
    }

    public static LinkMicInfoGetRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicInfoGetRsp().mergeFrom(input);
    }
}
