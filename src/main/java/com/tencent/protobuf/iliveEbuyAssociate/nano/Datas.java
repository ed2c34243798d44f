/*
 * Holds a protobuf nano message with a repeated IdInfo submessage at field 1 and an optional
 * ExtData submessage at field 2, converting it to and from the wire format. Null entries in the
 * infos array and a null ext are left out of both the size and the output. While parsing, each
 * incoming IdInfo is read into a freshly created instance appended to the array, whereas repeated
 * ext fields are merged into one ExtData.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Datas extends MessageNano {
    private static volatile Datas[] _emptyArray;
    public ExtData ext;
    public IdInfo[] infos;

    public static Datas[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Datas[0];
                }
            }
        }
        return _emptyArray;
    }

    public Datas() {
        clear();
    }

    public Datas clear() {
        this.infos = IdInfo.emptyArray();
        // Null means ext is absent; it is neither counted nor written.
        this.ext = null;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        IdInfo[] infos = this.infos;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                IdInfo[] currentInfos = this.infos;
                if (i >= currentInfos.length) {
                    break;
                }
                IdInfo idInfo = currentInfos[i];
                if (idInfo != null) {
                    // computeMessageSize counts the tag, the length prefix and the submessage's
                    // own serialized size, which getSerializedSize caches inside each submessage.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, idInfo);
                }
                i++;
            }
        }
        ExtData extData = this.ext;
        return extData != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, extData) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        IdInfo[] infos = this.infos;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                IdInfo[] currentInfos = this.infos;
                if (i >= currentInfos.length) {
                    break;
                }
                IdInfo idInfo = currentInfos[i];
                if (idInfo != null) {
                    output.writeMessage(1, idInfo);
                }
                i++;
            }
        }
        ExtData extData = this.ext;
        if (extData != null) {
            output.writeMessage(2, extData);
        }
        super.writeTo(output);
    }

    public Datas mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag != 0) {
                if (readTag == 10) {
                    int repeatedFieldArrayLength =
                            WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    IdInfo[] infos = this.infos;
                    int length = infos == null ? 0 : infos.length;
                    IdInfo[] newInfos = new IdInfo[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(infos, 0, newInfos, 0, length);
                    }
                    // Each slot gets a new IdInfo before readMessage fills it from one
                    // length-delimited chunk. The extra readTag consumes the tag of the next
                    // element in the run, and the last element is read without it so the following
                    // tag reaches the outer loop.
                    while (length < newInfos.length - 1) {
                        newInfos[length] = new IdInfo();
                        input.readMessage(newInfos[length]);
                        input.readTag();
                        length++;
                    }
                    newInfos[length] = new IdInfo();
                    input.readMessage(newInfos[length]);
                    this.infos = newInfos;
                } else if (readTag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                        return this;
                    }
                } else {
                    // An existing ext is kept and merged into, so a second field 2 updates the
                    // first rather than replacing it.
                    if (this.ext == null) {
                        this.ext = new ExtData();
                    }
                    input.readMessage(this.ext);
                }
            } else {
                return this;
            }
        }
    }

    public static Datas parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Datas(), data);
    }

    public static Datas parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Datas().mergeFrom(input);
    }
}
